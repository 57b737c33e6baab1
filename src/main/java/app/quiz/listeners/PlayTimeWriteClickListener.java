package app.quiz.listeners;

import android.view.View;

import com.soldemex.car.brand.logo.quiz.PlayTimeWrite;

/**
 * Handles a tap on PlayTimeWrite. Mode 0 is the hints count and offers free hints; modes 1 to 30
 * are answer slots 1 to 30, and modes 31 to 51 letter buttons 1 to 21.
 */
public final class PlayTimeWriteClickListener implements View.OnClickListener {
    public final int mode;
    public final PlayTimeWrite write;

    public PlayTimeWriteClickListener(PlayTimeWrite write, int mode) {
        this.mode = mode;
        this.write = write;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                PlayTimeWrite.showFreeHintsDialog(write);
                return;
            default:
                if (mode <= 30) {
                    write.takeBack(mode);
                } else {
                    write.typeLetter(mode - 30);
                }
                return;
        }
    }
}
