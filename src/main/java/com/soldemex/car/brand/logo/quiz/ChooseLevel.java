/*
 * Shows a level-selection screen whose look follows a solved-level count kept in shared
 * preferences. onCreate binds ten row layouts, a count label, nine star images and a back button,
 * gives each clickable view a ChooseLevelListener with its own code, and opens the preference
 * file. Each time the screen resumes, onResume reads the count under "numberOfSolvedLevels" and
 * shows it as "n / 10". One branch of an if-else chain then picks locked or unlocked images for
 * rows relativeLevel1 to relativeLevel9 and the nine stars. For a count n from 1 to 9, rows and
 * stars 1 to n are unlocked and the others stay locked.
 */
package com.soldemex.car.brand.logo.quiz;

import app.quiz.listeners.ChooseLevelListener;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import app.quiz.util.HintTextFormatter;

/**
 * The views are fields rather than locals because onResume switches their images after onCreate
 * has returned.
 */
public class ChooseLevel extends AppCompatActivity {
    /**
     * Assigned in onCreate and read by every onResume. onResume calls getInt on it without a null
     * check, so it relies on onCreate having run first, which the activity lifecycle ensures.
     */
    public SharedPreferences sharedPreferences;
    /**
     * Holds the solved-level count read in the latest onResume. It selects the branch there and
     * forms the left side of the "n / 10" text. Because the count is read again on every resume, a
     * value stored under that key while the screen was in the background shows up on return.
     */
    public int dareMode;

    /**
     * Bound to level_row_1 and given listener code 3. Unlike relativeLevel1 to relativeLevel9,
     * nothing in this class ever changes its background, so it looks the same at every count.
     */
    public RelativeLayout relativeLevel10;
    /**
     * relativeLevel1 to relativeLevel9 are the rows that onResume switches. For counts up to 10,
     * relativeLevelN shows level_bg_unlocked once the count reaches N. Their ids do not follow the
     * field numbers: relativeLevel1 is level_row_2 and relativeLevel3 is layout0c.
     */
    public RelativeLayout relativeLevel1;
    public RelativeLayout relativeLevel2;
    public RelativeLayout relativeLevel3;
    public RelativeLayout relativeLevel4;
    public RelativeLayout relativeLevel5;
    public RelativeLayout relativeLevel6;
    public RelativeLayout relativeLevel7;
    public RelativeLayout relativeLevel8;
    public RelativeLayout relativeLevel9;
    /**
     * Receives the count text, for example "4 / 10" after four solved levels.
     */
    public TextView textSlvdLvls;
    /**
     * imageStar1 to imageStar9 follow the same rule as the rows: for counts up to 10, imageStarN
     * shows ic_level_unlocked from count N upward and ic_level_locked below it.
     */
    public ImageView imageStar1;
    public ImageView imageStar2;
    public ImageView imageStar3;
    public ImageView imageStar4;
    public ImageView imageStar5;
    public ImageView imageStar6;
    public ImageView imageStar7;
    public ImageView imageStar8;
    public ImageView imageStar9;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_choose_level);

        // Field numbers and ids are offset here, so match fields by the ids on these lines, not by
        // their numbers, when the layout changes.
        relativeLevel10 = findViewById(R.id.level_row_1);
        relativeLevel1 = findViewById(R.id.level_row_2);
        relativeLevel2 = findViewById(R.id.level_row_3);
        relativeLevel3 = findViewById(R.id.layout0c);
        relativeLevel4 = findViewById(R.id.layout0d);
        relativeLevel5 = findViewById(R.id.layout0e);
        relativeLevel6 = findViewById(R.id.layout0f);
        relativeLevel7 = findViewById(R.id.layout0g);
        relativeLevel8 = findViewById(R.id.layout0h);
        relativeLevel9 = findViewById(R.id.layout0i);
        textSlvdLvls = findViewById(R.id.textView33);
        ImageView imageLevels = findViewById(R.id.levels_header_image);
        // Stars are bound in field order, but their ids run imageView01, 03, 05, 07, 09, 0a, 0b,
        // 0c and then 02 for imageStar9.
        imageStar1 = findViewById(R.id.imageView01);
        imageStar2 = findViewById(R.id.imageView03);
        imageStar3 = findViewById(R.id.imageView05);
        imageStar4 = findViewById(R.id.imageView07);
        imageStar5 = findViewById(R.id.imageView09);
        imageStar6 = findViewById(R.id.imageView0a);
        imageStar7 = findViewById(R.id.imageView0b);
        imageStar8 = findViewById(R.id.imageView0c);
        imageStar9 = findViewById(R.id.imageView02);
        // Kept as a local because onResume never touches it.
        ImageView buttonBack = findViewById(R.id.imageView04);

        // The back button takes code 2, which falls among the row codes. The rows therefore use 0,
        // 1 and 3 to 10, and any added view needs a code outside all of these.
        buttonBack.setOnClickListener(new ChooseLevelListener(this, 2));

        // Must be assigned here rather than in onResume's first run, because onResume reads it
        // straight away. MODE_PRIVATE limits the file to this app.
        sharedPreferences = getSharedPreferences("gfrghtd", MODE_PRIVATE);

        // Row codes run 3 to 10 for relativeLevel10 and then relativeLevel1 to relativeLevel7.
        // They wrap to 0 and 1 for relativeLevel8 and relativeLevel9, so a code says nothing about
        // the field's number.
        relativeLevel10.setOnClickListener(new ChooseLevelListener(this, 3));
        relativeLevel1.setOnClickListener(new ChooseLevelListener(this, 4));
        relativeLevel2.setOnClickListener(new ChooseLevelListener(this, 5));
        relativeLevel3.setOnClickListener(new ChooseLevelListener(this, 6));
        relativeLevel4.setOnClickListener(new ChooseLevelListener(this, 7));
        relativeLevel5.setOnClickListener(new ChooseLevelListener(this, 8));
        relativeLevel6.setOnClickListener(new ChooseLevelListener(this, 9));
        relativeLevel7.setOnClickListener(new ChooseLevelListener(this, 10));
        // relativeLevel8 gets 0 and relativeLevel9 gets 1, not 11 and 12, so the codes stay within
        // 0 to 10.
        relativeLevel8.setOnClickListener(new ChooseLevelListener(this, 0));
        relativeLevel9.setOnClickListener(new ChooseLevelListener(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A missing key yields 0, which leaves everything locked. The value is not clamped. A
        // count below 0 or above 10 matches no branch below, so rows and stars keep what the
        // layout or an earlier resume gave them, while the label still shows the raw count, for
        // example "12 / 10".
        dareMode = sharedPreferences.getInt("numberOfSolvedLevels", 0);
        // For a count of 7 the label reads "7 / 10". The denominator is fixed text and does not
        // depend on the number of rows.
        textSlvdLvls.setText(new StringBuilder().append(dareMode).append(" / 10").toString());
        // Each solved level switches one level background and one star image
        if (dareMode == 0) {
            // Count 0: every level from 1 to 9 gets R.drawable.level_bg_locked and every star gets R.mipmap.ic_level_locked.
            // Each branch writes all nine rows and all nine stars, so nothing from a previous
            // resume is left behind.
            relativeLevel1.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.level_bg_locked, null));
            // In every branch relativeLevel1 is set through ResourcesCompat.getDrawable, while
            // relativeLevel2 to relativeLevel9 go through HintTextFormatter.setLevelBackground.
            // Changing how rows are drawn therefore means editing both forms in all eleven
            // branches.
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_locked, null, relativeLevel2);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_locked, null, relativeLevel3);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_locked, null, relativeLevel4);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_locked, null, relativeLevel5);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_locked, null, relativeLevel6);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_locked, null, relativeLevel7);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_locked, null, relativeLevel8);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_locked, null, relativeLevel9);
            // In every branch the stars follow the rows, and imageStarN gets the unlocked image
            // exactly when relativeLevelN does.
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_locked, null, imageStar1);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_locked, null, imageStar2);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_locked, null, imageStar3);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_locked, null, imageStar4);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_locked, null, imageStar5);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_locked, null, imageStar6);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_locked, null, imageStar7);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_locked, null, imageStar8);
            // imageStar9 stays locked up to count 8 and unlocks at count 9. It is the only star
            // whose image differs between those two counts.
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_locked, null, imageStar9);
        } else if (dareMode == 1) {
            // Count 1: only level 1 switches to R.drawable.level_bg_unlocked and only star 1 switches to R.mipmap.ic_level_unlocked.
            // Rows and stars 2 to 9 keep the count-0 images.
            relativeLevel1.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.level_bg_unlocked, null));
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_locked, null, relativeLevel2);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_locked, null, relativeLevel3);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_locked, null, relativeLevel4);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_locked, null, relativeLevel5);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_locked, null, relativeLevel6);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_locked, null, relativeLevel7);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_locked, null, relativeLevel8);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_locked, null, relativeLevel9);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar1);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_locked, null, imageStar2);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_locked, null, imageStar3);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_locked, null, imageStar4);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_locked, null, imageStar5);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_locked, null, imageStar6);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_locked, null, imageStar7);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_locked, null, imageStar8);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_locked, null, imageStar9);
        } else if (dareMode == 2) {
            // Count 2: relativeLevel1 and relativeLevel2 show level_bg_unlocked, and rows 3 to 9
            // stay on level_bg_locked.
            relativeLevel1.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.level_bg_unlocked, null));
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_unlocked, null, relativeLevel2);
            // For counts 1 to 8, the first locked row is the one numbered one above the count,
            // here relativeLevel3.
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_locked, null, relativeLevel3);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_locked, null, relativeLevel4);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_locked, null, relativeLevel5);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_locked, null, relativeLevel6);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_locked, null, relativeLevel7);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_locked, null, relativeLevel8);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_locked, null, relativeLevel9);
            // Exactly imageStar1 and imageStar2 are unlocked at count 2, matching the two unlocked
            // rows.
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar1);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar2);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_locked, null, imageStar3);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_locked, null, imageStar4);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_locked, null, imageStar5);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_locked, null, imageStar6);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_locked, null, imageStar7);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_locked, null, imageStar8);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_locked, null, imageStar9);
        } else if (dareMode == 3) {
            // Count 3: rows relativeLevel1 to relativeLevel3 switch to level_bg_unlocked and rows
            // 4 to 9 stay locked, so the label reads "3 / 10".
            relativeLevel1.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.level_bg_unlocked, null));
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_unlocked, null, relativeLevel2);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_unlocked, null, relativeLevel3);
            // relativeLevel4 is the first row left locked at count 3, and it switches in the
            // count-4 branch below.
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_locked, null, relativeLevel4);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_locked, null, relativeLevel5);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_locked, null, relativeLevel6);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_locked, null, relativeLevel7);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_locked, null, relativeLevel8);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_locked, null, relativeLevel9);
            // Stars 1 to 3 unlock and stars 4 to 9 keep ic_level_locked.
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar1);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar2);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar3);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_locked, null, imageStar4);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_locked, null, imageStar5);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_locked, null, imageStar6);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_locked, null, imageStar7);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_locked, null, imageStar8);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_locked, null, imageStar9);
        } else if (dareMode == 4) {
            // Count 4: four rows and four stars are unlocked and five of each stay locked.
            // relativeLevel5 and imageStar5 form the first locked pair.
            relativeLevel1.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.level_bg_unlocked, null));
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_unlocked, null, relativeLevel2);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_unlocked, null, relativeLevel3);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_unlocked, null, relativeLevel4);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_locked, null, relativeLevel5);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_locked, null, relativeLevel6);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_locked, null, relativeLevel7);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_locked, null, relativeLevel8);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_locked, null, relativeLevel9);
            // Each star call here takes the same image as the row call of the same number above
            // it.
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar1);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar2);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar3);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar4);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_locked, null, imageStar5);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_locked, null, imageStar6);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_locked, null, imageStar7);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_locked, null, imageStar8);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_locked, null, imageStar9);
        } else if (dareMode == 5) {
            // Count 5: worked through, relativeLevel1 to relativeLevel5 get level_bg_unlocked and
            // relativeLevel6 to relativeLevel9 get level_bg_locked. That makes five unlocked and
            // four locked rows, with the stars split the same way.
            relativeLevel1.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.level_bg_unlocked, null));
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_unlocked, null, relativeLevel2);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_unlocked, null, relativeLevel3);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_unlocked, null, relativeLevel4);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_unlocked, null, relativeLevel5);
            // relativeLevel6 is the first locked row at count 5.
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_locked, null, relativeLevel6);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_locked, null, relativeLevel7);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_locked, null, relativeLevel8);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_locked, null, relativeLevel9);
            // imageStar1 to imageStar5 show ic_level_unlocked here; imageStar6 onward stay locked.
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar1);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar2);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar3);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar4);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar5);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_locked, null, imageStar6);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_locked, null, imageStar7);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_locked, null, imageStar8);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_locked, null, imageStar9);
        } else if (dareMode == 6) {
            // Count 6: rows and stars 1 to 6 are switched, and 7, 8 and 9 keep R.drawable.level_bg_locked and
            // R.mipmap.ic_level_locked.
            relativeLevel1.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.level_bg_unlocked, null));
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_unlocked, null, relativeLevel2);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_unlocked, null, relativeLevel3);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_unlocked, null, relativeLevel4);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_unlocked, null, relativeLevel5);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_unlocked, null, relativeLevel6);
            // Count 6 stops at this row. In the count-7 branch the same call takes
            // level_bg_unlocked.
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_locked, null, relativeLevel7);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_locked, null, relativeLevel8);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_locked, null, relativeLevel9);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar1);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar2);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar3);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar4);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar5);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar6);
            // imageStar7 is the first star left locked at count 6.
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_locked, null, imageStar7);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_locked, null, imageStar8);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_locked, null, imageStar9);
        } else if (dareMode == 7) {
            // Count 7: rows relativeLevel1 to relativeLevel7 unlock, leaving only relativeLevel8
            // and relativeLevel9 locked.
            relativeLevel1.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.level_bg_unlocked, null));
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_unlocked, null, relativeLevel2);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_unlocked, null, relativeLevel3);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_unlocked, null, relativeLevel4);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_unlocked, null, relativeLevel5);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_unlocked, null, relativeLevel6);
            // relativeLevel7 is the newest row unlocked at count 7; at count 6 it was still
            // locked.
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_unlocked, null, relativeLevel7);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_locked, null, relativeLevel8);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_locked, null, relativeLevel9);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar1);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar2);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar3);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar4);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar5);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar6);
            // imageStar7 unlocks here, and imageStar8 and imageStar9 below stay locked.
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar7);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_locked, null, imageStar8);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_locked, null, imageStar9);
        } else if (dareMode == 8) {
            // Count 8: every row except relativeLevel9 and every star except imageStar9 is
            // unlocked.
            relativeLevel1.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.level_bg_unlocked, null));
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_unlocked, null, relativeLevel2);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_unlocked, null, relativeLevel3);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_unlocked, null, relativeLevel4);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_unlocked, null, relativeLevel5);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_unlocked, null, relativeLevel6);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_unlocked, null, relativeLevel7);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_unlocked, null, relativeLevel8);
            // The last locked row at count 8, and the only row whose image differs from the
            // count-9 branch.
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_locked, null, relativeLevel9);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar1);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar2);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar3);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar4);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar5);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar6);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar7);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar8);
            // imageStar9 is the single locked star left at count 8.
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_locked, null, imageStar9);
        } else if (dareMode == 9) {
            // Count 9: every row from relativeLevel1 to relativeLevel9 and every star is unlocked,
            // and no locked image is set in this branch.
            relativeLevel1.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.level_bg_unlocked, null));
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_unlocked, null, relativeLevel2);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_unlocked, null, relativeLevel3);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_unlocked, null, relativeLevel4);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_unlocked, null, relativeLevel5);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_unlocked, null, relativeLevel6);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_unlocked, null, relativeLevel7);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_unlocked, null, relativeLevel8);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_unlocked, null, relativeLevel9);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar1);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar2);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar3);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar4);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar5);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar6);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar7);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar8);
            // With nine rows and nine stars, count 9 already unlocks all of them, so a higher
            // count has nothing more to switch.
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar9);
        } else if (dareMode == 10) {
            // Count 10 sets exactly the same images as count 9. Only the label differs, "10 / 10"
            // instead of "9 / 10".
            relativeLevel1.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.level_bg_unlocked, null));
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_unlocked, null, relativeLevel2);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_unlocked, null, relativeLevel3);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_unlocked, null, relativeLevel4);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_unlocked, null, relativeLevel5);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_unlocked, null, relativeLevel6);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_unlocked, null, relativeLevel7);
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_unlocked, null, relativeLevel8);
            // relativeLevel9 is unlocked here as at count 9. relativeLevel10 is still never
            // switched.
            HintTextFormatter.setLevelBackground(this, R.drawable.level_bg_unlocked, null, relativeLevel9);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar1);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar2);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar3);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar4);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar5);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar6);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar7);
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar8);
            // Last call of the chain. Counts above 10 skip every branch, so 10 is the highest
            // count that writes any image.
            HintTextFormatter.setStarImage(this, R.mipmap.ic_level_unlocked, null, imageStar9);
        }
    }
}
