package com.soldemex.car.brand.logo.quiz;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * "More apps" page that MainActivity opens once, on the fourth launch. It points the player to the
 * store, where the maker's other apps are listed, and the back arrow closes it.
 */
public class MoreApps extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);

        Button buttonStore = findViewById(R.id.moreAppsStore);
        ImageView buttonBack = findViewById(R.id.imageView04);

        // The store app link is tried first; if no app handles it, the web store page is opened
        // instead, as MainDialogListener does for the rating link.
        buttonStore.setOnClickListener(v -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + getPackageName())));
            } catch (Exception ex) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "https://play.google.com/store/apps/details?id=" + getPackageName())));
                } catch (Exception ex2) {
                    ex2.printStackTrace();
                }
            }
        });
        buttonBack.setOnClickListener(v -> finish());
    }
}
