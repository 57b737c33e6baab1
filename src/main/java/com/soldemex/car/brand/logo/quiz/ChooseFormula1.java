/*
 * Shows a menu screen with a back button and four row layouts, each wired to its own
 * ChooseFormula1Listener built from this activity and an integer code.
 */
package com.soldemex.car.brand.logo.quiz;

import app.quiz.listeners.ChooseFormula1Listener;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

public class ChooseFormula1 extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_formula1);
        
        RelativeLayout relativeTeamDrivers = findViewById(R.id.layout01);
        RelativeLayout relativeQuestions = findViewById(R.id.layout07);
        RelativeLayout relativeChampions = findViewById(R.id.layout04);
        RelativeLayout relativeCircuits = findViewById(R.id.layout05);
        ImageView buttonBack = findViewById(R.id.imageView04);
        
        // Back takes 0, and the team drivers, questions, champions and circuits rows take 1 to 4
        // in lookup order. These listeners differ only in that code, so two views sharing a code
        // would get identical listeners.
        buttonBack.setOnClickListener(new ChooseFormula1Listener(this, 0));
        relativeTeamDrivers.setOnClickListener(new ChooseFormula1Listener(this, 1));
        relativeQuestions.setOnClickListener(new ChooseFormula1Listener(this, 2));
        relativeChampions.setOnClickListener(new ChooseFormula1Listener(this, 3));
        relativeCircuits.setOnClickListener(new ChooseFormula1Listener(this, 4));
    }
}
