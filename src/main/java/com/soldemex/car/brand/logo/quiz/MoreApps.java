package com.soldemex.car.brand.logo.quiz;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.listeners.AboutClickListener;

/**
 * "More apps" page that MainActivity opens once, on the fourth launch. Its button opens the page
 * of the maker's other apps, and the back arrow closes it.
 */
public class MoreApps extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);

        Button buttonStore = findViewById(R.id.moreAppsStore);
        ImageView buttonBack = findViewById(R.id.imageView04);

        // The same page the About screen's "more apps" row opens.
        buttonStore.setOnClickListener(new AboutClickListener(this, 3));
        buttonBack.setOnClickListener(new AboutClickListener(this, 0));
    }
}
