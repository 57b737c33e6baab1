package ui;

import android.content.Context;
import android.widget.TextView;

import app.quiz.util.HintTextFormatter;

import java.util.Collection;

/** The progress and string-resource text helpers under the name AnswerTimer calls. */
public class TextHelper {

    public static void showTotal(Collection<?> list, StringBuilder sb, TextView tv) {
        HintTextFormatter.format(list, sb, tv);
    }

    public static void setTextResource(Context context, int stringId, TextView tv) {
        HintTextFormatter.setHintText(context, stringId, tv);
    }
}
