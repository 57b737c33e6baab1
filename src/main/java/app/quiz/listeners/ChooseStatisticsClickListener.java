/*
 * Handles clicks on the statistics chooser screen with one class for several buttons. The action
 * code fixed at construction picks whether a click finishes the activity or starts
 * StatisticsChoose or StatisticsWrite from it.
 */
package app.quiz.listeners;

import android.content.Intent;
import android.view.View;

import com.soldemex.car.brand.logo.quiz.ChooseStatistics;
import com.soldemex.car.brand.logo.quiz.StatisticsChoose;
import com.soldemex.car.brand.logo.quiz.StatisticsWrite;

public final class ChooseStatisticsClickListener implements View.OnClickListener {
    public final int action;
    public final ChooseStatistics activity;

    public ChooseStatisticsClickListener(ChooseStatistics chooseStatistics, int i) {
        this.action = i;
        this.activity = chooseStatistics;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 finishes the activity and 1 opens StatisticsChoose; any other value, for example
        // 5, falls to the default and opens StatisticsWrite.
        switch (this.action) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                ChooseStatistics chooseStatistics = this.activity;
                chooseStatistics.startActivity(new Intent(chooseStatistics, StatisticsChoose.class));
                return;
            default:
                ChooseStatistics chooseStatistics2 = this.activity;
                chooseStatistics2.startActivity(new Intent(chooseStatistics2, StatisticsWrite.class));
                return;
        }
    }
}
