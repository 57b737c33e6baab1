/*
 * Opens the screen picked on the main menu. The action index fixed at construction chooses the
 * activity that MainActivity starts: 0 opens Settings, 1 ChooseMode, 2 ChooseStatistics, 3
 * ChooseRecords and 4 GetHints, and any other value opens RemoveAds.
 */
package app.quiz.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.soldemex.car.brand.logo.quiz.ChooseMode;
import com.soldemex.car.brand.logo.quiz.ChooseRecords;
import com.soldemex.car.brand.logo.quiz.ChooseStatistics;
import com.soldemex.car.brand.logo.quiz.GetHints;
import com.soldemex.car.brand.logo.quiz.MainActivity;
import com.soldemex.car.brand.logo.quiz.RemoveAds;
import com.soldemex.car.brand.logo.quiz.Settings;

public final class MainMenuClickListener implements View.OnClickListener {
    /**
     * This is fixed for each instance, so each menu button needs its own listener built with its
     * own index.
     */
    public final int action;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    public final void onClick(View view) {
        Context context;
        Intent intent;
        // Each branch starts the target activity from MainActivity as the Context, so MainActivity
        // is the launching screen for every menu entry.
        switch (this.action) {
            case 0:
                context = activity;
                intent = new Intent(activity, Settings.class);
                context.startActivity(intent);
                break;
            case 1:
                context = activity;
                intent = new Intent(activity, ChooseMode.class);
                context.startActivity(intent);
                break;
            case 2:
                context = activity;
                intent = new Intent(activity, ChooseStatistics.class);
                context.startActivity(intent);
                break;
            case 3:
                context = activity;
                intent = new Intent(activity, ChooseRecords.class);
                context.startActivity(intent);
                break;
            case 4:
                context = activity;
                intent = new Intent(activity, GetHints.class);
                context.startActivity(intent);
                break;
            // This catches every action outside 0-4, negatives included, so an unexpected index
            // opens RemoveAds rather than failing.
            default:
                context = activity;
                intent = new Intent(activity, RemoveAds.class);
                context.startActivity(intent);
                break;
        }
    }
}
