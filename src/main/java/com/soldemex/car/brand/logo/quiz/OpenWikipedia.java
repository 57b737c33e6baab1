/*
 * Shows a page in an in-app WebView, using the "link" and "title" extras of the starting Intent.
 * If loadUrl throws, the link is handed to an external viewer and this activity finishes. If that
 * also fails, the screen stays open and the error is only printed.
 */
package com.soldemex.car.brand.logo.quiz;

import app.quiz.listeners.BackButtonClickListener;
import listeners.LinkWebViewClient;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class OpenWikipedia extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_wikipedia);


        Intent i = getIntent();
        String intentLink = i.getStringExtra("link");
        TextView title = (TextView)findViewById(R.id.title);
        ImageButton backButton = (ImageButton)findViewById(R.id.backBtn);

        WebView webView = (WebView)findViewById(R.id.webView);
            // LinkWebViewClient is installed before loadUrl so that it is already in place for the
            // first load.
            webView.setWebViewClient(new LinkWebViewClient());
            String pageTitle = i.getStringExtra("title");
            title.setText(pageTitle);
            try {
                webView.loadUrl(intentLink);
            }
            catch (Exception e) {
                e.printStackTrace();
                // Fall back to an external viewer if the WebView cannot load the link
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(intentLink));
                    startActivity(intent);
                    // finish removes this screen once the external viewer has been started.
                    finish();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // The back button listener is registered after the load attempt, so it is set on the
            // normal path and on the failed path that stays open. Mode 0 is the only mode this
            // screen uses.
            backButton.setOnClickListener(new BackButtonClickListener(this,0));
    }

}
