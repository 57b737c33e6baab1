/*
 * Shows an about screen. It inflates its layout and writes the installed package's version name
 * into a text view. It then gives the back button and four row layouts each an AboutClickListener
 * built from this activity and its own code: 0 for back and 1 to 4 for the rows.
 */
package com.soldemex.car.brand.logo.quiz;

import app.quiz.listeners.AboutClickListener;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class About extends AppCompatActivity {
    /**
     * Stays empty unless the package lookup in onCreate succeeds; after that it holds the version
     * name that was displayed.
     */
    public String appVersion = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        
        RelativeLayout relativeRating = findViewById(R.id.layout15);
        RelativeLayout relativePrivacy = findViewById(R.id.layout17);
        RelativeLayout relativeMoreApps = findViewById(R.id.layout18);
        RelativeLayout relativeFacebook = findViewById(R.id.layout19);
        TextView versionNumberText = findViewById(R.id.textView58);
        ImageView buttonBack = findViewById(R.id.imageView04);
        
        // A failing lookup is only printed, so the text view keeps its layout text and the
        // listeners below are still attached.
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersion = packageInfo.versionName;
            versionNumberText.setText(" " + appVersion);
        } catch (Exception e) {
            e.printStackTrace();
        }

        buttonBack.setOnClickListener(new AboutClickListener(this, 0));
        relativeRating.setOnClickListener(new AboutClickListener(this, 1));
        relativePrivacy.setOnClickListener(new AboutClickListener(this, 2));
        relativeMoreApps.setOnClickListener(new AboutClickListener(this, 3));
        relativeFacebook.setOnClickListener(new AboutClickListener(this, 4));
    }
}
