package com.soldemex.car.brand.logo.quiz;

import app.quiz.listeners.LevelSelectListener;
import app.quiz.util.HintTextFormatter;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Level picker of the fifteen Formula 1 team-driver levels, like ChooseLevel: it shows the saved
 * solved count, and each row's background and star tell whether that level is open yet.
 */
public class ChooseTeamDrivers extends AppCompatActivity {
    /**
     * Solved-level count last read from "numberOfSolvedLevels_F1". LevelSelectListener opens level
     * N only when it is at least N - 1. It is refreshed on every onResume.
     */
    public int completedLevels;

    private RelativeLayout[] levelRows;
    private ImageView[] levelStars;
    private TextView textSolvedLevels;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_team_drivers);

        int[] rowIds = {R.id.level1, R.id.level2, R.id.level3, R.id.level4, R.id.level5,
                R.id.level6, R.id.level7, R.id.level8, R.id.level9, R.id.level10, R.id.level11,
                R.id.level12, R.id.level13, R.id.level14, R.id.level15};
        int[] starIds = {R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5,
                R.id.star6, R.id.star7, R.id.star8, R.id.star9, R.id.star10, R.id.star11,
                R.id.star12, R.id.star13, R.id.star14, R.id.star15};
        // LevelSelectListener's code for level 1 to 15, in row order: 8 is Level1, 9 to 14 are
        // Level2 to Level7, 15 (its default branch) is Level8, and 0 to 6 are Level9 to Level15.
        int[] codes = {8, 9, 10, 11, 12, 13, 14, 15, 0, 1, 2, 3, 4, 5, 6};
        levelRows = new RelativeLayout[rowIds.length];
        levelStars = new ImageView[starIds.length];
        for (int i = 0; i < rowIds.length; i++) {
            levelRows[i] = findViewById(rowIds[i]);
            levelStars[i] = findViewById(starIds[i]);
            levelRows[i].setOnClickListener(new LevelSelectListener(this, codes[i]));
        }
        textSolvedLevels = findViewById(R.id.textView33);
        ImageView buttonBack = findViewById(R.id.imageView04);
        // Code 7 closes the screen.
        buttonBack.setOnClickListener(new LevelSelectListener(this, 7));
    }

    /**
     * Runs every time this screen comes back to the front, so a level finished meanwhile opens the
     * next one without recreating the activity.
     */
    @Override
    public final void onResume() {
        super.onResume();
        completedLevels = getSharedPreferences("gfrghtd", MODE_PRIVATE)
                .getInt("numberOfSolvedLevels_F1", 0);
        HintTextFormatter.setNumberText(completedLevels, " / 15", textSolvedLevels);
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
