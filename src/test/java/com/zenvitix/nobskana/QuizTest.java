/*
 * Drives the quiz screen through Person from each home button and checks which kana it asks, what
 * the status line shows after each answer, and the extras it hands to Scores when it ends. Each
 * quiz kind covers a slice of R.array.questions: hiragana is indices 0–106, katakana 107–213, and
 * combined all 214. The result arrays in the intent are indexed by question position, while
 * TEST_SHUFFLE holds positions in asking order. Pausing mid-quiz and leaving by the back key are
 * covered too.
 */
package com.zenvitix.nobskana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    @Test
    public void eachQuizAsksItsSetOnceAndHandsScoresTheResults() {
        // Each row holds the home button, the expected TEST_TYPE, and the inclusive start and
        // exclusive end of the slice given to subList.
        Object[][] quizzes = {
                {R.id.hiraganaButton, "hiragana", 0, 107},
                {R.id.katakanaButton, "katakana", 107, 214},
                {R.id.combinedButton, "combined", 0, 214}};
        for (Object[] kind : quizzes) {
            com.zenvitix.nobskana.Test quiz = Person.startQuiz((Integer) kind[0]);
            // Every question is answered right, after one second of looper time each.
            List<String> asked = Person.finish(quiz, kana -> false, 1);
            String[] questions = quiz.getResources().getStringArray(R.array.questions);
            List<String> set = Arrays.asList(questions).subList((Integer) kind[2], (Integer) kind[3]);
            // Equal size together with equal sets means each kana of the slice was asked exactly
            // once, with no repeats and nothing from outside it.
            assertEquals(set.size(), asked.size());
            assertEquals(new HashSet<>(set), new HashSet<>(asked));

            Intent results = shadowOf(quiz).getNextStartedActivity();
            assertEquals(Scores.class.getName(), results.getComponent().getClassName());
            assertEquals(kind[1], results.getStringExtra(Scores.TEST_TYPE));
            // "All" is the length used when no settings have been saved.
            assertEquals("All", results.getStringExtra(Scores.TEST_LENGTH));
            int first = Arrays.asList(questions).indexOf(asked.get(0));
            // TEST_SHUFFLE[0] is the questions position of the first kana shown, and the score and
            // answer extras are read at that same position.
            assertEquals(first, results.getIntArrayExtra(Scores.TEST_SHUFFLE)[0]);
            assertTrue(results.getBooleanArrayExtra(Scores.TEST_SCORES)[first]);
            assertEquals(Person.romajiOf(quiz, asked.get(0)), results.getStringArrayExtra(Scores.TEST_ANSWERS)[first]);
            int second = Arrays.asList(questions).indexOf(asked.get(1));
            // The second answer is checked rather than the first because the first one's time also
            // covers the screen's start-up; the second equals exactly the 1000 ms the looper was
            // advanced.
            assertEquals(1000, results.getLongArrayExtra(Scores.TEST_TIMES)[second]);
        }
    }

    @Test
    public void aMissShowsIncorrectVibratesAndIsRecorded() {
        com.zenvitix.nobskana.Test quiz = Person.startQuiz(R.id.hiraganaButton);
        TextView status = quiz.findViewById(R.id.answerStatus);
        String right = Person.answer(quiz, kana -> false, 1);
        // The count of questions left drops by one per answer: 107, then 106, then 105 after the
        // miss below.
        assertEquals(Person.romajiOf(quiz, right) + "-" + right + "   Total correct: 0.0 Questions left: 106",
                status.getText().toString());
        // A right answer shows white text; a miss shows red text with an "INCORRECT: " prefix.
        assertEquals(Color.WHITE, status.getCurrentTextColor());

        String missed = Person.answer(quiz, kana -> true, 1);
        assertEquals("INCORRECT: " + Person.romajiOf(quiz, missed) + "-" + missed
                + "   Total correct: 100.0 Questions left: 105", status.getText().toString());
        assertEquals(Color.RED, status.getCurrentTextColor());
        Vibrator vibrator = (Vibrator) quiz.getSystemService(Context.VIBRATOR_SERVICE);
        // The shadow vibrator reports the duration of the last vibrate call, here 500 ms for the
        // miss.
        assertEquals(500, shadowOf(vibrator).getMilliseconds());

        // Answering the rest right still leaves the miss recorded: false in TEST_SCORES and the
        // typed run of q's in TEST_ANSWERS, both at the kana's questions position.
        Person.finish(quiz, kana -> false, 1);
        Intent results = shadowOf(quiz).getNextStartedActivity();
        int index = Arrays.asList(quiz.getResources().getStringArray(R.array.questions)).indexOf(missed);
        assertFalse(results.getBooleanArrayExtra(Scores.TEST_SCORES)[index]);
        assertEquals("q".repeat(Person.romajiOf(quiz, missed).length()),
                results.getStringArrayExtra(Scores.TEST_ANSWERS)[index]);
    }

    @Test
    public void pauseAndResumeKeepTheQuizWhereItWas() {
        Intent start = Person.click(Person.home(), R.id.katakanaButton);
        // Keeping the controller allows the lifecycle to be driven after answers have been typed.
        ActivityController<com.zenvitix.nobskana.Test> controller =
                Robolectric.buildActivity(com.zenvitix.nobskana.Test.class, start).setup();
        com.zenvitix.nobskana.Test quiz = controller.get();
        Person.answer(quiz, kana -> false, 1);
        // One right and one wrong answer leave 105 katakana to ask.
        Person.answer(quiz, kana -> true, 1);
        TextView question = quiz.findViewById(R.id.question);
        String shown = question.getText().toString();
        String status = ((TextView) quiz.findViewById(R.id.answerStatus)).getText().toString();

        // A full pause, stop, restart, start and resume cycle must leave the same question and
        // status on screen, and exactly 105 more answers must end the quiz.
        controller.pause().stop().restart().start().resume();
        assertEquals(shown, question.getText().toString());
        assertEquals(status, ((TextView) quiz.findViewById(R.id.answerStatus)).getText().toString());
        assertEquals(105, Person.finish(quiz, kana -> false, 1).size());
        assertEquals(Scores.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());

        com.zenvitix.nobskana.Test another = Person.startQuiz(R.id.hiraganaButton);
        // The back key finishes the quiz without starting Scores; getNextStartedActivity returns
        // null when nothing was started.
        another.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(another.isFinishing());
        assertNull(shadowOf(another).getNextStartedActivity());
    }
}
