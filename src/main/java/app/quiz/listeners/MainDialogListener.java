/*
 * Routes every dialog button of the main screen through one listener whose action code picks the
 * behaviour. Action 1 builds the rate-us dialog, whose buttons reuse this class with actions 3 and
 * 4. Action 2 builds the feedback dialog, whose yes button uses action 5; that value has no case
 * and so composes the feedback e-mail. Action 3 saves the "ocenio" flag, actions 2 and 4 save
 * "odbio", and action 0 finishes the activity and ends the process.
 */
package app.quiz.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.MainActivity;

public final class MainDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int action;

    public MainDialogListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity mainActivity = this.activity;
        switch (this.action) {
            default: {
                // Feedback e-mail with device and app details
                String manufacturer = "";
                String appVersion = "";
                String osVersion = "";
                String model = "";
                try {
                    osVersion = "" + Build.VERSION.RELEASE;
                    model = "" + Build.MODEL;
                    appVersion = mainActivity.getPackageManager().getPackageInfo(mainActivity.getPackageName(), 0).versionName;
                    manufacturer = Build.MANUFACTURER;
                } catch (PackageManager.NameNotFoundException ex) {
                    ex.printStackTrace();
                }

                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    // The chooser offers apps that accept this send intent; any failure to start
                    // it is only printed, and the dialog is still dismissed afterwards.
                    intent.setType("plain/text");
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@quizapps.example"});
                    intent.putExtra("android.intent.extra.SUBJECT", "Android Feedback");
                    intent.putExtra("android.intent.extra.TEXT",
                            "App: QuizApp\nOS Version: " + osVersion + "\nDevice Manufacturer: " + manufacturer
                            + "\nDeviceModel: " + model + "\nApp Version: " + appVersion + "\n\nHow can we do better?\n\n");
                    mainActivity.startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                dialog.dismiss();
                return;
            }
            case 4: {
                mainActivity.prefs.edit().putBoolean("odbio", true).apply();
                return;
            }
            case 3: {
                try {
                    // Tries the store app's market scheme first and, if starting that throws, the
                    // web page of the same listing. The rated flag is saved even when both
                    // attempts fail.
                    mainActivity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=com.soldemex.car.brand.logo.quiz")));
                } catch (Exception ex) {
                    try {
                        mainActivity.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/details?id=com.soldemex.car.brand.logo.quiz")));
                    } catch (Exception ex2) {
                        ex2.printStackTrace();
                    }
                }
                mainActivity.prefs.edit().putBoolean("ocenio", true).apply();
                return;
            }
            case 2: {
                mainActivity.prefs.edit().putBoolean("odbio", true).apply();
                AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                builder.setTitle(R.string.feedback_title);
                String message = mainActivity.getString(R.string.feedback_message);
                builder.setMessage(message);
                // Yes reuses this class with action 5, which has no case and so runs the default
                // feedback e-mail branch; no uses DismissDialogListener action 1 to close the
                // dialog.
                builder.setPositiveButton(R.string.dialog_yes, new MainDialogListener(mainActivity, 5));
                builder.setNegativeButton(R.string.dialog_no, new DismissDialogListener(1));
                builder.show();
                return;
            }
            case 1: {
                AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                builder.setTitle(R.string.rate_us_title);
                String message = mainActivity.getString(R.string.rate_us_message);
                builder.setMessage(message);
                builder.setPositiveButton(R.string.dialog_yes, new MainDialogListener(mainActivity, 3));
                builder.setNegativeButton(R.string.dialog_no, new MainDialogListener(mainActivity, 4));
                // The neutral button gets action 0, which does nothing itself. The dialog closes
                // as AlertDialog buttons do by default, and unlike yes and no, no flag is saved.
                DismissDialogListener laterListener = new DismissDialogListener(0);
                builder.setNeutralButton(R.string.dialog_cancel, laterListener);
                builder.show();
                return;
            }
            case 0:
        }
        // Reached only by action 0: the activity finishes, then System.exit(1) ends the whole
        // process with a nonzero status.
        mainActivity.finish();
        System.exit(1);
    }
}
