package app.quiz.listeners;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.soldemex.car.brand.logo.quiz.FreePlayWrite;
import com.soldemex.car.brand.logo.quiz.R;

import android.app.AlertDialog;

/**
 * Click router for the FreePlayWrite screen. Actions 0 to 29 select answer slots 1 to 30, 30 to 50
 * press letter buttons 1 to 21, 51 offers free hints for a video, 52 opens the hint panel, and any
 * other value opens a music app.
 */
public final class GameHolder implements View.OnClickListener {
    public final int action;
    public final FreePlayWrite activity;

    public GameHolder(FreePlayWrite freePlayWrite, int action) {
        this.action = action;
        this.activity = freePlayWrite;
    }

    @Override
    public final void onClick(View v) {
        if (action >= 0 && action <= 29) {
            FreePlayWrite.selectSlot(activity, action + 1);
            return;
        }
        if (action >= 30 && action <= 50) {
            // revealLetter takes the button's 0-based index, as answerLetterIndexes holds them.
            FreePlayWrite.revealLetter(activity, action - 30);
            return;
        }
        switch (action) {
            case 51: {
                FreePlayWrite.showVideoOffer(activity);
                return;
            }
            case 52: {
                // Eight rows, each with a FreePlayClickListener2 holding this listener and its own
                // action number.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View view = activity.getLayoutInflater().inflate(R.layout.hints_panel, null);
                builder.setView(view);
                RelativeLayout filldash = view.findViewById(R.id.filldash);
                Button close = view.findViewById(R.id.close);
                RelativeLayout wiki = view.findViewById(R.id.wiki);
                RelativeLayout google = view.findViewById(R.id.google);
                RelativeLayout facebook = view.findViewById(R.id.facebook);
                RelativeLayout twitter = view.findViewById(R.id.twitter);
                RelativeLayout youtube = view.findViewById(R.id.youtube);
                LinearLayout amazon = view.findViewById(R.id.amazon);
                filldash.setOnClickListener(new FreePlayClickListener2(this, 0));
                close.setOnClickListener(new FreePlayClickListener2(this, 1));
                wiki.setOnClickListener(new FreePlayClickListener2(this, 2));
                google.setOnClickListener(new FreePlayClickListener2(this, 3));
                facebook.setOnClickListener(new FreePlayClickListener2(this, 4));
                twitter.setOnClickListener(new FreePlayClickListener2(this, 5));
                youtube.setOnClickListener(new FreePlayClickListener2(this, 6));
                amazon.setOnClickListener(new FreePlayClickListener2(this, 7));
                // Kept on the activity so the row listeners can dismiss it.
                activity.hintDialog = builder.create();
                activity.hintDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                activity.hintDialog.show();
                return;
            }
            default: {
                // Opens the default music app; a device without one only logs the failure.
                try {
                    Intent intent = Intent.makeMainSelectorActivity("android.intent.action.MAIN",
                            "android.intent.category.APP_MUSIC");
                    intent.addFlags(268435456);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
