/*
 * Shows a menu screen whose back button and three row layouts each get a
 * Choose24HoursLeMansClickListener holding this activity and its own code. Back is 0, and the
 * champions, manufacturer and nationality rows take 1 to 3 in lookup order.
 */
package com.soldemex.car.brand.logo.quiz;

import app.quiz.listeners.Choose24HoursLeMansClickListener;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

public class Choose24HoursLeMans extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_24h_le_mans);
        
        RelativeLayout relativeChampions = findViewById(R.id.layout03);
        RelativeLayout relativeManufacturer = findViewById(R.id.layout09);
        RelativeLayout relativeNationality = findViewById(R.id.layout0a);
        ImageView buttonBack = findViewById(R.id.imageView04);
        
        // Each view here must keep a code that no other view on this screen uses, since these
        // listeners differ in nothing else.
        buttonBack.setOnClickListener(new Choose24HoursLeMansClickListener(this, 0));
        relativeChampions.setOnClickListener(new Choose24HoursLeMansClickListener(this, 1));
        relativeManufacturer.setOnClickListener(new Choose24HoursLeMansClickListener(this, 2));
        relativeNationality.setOnClickListener(new Choose24HoursLeMansClickListener(this, 3));
    }
}
