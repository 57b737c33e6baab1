/*
 * Settings screen that shows sound and vibration switches loaded from shared preferences and hands
 * every tap to SettingsClickListener. onCreate finds the views, reads both flags with on as the
 * default, draws them through refreshToggles and then attaches a listener to each clickable view.
 * Each listener is built with this activity and its own integer code.
 */
package com.soldemex.car.brand.logo.quiz;

import app.quiz.listeners.SettingsClickListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

public class Settings extends AppCompatActivity {

    /**
     * Boxed flags that refreshToggles compares with == true, which unboxes them, so neither may be
     * set to null.
     */
    public Boolean vibrationOn = true;
    public ImageView sunetImage;
    public ImageView vibratieImage;
    public Boolean soundOn = true;
    public TextView btn_sunet;
    public TextView btn_vibratie;
    public RelativeLayout sunetBTN;
    public RelativeLayout vibratiaBTN;
    /**
     * Same file the result screen opens; this screen reads isSoundOn and isVibrationOn from it.
     */
    public SharedPreferences prefs;

    /**
     * Brings both labels and icons in line with soundOn and vibrationOn. Call it again after either
     * flag changes, or the screen shows the old state.
     */
    public final void refreshToggles() {
        if (soundOn == true ) {
            btn_sunet.setText(getResources().getString(R.string.on));
            sunetImage.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.speaker_on, null));
        } else {
            btn_sunet.setText(getResources().getString(R.string.off));
            sunetImage.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.speaker_off, null));
        }

        if (vibrationOn == true){
            btn_vibratie.setText(getResources().getString(R.string.vibration_on));
            vibratieImage.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_vibration_on, null));
        } else {
            btn_vibratie.setText(getResources().getString(R.string.vibration_off));
            vibratieImage.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_vibration_off, null));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_screen);

        sunetImage = (ImageView) findViewById(R.id.sunet_image);
        vibratieImage = (ImageView) findViewById(R.id.vibratie_image);
        btn_sunet = (TextView) findViewById(R.id.button_sunet);
        btn_vibratie = (TextView) findViewById(R.id.button_vibratie);
        RelativeLayout aboutRow = (RelativeLayout) findViewById(R.id.buttonde);
        RelativeLayout resetProgressRow = (RelativeLayout) findViewById(R.id.buttondood);
        sunetBTN = (RelativeLayout) findViewById(R.id.buttondd);
        vibratiaBTN = (RelativeLayout) findViewById(R.id.buttondo);
        ImageView backButton = (ImageView) findViewById(R.id.reset);
        // Code 0 belongs to the back image; codes 1 to 6 follow below, one for each view.
        backButton.setOnClickListener(new SettingsClickListener(this, 0));

        prefs = getSharedPreferences("gfrghtd", Context.MODE_PRIVATE);
        // Stored values replace the field defaults before the first refreshToggles, so the screen
        // opens in the saved state; absent keys mean on.
        soundOn = prefs.getBoolean("isSoundOn", true);
        vibrationOn = prefs.getBoolean("isVibrationOn", true);
        refreshToggles();

        aboutRow.setOnClickListener(new SettingsClickListener(this, 1));

        sunetBTN.setOnClickListener(new SettingsClickListener(this, 2));

        // The sound row and its label get separate codes 2 and 3, and vibration likewise gets 4
        // and 5, so a tap on either view reaches a listener.
        btn_sunet.setOnClickListener(new SettingsClickListener(this, 3));

        vibratiaBTN.setOnClickListener(new SettingsClickListener(this, 4));

        btn_vibratie.setOnClickListener(new SettingsClickListener(this, 5));

        resetProgressRow.setOnClickListener(new SettingsClickListener(this, 6));
    }
}
