package Util;

/** The position text helper under the name AnswerTimer calls. */
public class ProgressFormatter {

    public static void appendPosition(int index, int offset, String separator, StringBuilder sb) {
        app.quiz.util.ProgressFormatter.appendPosition(index, offset, separator, sb);
    }
}
