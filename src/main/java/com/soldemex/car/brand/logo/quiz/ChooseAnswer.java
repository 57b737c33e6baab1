package com.soldemex.car.brand.logo.quiz;

import app.quiz.listeners.ChooseAnswerMenuListener;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Menu of the "choose the answer" games. Every view shares ChooseAnswerMenuListener and is told
 * apart only by the code passed in.
 */
public class ChooseAnswer extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_answer);

        RelativeLayout relativeLevels = findViewById(R.id.answerLevels);
        RelativeLayout relativeBrandCountry = findViewById(R.id.answerBrandCountry);
        RelativeLayout relativePlayTime = findViewById(R.id.answerPlayTime);
        RelativeLayout relativeNoMistakes = findViewById(R.id.answerNoMistakes);
        RelativeLayout relativeFreePlay = findViewById(R.id.answerFreePlay);
        RelativeLayout relativeUnlimited = findViewById(R.id.answerUnlimited);
        ImageView buttonBack = findViewById(R.id.imageView04);

        // Back is code 0 and the rows take 1 to 6: levels, brand country, play time, no
        // mistakes, free play and unlimited.
        buttonBack.setOnClickListener(new ChooseAnswerMenuListener(this, 0));
        relativeLevels.setOnClickListener(new ChooseAnswerMenuListener(this, 1));
        relativeBrandCountry.setOnClickListener(new ChooseAnswerMenuListener(this, 2));
        relativePlayTime.setOnClickListener(new ChooseAnswerMenuListener(this, 3));
        relativeNoMistakes.setOnClickListener(new ChooseAnswerMenuListener(this, 4));
        relativeFreePlay.setOnClickListener(new ChooseAnswerMenuListener(this, 5));
        relativeUnlimited.setOnClickListener(new ChooseAnswerMenuListener(this, 6));
    }
}
