package app.quiz.text;

import app.quiz.util.ProgressFormatter;

/** Appends the question position, e.g. "1 / ". */
public class TextAppender {

    public static void appendOffset(int index, int offset, String separator, StringBuilder sb) {
        ProgressFormatter.appendPosition(index, offset, separator, sb);
    }
}
