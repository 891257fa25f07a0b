package com.zenvitix.nobskana;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

/** Uses the app as a person would: starts the home screen, clicks its buttons, types answers. */
final class Person {

    static MainActivity home() {
        // setup() takes the activity through create, start and resume.
        return open(MainActivity.class, new Intent(Intent.ACTION_MAIN));
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks the view and returns the intent of the screen that the click starts. */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Robolectric hands back each started intent once and gives null when none is waiting.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Clicks the view that shows this text. */
    static void clickText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // The first view showing the text is clicked. With no match, get(0) throws.
        found.get(0).performClick();
    }

    static Test startQuiz(int homeButton) {
        return open(Test.class, click(home(), homeButton));
    }

    static String romajiOf(Activity activity, String kana) {
        List<String> questions = Arrays.asList(activity.getResources().getStringArray(R.array.questions));
        // The questions and answers arrays line up by index.
        return activity.getResources().getStringArray(R.array.answers)[questions.indexOf(kana)];
    }

    /** Thinks for the given seconds, then types one letter at a time: the right romaji, or a wrong
     * one of the same length when miss says so. Returns the kana that was asked. */
    static String answer(Test quiz, Predicate<String> miss, long seconds) {
        String kana = ((TextView) quiz.findViewById(R.id.question)).getText().toString();
        String romaji = romajiOf(quiz, kana);
        // Advancing the looper clock here is what the quiz measures as the time taken to answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        EditText typed = quiz.findViewById(R.id.answer);
        // Letters go in one at a time, so each change to the field is seen on its own. A miss
        // types "q" as many times as the romaji has letters.
        for (char letter : (miss.test(kana) ? "q".repeat(romaji.length()) : romaji).toCharArray()) {
            typed.append(String.valueOf(letter));
        }
        return kana;
    }

    /** Answers until the quiz closes; returns the kana asked, in order. */
    static List<String> finish(Test quiz, Predicate<String> miss, long seconds) {
        List<String> asked = new ArrayList<>();
        // This returns only once the quiz finishes, so a quiz that never closes makes it loop
        // forever.
        while (!quiz.isFinishing()) {
            asked.add(answer(quiz, miss, seconds));
        }
        return asked;
    }

    /** Runs a whole quiz from the home screen and opens the Scores screen that it starts. */
    static Scores quizToScores(int homeButton, Predicate<String> miss, long seconds, List<String> asked) {
        Test quiz = startQuiz(homeButton);
        asked.addAll(finish(quiz, miss, seconds));
        return open(Scores.class, shadowOf(quiz).getNextStartedActivity());
    }
}
