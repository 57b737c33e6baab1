package com.soldemex.car.brand.logo.quiz;

import app.quiz.listeners.LevelStartListener;
import app.quiz.util.HintTextFormatter;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Level picker of the ten "write the answer" levels, like ChooseLevel: it shows the saved solved
 * count, and each row's background and star tell whether that level is open yet.
 */
public class ChooseLevelWrite extends AppCompatActivity {
    /**
     * Solved-level count last read from "numberOfSolvedLevelsWrite". LevelStartListener opens
     * level N only when it is at least N - 1. It is refreshed on every onResume.
     */
    public int completedLevels;

    private RelativeLayout[] levelRows;
    private ImageView[] levelStars;
    private TextView textSolvedLevels;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_level_write);

        int[] rowIds = {R.id.level1, R.id.level2, R.id.level3, R.id.level4, R.id.level5,
                R.id.level6, R.id.level7, R.id.level8, R.id.level9, R.id.level10};
        int[] starIds = {R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5,
                R.id.star6, R.id.star7, R.id.star8, R.id.star9, R.id.star10};
        // LevelStartListener's code for level 1 to 10, in row order: 3 is Level1, 4 to 9 are
        // Level2 to Level7, 10 (its default branch) is Level8, 0 is Level9 and 1 is Level10.
        int[] codes = {3, 4, 5, 6, 7, 8, 9, 10, 0, 1};
        levelRows = new RelativeLayout[rowIds.length];
        levelStars = new ImageView[starIds.length];
        for (int i = 0; i < rowIds.length; i++) {
            levelRows[i] = findViewById(rowIds[i]);
            levelStars[i] = findViewById(starIds[i]);
            levelRows[i].setOnClickListener(new LevelStartListener(this, codes[i]));
        }
        textSolvedLevels = findViewById(R.id.textView33);
        ImageView buttonBack = findViewById(R.id.imageView04);
        // Code 2 closes the screen.
        buttonBack.setOnClickListener(new LevelStartListener(this, 2));
    }

    /**
     * Runs every time this screen comes back to the front, so a level finished meanwhile opens the
     * next one without recreating the activity.
     */
    @Override
    public final void onResume() {
        super.onResume();
        completedLevels = getSharedPreferences("gfrghtd", MODE_PRIVATE)
                .getInt("numberOfSolvedLevelsWrite", 0);
        HintTextFormatter.setNumberText(completedLevels, " / 10", textSolvedLevels);
        // Row i holds level i + 1, which is open once completedLevels reaches i.
        for (int i = 0; i < levelRows.length; i++) {
            boolean open = completedLevels >= i;
            levelRows[i].setBackgroundResource(
                    open ? R.drawable.level_bg_unlocked : R.drawable.level_bg_locked);
            levelStars[i].setImageResource(
                    open ? R.mipmap.ic_level_unlocked : R.mipmap.ic_level_locked);
        }
    }
}
