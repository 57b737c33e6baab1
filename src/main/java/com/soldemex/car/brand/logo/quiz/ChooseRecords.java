package com.soldemex.car.brand.logo.quiz;

import app.quiz.listeners.ChooseRecordsClickListener;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Asks which records to show: those of the "choose the answer" games or of the "write the answer"
 * games.
 */
public class ChooseRecords extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_records);

        RelativeLayout relativeChoose = findViewById(R.id.recordsChoose);
        RelativeLayout relativeWrite = findViewById(R.id.recordsWrite);
        ImageView buttonBack = findViewById(R.id.imageView04);

        // Back is code 0, RecordsChoose 1 and RecordsWrite 2.
        buttonBack.setOnClickListener(new ChooseRecordsClickListener(this, 0));
        relativeChoose.setOnClickListener(new ChooseRecordsClickListener(this, 1));
        relativeWrite.setOnClickListener(new ChooseRecordsClickListener(this, 2));
    }
}
