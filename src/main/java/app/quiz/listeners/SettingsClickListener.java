/*
 * Handles taps on the settings screen by action code, toggling preferences on the Settings
 * activity and asking it to redraw. Actions 2 and 3 flip soundOn, and actions 4 and 5 flip
 * vibrationOn; each writes the new value to prefs before refreshToggles runs. Action 1 opens
 * About, action 0 closes the screen, and any other value asks for confirmation before a progress
 * reset.
 */
package app.quiz.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.About;
import com.soldemex.car.brand.logo.quiz.Settings;

public final class SettingsClickListener implements View.OnClickListener {
    public final Settings settings;
    public final int action;

    public SettingsClickListener(Settings settings, int action) {
        this.action = action;
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            default: {
                Settings settings = this.settings;
                AlertDialog.Builder builder = new AlertDialog.Builder(settings);
                builder.setIcon(R.mipmap.ic_launcher);
                builder.setTitle(R.string.reset_progress_title);

                String message = settings.getString(R.string.reset_progress_message);
                builder.setMessage(message);

                // Cancel has no listener, so it only closes the dialog; OK alone hands control to
                // a QuizDialogListener with action 5, built from this listener.
                builder.setNegativeButton(R.string.dialog_cancel, null);
                builder.setPositiveButton(R.string.dialog_ok, new QuizDialogListener(this, 5));

                builder.show();

                return;
            }
            case 5: {
                Settings settings = this.settings;
                settings.vibrationOn = !settings.vibrationOn;

                // The field is flipped first and the saved value is read back from it, so memory
                // and prefs agree before refreshToggles redraws.
                settings.prefs.edit().putBoolean("isVibrationOn", settings.vibrationOn).apply();

                settings.refreshToggles();
                return;
            }
            case 4: {
                Settings settings = this.settings;
                settings.vibrationOn = !settings.vibrationOn;

                settings.prefs.edit().putBoolean("isVibrationOn", settings.vibrationOn).apply();

                settings.refreshToggles();
                return;
            }
            case 3: {
                Settings settings = this.settings;
                settings.soundOn = !settings.soundOn;

                settings.prefs.edit().putBoolean("isSoundOn", settings.soundOn).apply();

                settings.refreshToggles();
                return;
            }
            case 2: {
                Settings settings = this.settings;
                settings.soundOn = !settings.soundOn;

                settings.prefs.edit().putBoolean("isSoundOn", settings.soundOn).apply();

                settings.refreshToggles();
                return;
            }
            case 1: {
                Settings settings = this.settings;
                Intent intent = new Intent(settings, About.class);
                settings.startActivity(intent);
                return;
            }
            case 0:
        }
        // Reached only by action 0, which falls out of its empty case and closes the settings
        // screen.
        Settings settings = this.settings;
        settings.finish();
    }
}
