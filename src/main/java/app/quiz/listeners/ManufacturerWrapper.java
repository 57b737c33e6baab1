/*
 * Handles clicks in the hint options of Play24HoursManufacturer, reaching the screen through the
 * activity field of a Play24HoursOptionsListener. The action chosen at construction decides the
 * result: opening GetHints, checking the hint balance before a confirmation, showing the
 * free-hints dialog, or closing. The two paid options differ only in their threshold (2 or 5) and
 * the ActionClickListener kind run by OK (11 or 12). Every action except 0 then dismisses the
 * screen's dialogBuilder.
 */
package app.quiz.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.soldemex.car.brand.logo.quiz.R;
import com.soldemex.car.brand.logo.quiz.GetHints;
import com.soldemex.car.brand.logo.quiz.Play24HoursManufacturer;

public final class ManufacturerWrapper implements View.OnClickListener {
    public final int action;
    public final Play24HoursOptionsListener owner;
    public ManufacturerWrapper(Play24HoursOptionsListener owner, int action){
        this.action = action;
        this.owner = owner;
    }
    @Override
    public final void onClick(View v){
        switch(action){
            // Unlike every other action, opening GetHints leaves dialogBuilder open.
            case 0: {
                Play24HoursOptionsListener holder = owner;
                Intent intent = new Intent(holder.activity, GetHints.class);
                holder.activity.startActivity(intent);
                break;
            }
            case 1: {
                Play24HoursOptionsListener holder = owner;
                Play24HoursManufacturer activity = holder.activity;
                // Enough hints: ask for confirmation before spending them
                if(activity.hints >=2){
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setIcon(R.mipmap.ic_launcher);
                    builder.setTitle(R.string.hints_title);
                    builder.setMessage(activity.getString(R.string.use_hints_message));
                    builder.setNegativeButton(R.string.dialog_cancel, null);
                    builder.setPositiveButton(R.string.dialog_ok, new ActionClickListener(this, 11));
                    builder.show();
                }
                else{
                    Play24HoursManufacturer.showNotEnoughHints(activity);
                }
                // The options dialog is dismissed right after the confirmation or message is
                // shown, whichever branch ran, so only the new dialog stays up.
                activity.dialogBuilder.dismiss();
                break;
            }
            case 2: {
                Play24HoursOptionsListener holder = owner;
                Play24HoursManufacturer activity = holder.activity;
                // The same flow as action 1 with a threshold of 5 and kind 12 for OK; for example,
                // 4 hints leads to showNotEnoughHints.
                if(activity.hints >=5){
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setIcon(R.mipmap.ic_launcher);
                    builder.setTitle(R.string.hints_title);
                    builder.setMessage(activity.getString(R.string.use_hints_message));
                    builder.setNegativeButton(R.string.dialog_cancel, null);
                    builder.setPositiveButton(R.string.dialog_ok, new ActionClickListener(this,12));
                    builder.show();
                }
                else{
                    Play24HoursManufacturer.showNotEnoughHints(activity);
                }
                activity.dialogBuilder.dismiss();
                break;
            }
            case 3: {
                Play24HoursOptionsListener holder = owner;
                Play24HoursManufacturer.showFreeHintsDialog(holder.activity);
                holder.activity.dialogBuilder.dismiss();
                break;
            }
            // Any action other than 0 to 3 only closes the options dialog.
            default:
                owner.activity.dialogBuilder.dismiss();
                break;

        }
    }
}
