/*
 * Routes clicks on the records chooser screen. One listener class serves several buttons, each
 * built with its own action code, and onClick switches on that code to close the screen or to open
 * one of two records screens from it.
 */
package app.quiz.listeners;

import android.content.Intent;
import android.view.View;

import com.soldemex.car.brand.logo.quiz.ChooseRecords;
import com.soldemex.car.brand.logo.quiz.RecordsChoose;
import com.soldemex.car.brand.logo.quiz.RecordsWrite;

public final class ChooseRecordsClickListener implements View.OnClickListener {
    public final int action;
    public final ChooseRecords activity;

    public ChooseRecordsClickListener(ChooseRecords chooseRecords, int i) {
        this.action = i;
        this.activity = chooseRecords;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 and 1 are matched, so every other code, such as 2, falls to the default and opens
        // RecordsWrite.
        switch (this.action) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                ChooseRecords chooseRecords = this.activity;
                chooseRecords.startActivity(new Intent(chooseRecords, RecordsChoose.class));
                return;
            default:
                ChooseRecords chooseRecords2 = this.activity;
                chooseRecords2.startActivity(new Intent(chooseRecords2, RecordsWrite.class));
                return;
        }
    }
}
