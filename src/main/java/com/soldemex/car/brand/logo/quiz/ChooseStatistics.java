package com.soldemex.car.brand.logo.quiz;

import app.quiz.listeners.ChooseStatisticsClickListener;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Asks which statistics to show: those of the "choose the answer" games or of the "write the
 * answer" games.
 */
public class ChooseStatistics extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_statistics);

        RelativeLayout relativeChoose = findViewById(R.id.statisticsChoose);
        RelativeLayout relativeWrite = findViewById(R.id.statisticsWrite);
        ImageView buttonBack = findViewById(R.id.imageView04);

        // Back is code 0, StatisticsChoose 1 and StatisticsWrite 2.
        buttonBack.setOnClickListener(new ChooseStatisticsClickListener(this, 0));
        relativeChoose.setOnClickListener(new ChooseStatisticsClickListener(this, 1));
        relativeWrite.setOnClickListener(new ChooseStatisticsClickListener(this, 2));
    }
}
