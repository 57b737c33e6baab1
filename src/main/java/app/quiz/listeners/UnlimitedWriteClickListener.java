package app.quiz.listeners;

import android.view.View;

import com.soldemex.car.brand.logo.quiz.UnlimitedWrite;

/**
 * Click router for the UnlimitedWrite screen. Actions 0 to 29 take back answer slots 1 to 30, 30 to
 * 50 type letter buttons 1 to 21, and 51 offers free hints for a video.
 */
public final class UnlimitedWriteClickListener implements View.OnClickListener {
    public final int action;
    public final UnlimitedWrite activity;

    public UnlimitedWriteClickListener(UnlimitedWrite unlimitedWrite, int action) {
        this.action = action;
        this.activity = unlimitedWrite;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 51:
                this.activity.showVideoOffer();
                return;
            default:
                if (this.action < 30) {
                    this.activity.takeBack(this.action + 1);
                } else {
                    this.activity.typeLetter(this.action - 29);
                }
                return;
        }
    }
}
