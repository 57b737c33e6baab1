/*
 * Shows the end-of-round screen from the score, total, mode name and elapsed time passed in the
 * launching Intent, and records progress in shared preferences. onCreate reads the extras, fills
 * the percentage, score and message views, and on a perfect round outside unlimited mode writes 1
 * under the key that matches the mode name. It then picks the mode label, sets the chronometer and
 * finally calls saveSolvedCounts. That method recounts the per-level flags of three level families
 * and stores each total. saveSolvedCounts reads the prefs field, which is assigned only in
 * onCreate, so it depends on being called after that assignment.
 */
package com.soldemex.car.brand.logo.quiz;

import app.quiz.util.ProgressFormatter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.util.HintTextFormatter;

/**
 * Activity whose whole work happens in onCreate; this class registers no click handlers and
 * overrides no later lifecycle method, so the screen does not change once it is built.
 */
public class Result extends AppCompatActivity {

    /**
     * Preferences store opened in onCreate and shared with saveSolvedCounts; it stays null until
     * onCreate reaches that assignment, so saveSolvedCounts must not run earlier.
     */
    public SharedPreferences prefs;
    /**
     * Mode or level name taken from the "league" extra. Every branch below calls equalsIgnoreCase
     * on it, so the launching Intent must supply it.
     */
    public String league;
    /**
     * Fallback hint count returned when the "hints" key has never been stored.
     */
    public final int defaultHints = 20;

    // Counts the completed levels of each mode and stores the totals
    public final void saveSolvedCounts() {
        int solvedLevels = 0;
        // A level counts only when its stored int is exactly 1; a missing key reads as 0 and any
        // other value is skipped. The first test assigns 1 instead of incrementing, which gives
        // the same result because the counter starts at 0.
        if (prefs.getInt("Level1", 0) == 1) {
            solvedLevels = 1;
        }
        if (prefs.getInt("Level2", 0) == 1) {
            solvedLevels++;
        }
        if (prefs.getInt("Level3", 0) == 1) {
            solvedLevels++;
        }
        if (prefs.getInt("Level4", 0) == 1) {
            solvedLevels++;
        }
        if (prefs.getInt("Level5", 0) == 1) {
            solvedLevels++;
        }
        if (prefs.getInt("Level6", 0) == 1) {
            solvedLevels++;
        }
        if (prefs.getInt("Level7", 0) == 1) {
            solvedLevels++;
        }
        if (prefs.getInt("Level8", 0) == 1) {
            solvedLevels++;
        }
        if (prefs.getInt("Level9", 0) == 1) {
            solvedLevels++;
        }
        if (prefs.getInt("Level10", 0) == 1) {
            solvedLevels++;
        }
        if (prefs.getInt("Level11", 0) == 1) {
            solvedLevels++;
        }
        if (prefs.getInt("Level12", 0) == 1) {
            solvedLevels++;
        }
        if (prefs.getInt("Level13", 0) == 1) {
            solvedLevels++;
        }
        if (prefs.getInt("Level14", 0) == 1) {
            solvedLevels++;
        }
        if (prefs.getInt("Level15", 0) == 1) {
            solvedLevels++;
        }
        // Example: if only Level1, Level4 and Level15 hold 1, the stored total is 3; the value
        // always lies between 0 and 15.
        ProgressFormatter.saveInt(prefs, "numberOfSolvedLevels", solvedLevels);

        // Same count for the Write family, keys Level1Write to Level15Write, kept as a separate
        // total from the plain levels.
        int solvedWrite = 0;
        if (prefs.getInt("Level1Write", 0) == 1) {
            solvedWrite = 1;
        }
        if (prefs.getInt("Level2Write", 0) == 1) {
            solvedWrite++;
        }
        if (prefs.getInt("Level3Write", 0) == 1) {
            solvedWrite++;
        }
        if (prefs.getInt("Level4Write", 0) == 1) {
            solvedWrite++;
        }
        if (prefs.getInt("Level5Write", 0) == 1) {
            solvedWrite++;
        }
        if (prefs.getInt("Level6Write", 0) == 1) {
            solvedWrite++;
        }
        if (prefs.getInt("Level7Write", 0) == 1) {
            solvedWrite++;
        }
        if (prefs.getInt("Level8Write", 0) == 1) {
            solvedWrite++;
        }
        if (prefs.getInt("Level9Write", 0) == 1) {
            solvedWrite++;
        }
        if (prefs.getInt("Level10Write", 0) == 1) {
            solvedWrite++;
        }
        if (prefs.getInt("Level11Write", 0) == 1) {
            solvedWrite++;
        }
        if (prefs.getInt("Level12Write", 0) == 1) {
            solvedWrite++;
        }
        if (prefs.getInt("Level13Write", 0) == 1) {
            solvedWrite++;
        }
        if (prefs.getInt("Level14Write", 0) == 1) {
            solvedWrite++;
        }
        if (prefs.getInt("Level15Write", 0) == 1) {
            solvedWrite++;
        }
        ProgressFormatter.saveInt(prefs, "numberOfSolvedLevelsWrite", solvedWrite);

        // Same count again for the _F1 family. The three totals never mix, so solving Level3 does
        // not raise the Write or _F1 total.
        int solvedF1 = 0;
        if (prefs.getInt("Level1_F1", 0) == 1) {
            solvedF1 = 1;
        }
        if (prefs.getInt("Level2_F1", 0) == 1) {
            solvedF1++;
        }
        if (prefs.getInt("Level3_F1", 0) == 1) {
            solvedF1++;
        }
        if (prefs.getInt("Level4_F1", 0) == 1) {
            solvedF1++;
        }
        if (prefs.getInt("Level5_F1", 0) == 1) {
            solvedF1++;
        }
        if (prefs.getInt("Level6_F1", 0) == 1) {
            solvedF1++;
        }
        if (prefs.getInt("Level7_F1", 0) == 1) {
            solvedF1++;
        }
        if (prefs.getInt("Level8_F1", 0) == 1) {
            solvedF1++;
        }
        if (prefs.getInt("Level9_F1", 0) == 1) {
            solvedF1++;
        }
        if (prefs.getInt("Level10_F1", 0) == 1) {
            solvedF1++;
        }
        if (prefs.getInt("Level11_F1", 0) == 1) {
            solvedF1++;
        }
        if (prefs.getInt("Level12_F1", 0) == 1) {
            solvedF1++;
        }
        if (prefs.getInt("Level13_F1", 0) == 1) {
            solvedF1++;
        }
        if (prefs.getInt("Level14_F1", 0) == 1) {
            solvedF1++;
        }
        if (prefs.getInt("Level15_F1", 0) == 1) {
            solvedF1++;
        }
        // All three totals are rewritten on every call, so each one matches the current flags,
        // including a flag set moments earlier in onCreate.
        ProgressFormatter.saveInt(prefs, "numberOfSolvedLevels_F1", solvedF1);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_screen);

        Intent intent = getIntent();
        // Missing extras fall back to 0, so a launch without scores reaches the percentage step
        // with 0 correct out of 0.
        int corectScore = intent.getIntExtra("corect answers", 0);
        int totalScore = intent.getIntExtra("total answers", 0);
        league = intent.getStringExtra("league");
        // Elapsed play time in milliseconds; it is used only to drive the chronometer display.
        long elapsedTime = intent.getLongExtra("time", 0);
        intent.getIntExtra("hints", 0);
        // Same file name that Settings opens, so progress flags, the hint count and the sound and
        // vibration switches live in one store.
        prefs = getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);
        int currentHints = prefs.getInt("hints", defaultHints);

        TextView reward_text = (TextView) findViewById(R.id.tv_randament);
        TextView procentaj_text = (TextView) findViewById(R.id.procentaj_text);
        TextView score_text = (TextView) findViewById(R.id.tv_score);
        TextView game_mode_text = (TextView) findViewById(R.id.game_mode_text);
        Chronometer chronometer = (Chronometer) findViewById(R.id.chronometer);

        long currentTime = System.currentTimeMillis();
        // Chronometer prints MM:SS below one hour (3600000 ms) and H:MM:SS from there on. The
        // fixed "00:" prefix makes short times read in hour form as well. Example: 125000 ms shows
        // as 00:02:05, while 3700000 ms shows as 1:01:40 without the prefix.
        if (elapsedTime < 3600000)
            chronometer.setFormat("00:%s");
        // Any mode other than unlimited, in any letter case, has a fixed total, so it gets a
        // percentage and can earn a completion flag; unlimited skips both.
        if (!league.equalsIgnoreCase("unlimited")) {

            // The cast to double comes before the division, so 7 of 10 gives 70.0 instead of
            // integer 0. With a total of 0 the division yields NaN for 0 / 0 or Infinity
            // otherwise, and throws no exception.
            double procentaj = ((double) corectScore / totalScore) * 100.0;

            // Only an exact full score sets a flag; 9 of 10 takes the else branch and writes
            // nothing. Flags are only ever raised to 1 here and never cleared.
            if (corectScore == totalScore) {

                HintTextFormatter.setHintText(this, R.string.perfect_result, reward_text);
                // The key written is the mode name spelled as shown, whatever case the extra used,
                // so "level3" still sets "Level3". Names missing from this chain, such as the quiz
                // modes labelled further down, store nothing.
                if(league.equalsIgnoreCase("Spanish League")){
                    ProgressFormatter.saveInt(prefs, "Spanish League", 1);
                }else if(league.equalsIgnoreCase("Premier League")){
                    ProgressFormatter.saveInt(prefs, "Premier League", 1);
                }else if(league.equalsIgnoreCase("Championship")){
                    ProgressFormatter.saveInt(prefs, "Championship", 1);
                }else if(league.equalsIgnoreCase("German League")){
                    ProgressFormatter.saveInt(prefs, "German League", 1);
                }else if(league.equalsIgnoreCase("Italian League")){
                    ProgressFormatter.saveInt(prefs, "Italian League", 1);
                }else if(league.equalsIgnoreCase("Portuguese League")){
                    ProgressFormatter.saveInt(prefs, "Portuguese League", 1);
                }else if(league.equalsIgnoreCase("Russian League")){
                    ProgressFormatter.saveInt(prefs, "Russian League", 1);
                }else if(league.equalsIgnoreCase("French League")){
                    ProgressFormatter.saveInt(prefs, "French League", 1);
                }else if(league.equalsIgnoreCase("Dutch League")){
                    ProgressFormatter.saveInt(prefs, "Dutch League", 1);
                }else if(league.equalsIgnoreCase("Brazil League")){
                    ProgressFormatter.saveInt(prefs, "Brazil League", 1);
                }else if(league.equalsIgnoreCase("Argentina League")){
                    ProgressFormatter.saveInt(prefs, "Argentina League", 1);
                }else if(league.equalsIgnoreCase("Turkish League")){
                    ProgressFormatter.saveInt(prefs, "Turkish League", 1);
                }else if(league.equalsIgnoreCase("Eastern Conference")){
                    ProgressFormatter.saveInt(prefs, "Eastern Conference", 1);
                }else if(league.equalsIgnoreCase("Western Conference")){
                    ProgressFormatter.saveInt(prefs, "Western Conference", 1);
                }else if(league.equalsIgnoreCase("Greek League")){
                    ProgressFormatter.saveInt(prefs, "Greek League", 1);
                }else if(league.equalsIgnoreCase("Swiss League")){
                    ProgressFormatter.saveInt(prefs, "Swiss League", 1);
                }else if(league.equalsIgnoreCase("Japanese League")){
                    ProgressFormatter.saveInt(prefs, "Japanese League", 1);
                }else if(league.equalsIgnoreCase("Level1")){
                    ProgressFormatter.saveInt(prefs, "Level1", 1);
                }else if(league.equalsIgnoreCase("Level2")){
                    ProgressFormatter.saveInt(prefs, "Level2", 1);
                }else if(league.equalsIgnoreCase("Level3")){
                    ProgressFormatter.saveInt(prefs, "Level3", 1);
                }else if(league.equalsIgnoreCase("Level4")){
                    ProgressFormatter.saveInt(prefs, "Level4", 1);
                }else if(league.equalsIgnoreCase("Level5")){
                    ProgressFormatter.saveInt(prefs, "Level5", 1);
                }else if(league.equalsIgnoreCase("Level6")){
                    ProgressFormatter.saveInt(prefs, "Level6", 1);
                }else if(league.equalsIgnoreCase("Level7")){
                    ProgressFormatter.saveInt(prefs, "Level7", 1);
                }else if(league.equalsIgnoreCase("Level8")){
                    ProgressFormatter.saveInt(prefs, "Level8", 1);
                }else if(league.equalsIgnoreCase("Level9")){
                    ProgressFormatter.saveInt(prefs, "Level9", 1);
                }else if(league.equalsIgnoreCase("Level10")){
                    ProgressFormatter.saveInt(prefs, "Level10", 1);
                }else if(league.equalsIgnoreCase("Level11")){
                    ProgressFormatter.saveInt(prefs, "Level11", 1);
                }else if(league.equalsIgnoreCase("Level12")){
                    ProgressFormatter.saveInt(prefs, "Level12", 1);
                }else if(league.equalsIgnoreCase("Level13")){
                    ProgressFormatter.saveInt(prefs, "Level13", 1);
                }else if(league.equalsIgnoreCase("Level14")){
                    ProgressFormatter.saveInt(prefs, "Level14", 1);
                }else if(league.equalsIgnoreCase("Level15")){
                    ProgressFormatter.saveInt(prefs, "Level15", 1);
                }else if(league.equalsIgnoreCase("Level1Write")){
                    ProgressFormatter.saveInt(prefs, "Level1Write", 1);
                }else if(league.equalsIgnoreCase("Level2Write")){
                    ProgressFormatter.saveInt(prefs, "Level2Write", 1);
                }else if(league.equalsIgnoreCase("Level3Write")){
                    ProgressFormatter.saveInt(prefs, "Level3Write", 1);
                }else if(league.equalsIgnoreCase("Level4Write")){
                    ProgressFormatter.saveInt(prefs, "Level4Write", 1);
                }else if(league.equalsIgnoreCase("Level5Write")){
                    ProgressFormatter.saveInt(prefs, "Level5Write", 1);
                }else if(league.equalsIgnoreCase("Level6Write")){
                    ProgressFormatter.saveInt(prefs, "Level6Write", 1);
                }else if(league.equalsIgnoreCase("Level7Write")){
                    ProgressFormatter.saveInt(prefs, "Level7Write", 1);
                }else if(league.equalsIgnoreCase("Level8Write")){
                    ProgressFormatter.saveInt(prefs, "Level8Write", 1);
                }else if(league.equalsIgnoreCase("Level9Write")){
                    ProgressFormatter.saveInt(prefs, "Level9Write", 1);
                }else if(league.equalsIgnoreCase("Level10Write")){
                    ProgressFormatter.saveInt(prefs, "Level10Write", 1);
                }else if(league.equalsIgnoreCase("Level11Write")){
                    ProgressFormatter.saveInt(prefs, "Level11Write", 1);
                }else if(league.equalsIgnoreCase("Level12Write")){
                    ProgressFormatter.saveInt(prefs, "Level12Write", 1);
                }else if(league.equalsIgnoreCase("Level13Write")){
                    ProgressFormatter.saveInt(prefs, "Level13Write", 1);
                }else if(league.equalsIgnoreCase("Level14Write")){
                    ProgressFormatter.saveInt(prefs, "Level14Write", 1);
                }else if(league.equalsIgnoreCase("Level15Write")){
                    ProgressFormatter.saveInt(prefs, "Level15Write", 1);
                }else if(league.equalsIgnoreCase("Level1_F1")){
                    ProgressFormatter.saveInt(prefs, "Level1_F1", 1);
                }else if(league.equalsIgnoreCase("Level2_F1")){
                    ProgressFormatter.saveInt(prefs, "Level2_F1", 1);
                }else if(league.equalsIgnoreCase("Level3_F1")){
                    ProgressFormatter.saveInt(prefs, "Level3_F1", 1);
                }else if(league.equalsIgnoreCase("Level4_F1")){
                    ProgressFormatter.saveInt(prefs, "Level4_F1", 1);
                }else if(league.equalsIgnoreCase("Level5_F1")){
                    ProgressFormatter.saveInt(prefs, "Level5_F1", 1);
                }else if(league.equalsIgnoreCase("Level6_F1")){
                    ProgressFormatter.saveInt(prefs, "Level6_F1", 1);
                }else if(league.equalsIgnoreCase("Level7_F1")){
                    ProgressFormatter.saveInt(prefs, "Level7_F1", 1);
                }else if(league.equalsIgnoreCase("Level8_F1")){
                    ProgressFormatter.saveInt(prefs, "Level8_F1", 1);
                }else if(league.equalsIgnoreCase("Level9_F1")){
                    ProgressFormatter.saveInt(prefs, "Level9_F1", 1);
                }else if(league.equalsIgnoreCase("Level10_F1")){
                    ProgressFormatter.saveInt(prefs, "Level10_F1", 1);
                }else if(league.equalsIgnoreCase("Level11_F1")){
                    ProgressFormatter.saveInt(prefs, "Level11_F1", 1);
                }else if(league.equalsIgnoreCase("Level12_F1")){
                    ProgressFormatter.saveInt(prefs, "Level12_F1", 1);
                }else if(league.equalsIgnoreCase("Level13_F1")){
                    ProgressFormatter.saveInt(prefs, "Level13_F1", 1);
                }else if(league.equalsIgnoreCase("Level14_F1")){
                    ProgressFormatter.saveInt(prefs, "Level14_F1", 1);
                }else if(league.equalsIgnoreCase("Level15_F1")){
                    ProgressFormatter.saveInt(prefs, "Level15_F1", 1);
                }

            } else {
                // Below a full score only the message changes; every progress key keeps its
                // earlier value.
                HintTextFormatter.setHintText(this, R.string.well_result, reward_text);
            }
            // Two decimals through String.format, which follows the default locale, so the
            // separator may be a comma. Example: 2 of 3 gives 66.67%.
            procentaj_text.setText(String.format("%.2f", procentaj) + "%");
            score_text.setText(corectScore + " / "+ totalScore);
        } else {
            // Unlimited has no total, so the percentage is a placeholder and the score shows the
            // correct count over the unlimited-mode label.
            procentaj_text.setText("-- %");
            score_text.setText(corectScore + " / " +  getResources().getString(R.string.unlimited_mode));
            reward_text.setText(getResources().getString(R.string.result_unlimited));
        }
        // The mode label is chosen independently of the scoring above, so unlimited rounds get a
        // label here too. A name matching no branch leaves the text that the layout gives the
        // view.
        if (league.equalsIgnoreCase("Play Time")) {
            HintTextFormatter.setHintText(this, R.string.game_mode_level, game_mode_text);
        } else if (league.equalsIgnoreCase("Guess The Brand Country")) {
            HintTextFormatter.setHintText(this, R.string.game_mode_brand_country, game_mode_text);
        } else if (league.equalsIgnoreCase("Play No Mistakes")) {
            HintTextFormatter.setHintText(this, R.string.no_mistakes, game_mode_text);
        } else if (league.equalsIgnoreCase("Free Play")) {
            HintTextFormatter.setHintText(this, R.string.game_mode_free, game_mode_text);
        } else if (league.equalsIgnoreCase("Unlimited")) {
            HintTextFormatter.setHintText(this, R.string.unlimited_mode, game_mode_text);
        } else if (league.equalsIgnoreCase("True / False")) {
            HintTextFormatter.setHintText(this, R.string.true_or_false, game_mode_text);
        } else if (league.equalsIgnoreCase("Questions")) {
            HintTextFormatter.setHintText(this, R.string.about_car_brands, game_mode_text);
        } else if (league.equalsIgnoreCase("Car Model")) {
            HintTextFormatter.setHintText(this, R.string.car_model, game_mode_text);
        } else if (league.equalsIgnoreCase("Team Drivers")) {
            HintTextFormatter.setHintText(this, R.string.team_drivers, game_mode_text);
        } else if (league.equalsIgnoreCase("Fun Facts")) {
            HintTextFormatter.setHintText(this, R.string.fun_facts, game_mode_text);
        } else if (league.equalsIgnoreCase("F1 Champions")) {
            HintTextFormatter.setHintText(this, R.string.f1_champions, game_mode_text);
        } else if (league.equalsIgnoreCase("F1 Circuit")) {
            HintTextFormatter.setHintText(this, R.string.f1_circuit, game_mode_text);
        }else if (league.equalsIgnoreCase("Champions")) {
            HintTextFormatter.setHintText(this, R.string.f1_champions, game_mode_text);
        } else if (league.equalsIgnoreCase("Manufacturer")) {
            HintTextFormatter.setHintText(this, R.string.manufacturer, game_mode_text);
        } else if (league.equalsIgnoreCase("Nationality")) {
            HintTextFormatter.setHintText(this, R.string.nationality, game_mode_text);
        }else if (league.equalsIgnoreCase("F1 Questions")) {
            HintTextFormatter.setHintText(this, R.string.questions_f1, game_mode_text);
        }else if (league.equalsIgnoreCase("Car Image")) {
            HintTextFormatter.setHintText(this, R.string.car_image, game_mode_text);
        } else if (league.equalsIgnoreCase("Level1")) {
            HintTextFormatter.setHintText(this, R.string.game_mode_levels_write, game_mode_text);
        } else if (league.equalsIgnoreCase("Level2")) {
            HintTextFormatter.setHintText(this, R.string.level2, game_mode_text);
        } else if (league.equalsIgnoreCase("Level3")) {
            HintTextFormatter.setHintText(this, R.string.level3, game_mode_text);
        } else if (league.equalsIgnoreCase("Level4")) {
            HintTextFormatter.setHintText(this, R.string.level4, game_mode_text);
        } else if (league.equalsIgnoreCase("Level5")) {
            HintTextFormatter.setHintText(this, R.string.level5, game_mode_text);
        } else if (league.equalsIgnoreCase("Level6")) {
            HintTextFormatter.setHintText(this, R.string.level6, game_mode_text);
        } else if (league.equalsIgnoreCase("Level7")) {
            HintTextFormatter.setHintText(this, R.string.level7, game_mode_text);
        } else if (league.equalsIgnoreCase("Level8")) {
            HintTextFormatter.setHintText(this, R.string.level8, game_mode_text);
        } else if (league.equalsIgnoreCase("Level9")) {
            HintTextFormatter.setHintText(this, R.string.level9, game_mode_text);
        } else if (league.equalsIgnoreCase("Level10")) {
            HintTextFormatter.setHintText(this, R.string.level10, game_mode_text);
        } else if (league.equalsIgnoreCase("Level11")) {
            HintTextFormatter.setHintText(this, R.string.level11, game_mode_text);
        } else if (league.equalsIgnoreCase("Level12")) {
            HintTextFormatter.setHintText(this, R.string.level12, game_mode_text);
        } else if (league.equalsIgnoreCase("Level13")) {
            HintTextFormatter.setHintText(this, R.string.level13, game_mode_text);
        } else if (league.equalsIgnoreCase("Level14")) {
            HintTextFormatter.setHintText(this, R.string.level14, game_mode_text);
        } else if (league.equalsIgnoreCase("Level15")) {
            HintTextFormatter.setHintText(this, R.string.level15, game_mode_text);
        }else if (league.equalsIgnoreCase("Level1Write")) {
            HintTextFormatter.setHintText(this, R.string.game_mode_levels_write, game_mode_text);
        } else if (league.equalsIgnoreCase("Level2Write")) {
            HintTextFormatter.setHintText(this, R.string.level2, game_mode_text);
        } else if (league.equalsIgnoreCase("Level3Write")) {
            HintTextFormatter.setHintText(this, R.string.level3, game_mode_text);
        } else if (league.equalsIgnoreCase("Level4Write")) {
            HintTextFormatter.setHintText(this, R.string.level4, game_mode_text);
        } else if (league.equalsIgnoreCase("Level5Write")) {
            HintTextFormatter.setHintText(this, R.string.level5, game_mode_text);
        } else if (league.equalsIgnoreCase("Level6Write")) {
            HintTextFormatter.setHintText(this, R.string.level6, game_mode_text);
        } else if (league.equalsIgnoreCase("Level7Write")) {
            HintTextFormatter.setHintText(this, R.string.level7, game_mode_text);
        } else if (league.equalsIgnoreCase("Level8Write")) {
            HintTextFormatter.setHintText(this, R.string.level8, game_mode_text);
        } else if (league.equalsIgnoreCase("Level9Write")) {
            HintTextFormatter.setHintText(this, R.string.level9, game_mode_text);
        } else if (league.equalsIgnoreCase("Level10Write")) {
            HintTextFormatter.setHintText(this, R.string.level10, game_mode_text);
        } else if (league.equalsIgnoreCase("Level11Write")) {
            HintTextFormatter.setHintText(this, R.string.level11, game_mode_text);
        } else if (league.equalsIgnoreCase("Level12Write")) {
            HintTextFormatter.setHintText(this, R.string.level12, game_mode_text);
        } else if (league.equalsIgnoreCase("Level13Write")) {
            HintTextFormatter.setHintText(this, R.string.level13, game_mode_text);
        } else if (league.equalsIgnoreCase("Level14Write")) {
            HintTextFormatter.setHintText(this, R.string.level14, game_mode_text);
        } else if (league.equalsIgnoreCase("Level15Write")) {
            HintTextFormatter.setHintText(this, R.string.level15, game_mode_text);
        }else if (league.equalsIgnoreCase("Level1_F1")) {
            HintTextFormatter.setHintText(this, R.string.game_mode_levels_write, game_mode_text);
        } else if (league.equalsIgnoreCase("Level2_F1")) {
            HintTextFormatter.setHintText(this, R.string.level2, game_mode_text);
        } else if (league.equalsIgnoreCase("Level3_F1")) {
            HintTextFormatter.setHintText(this, R.string.level3, game_mode_text);
        } else if (league.equalsIgnoreCase("Level4_F1")) {
            HintTextFormatter.setHintText(this, R.string.level4, game_mode_text);
        } else if (league.equalsIgnoreCase("Level5_F1")) {
            HintTextFormatter.setHintText(this, R.string.level5, game_mode_text);
        } else if (league.equalsIgnoreCase("Level6_F1")) {
            HintTextFormatter.setHintText(this, R.string.level6, game_mode_text);
        } else if (league.equalsIgnoreCase("Level7_F1")) {
            HintTextFormatter.setHintText(this, R.string.level7, game_mode_text);
        } else if (league.equalsIgnoreCase("Level8_F1")) {
            HintTextFormatter.setHintText(this, R.string.level8, game_mode_text);
        } else if (league.equalsIgnoreCase("Level9_F1")) {
            HintTextFormatter.setHintText(this, R.string.level9, game_mode_text);
        } else if (league.equalsIgnoreCase("Level10_F1")) {
            HintTextFormatter.setHintText(this, R.string.level10, game_mode_text);
        } else if (league.equalsIgnoreCase("Level11_F1")) {
            HintTextFormatter.setHintText(this, R.string.level11, game_mode_text);
        } else if (league.equalsIgnoreCase("Level12_F1")) {
            HintTextFormatter.setHintText(this, R.string.level12, game_mode_text);
        } else if (league.equalsIgnoreCase("Level13_F1")) {
            HintTextFormatter.setHintText(this, R.string.level13, game_mode_text);
        } else if (league.equalsIgnoreCase("Level14_F1")) {
            HintTextFormatter.setHintText(this, R.string.level14, game_mode_text);
        } else if (league.equalsIgnoreCase("Level15_F1")) {
            HintTextFormatter.setHintText(this, R.string.level15, game_mode_text);
        }
        // Setting the base to the current elapsedRealtime minus elapsedTime makes the displayed
        // value equal elapsedTime. With elapsedTime 0 it shows zero.
        chronometer.setBase(SystemClock.elapsedRealtime() - elapsedTime);
        // Runs last so the counts include any flag saved above for this round. Called before the
        // flag is written, it would store a total one short after a perfect finish.
        saveSolvedCounts();
    }
}
