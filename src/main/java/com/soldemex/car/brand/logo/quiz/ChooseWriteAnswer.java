package com.soldemex.car.brand.logo.quiz;

import app.quiz.listeners.WriteAnswerMenuListener;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Menu of the "write the answer" games. Every view shares WriteAnswerMenuListener and is told
 * apart only by the code passed in.
 */
public class ChooseWriteAnswer extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_write_answer);

        RelativeLayout relativeLevels = findViewById(R.id.writeLevels);
        RelativeLayout relativeBrandCountry = findViewById(R.id.writeBrandCountry);
        RelativeLayout relativePlayTime = findViewById(R.id.writePlayTime);
        RelativeLayout relativeNoMistakes = findViewById(R.id.writeNoMistakes);
        RelativeLayout relativeFreePlay = findViewById(R.id.writeFreePlay);
        RelativeLayout relativeUnlimited = findViewById(R.id.writeUnlimited);
        ImageView buttonBack = findViewById(R.id.imageView04);

        // Back is code 0 and the rows take 1 to 6 (6 is the listener's default branch).
        buttonBack.setOnClickListener(new WriteAnswerMenuListener(this, 0));
        relativeLevels.setOnClickListener(new WriteAnswerMenuListener(this, 1));
        relativeBrandCountry.setOnClickListener(new WriteAnswerMenuListener(this, 2));
        relativePlayTime.setOnClickListener(new WriteAnswerMenuListener(this, 3));
        relativeNoMistakes.setOnClickListener(new WriteAnswerMenuListener(this, 4));
        relativeFreePlay.setOnClickListener(new WriteAnswerMenuListener(this, 5));
        relativeUnlimited.setOnClickListener(new WriteAnswerMenuListener(this, 6));
    }
}
