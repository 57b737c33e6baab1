/*
 * Shows a small menu screen with a back button and two row layouts. Each gets a
 * Choose24HoursChampionsClickListener holding this activity and a code: 0 for back, 1 for the
 * layout06 row and 2 for the layout10 row. The code is all that tells their clicks apart.
 */
package com.soldemex.car.brand.logo.quiz;

import app.quiz.listeners.Choose24HoursChampionsClickListener;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

public class Choose24HoursChampions extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_24h_champions);
        
        RelativeLayout relativeNumbers = findViewById(R.id.layout06);
        RelativeLayout relativeYears = findViewById(R.id.layout10);
        ImageView buttonBack = findViewById(R.id.imageView04);
        
        buttonBack.setOnClickListener(new Choose24HoursChampionsClickListener(this, 0));
        relativeNumbers.setOnClickListener(new Choose24HoursChampionsClickListener(this, 1));
        relativeYears.setOnClickListener(new Choose24HoursChampionsClickListener(this, 2));
    }
}
