package app.quiz.text;

import app.quiz.util.ProgressFormatter;

/** Appends the counter's position, e.g. "1 / ". */
public class CounterText {

    public static void appendPosition(int index, int offset, String separator, StringBuilder sb) {
        ProgressFormatter.appendPosition(index, offset, separator, sb);
    }
}
