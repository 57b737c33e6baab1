package com.soldemex.car.brand.logo.quiz;

import app.quiz.listeners.ModeSelectListener;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Game-mode menu opened from the main screen. Every view shares ModeSelectListener and is told
 * apart only by the code passed in.
 */
public class ChooseMode extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_mode);

        RelativeLayout relativeTrueFalse = findViewById(R.id.modeTrueFalse);
        RelativeLayout relativeChooseAnswer = findViewById(R.id.modeChooseAnswer);
        RelativeLayout relativeWriteAnswer = findViewById(R.id.modeWriteAnswer);
        RelativeLayout relativeCarImage = findViewById(R.id.modeCarImage);
        RelativeLayout relativeFormula1 = findViewById(R.id.modeFormula1);
        RelativeLayout relativeLeMans = findViewById(R.id.modeLeMans);
        RelativeLayout relativeQuestions = findViewById(R.id.modeQuestions);
        RelativeLayout relativeFunFacts = findViewById(R.id.modeFunFacts);
        RelativeLayout relativeCarModel = findViewById(R.id.modeCarModel);
        ImageView buttonBack = findViewById(R.id.imageView04);

        // Back is code 1; the rows take 0 and 2 to 9, the codes ModeSelectListener gives each
        // screen (9 falls into its default branch, the car model quiz).
        buttonBack.setOnClickListener(new ModeSelectListener(this, 1));
        relativeTrueFalse.setOnClickListener(new ModeSelectListener(this, 0));
        relativeChooseAnswer.setOnClickListener(new ModeSelectListener(this, 2));
        relativeWriteAnswer.setOnClickListener(new ModeSelectListener(this, 3));
        relativeCarImage.setOnClickListener(new ModeSelectListener(this, 4));
        relativeFormula1.setOnClickListener(new ModeSelectListener(this, 5));
        relativeLeMans.setOnClickListener(new ModeSelectListener(this, 6));
        relativeQuestions.setOnClickListener(new ModeSelectListener(this, 7));
        relativeFunFacts.setOnClickListener(new ModeSelectListener(this, 8));
        relativeCarModel.setOnClickListener(new ModeSelectListener(this, 9));
    }
}
