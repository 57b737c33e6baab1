/*
 * Shows a menu screen with a back button and two row layouts, each wired to a
 * ChooseChampionsListener built from this activity and a code: 0 for back, 1 for the layout08 row
 * and 2 for the layout0b row.
 */
package com.soldemex.car.brand.logo.quiz;

import app.quiz.listeners.ChooseChampionsListener;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

public class ChooseChampions extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_champions);
        
        RelativeLayout relativeNumbers = findViewById(R.id.layout08);
        RelativeLayout relativeYears = findViewById(R.id.layout0b);
        ImageView buttonBack = findViewById(R.id.imageView04);
        
        buttonBack.setOnClickListener(new ChooseChampionsListener(this, 0));
        relativeNumbers.setOnClickListener(new ChooseChampionsListener(this, 1));
        relativeYears.setOnClickListener(new ChooseChampionsListener(this, 2));
    }
}
