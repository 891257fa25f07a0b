/*
 * Checks the Scores screen built from a finished quiz's intent: a header row, one row per asked
 * question showing the kana, its romaji, what was typed and the seconds taken. It also checks the
 * totals merged into the "SCORES" preferences. These are four 214-entry JSON arrays indexed by
 * question position, holding the correct counts, miss counts, current streak and fastest time in
 * milliseconds. The second test runs two katakana quizzes in a row to see how a later result
 * updates existing totals.
 */
package com.zenvitix.nobskana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class ScoresTest {

    private static long[] stored(SharedPreferences scores, String key) {
        // Parses the JSON array stored under key into long[].
        return new Gson().fromJson(scores.getString(key, ""), long[].class);
    }

    private static String cell(TableLayout table, int row, int column) {
        // Row and column are zero-based child positions in a table of TableRows whose cells are
        // TextViews.
        return ((TextView) ((TableRow) table.getChildAt(row)).getChildAt(column)).getText().toString();
    }

    @Test
    public void showsARowPerQuestionAndAddsTheQuizToTheTotals() {
        // Only か and し are missed, and 2 seconds pass before every answer, so each shown time
        // after the first is 2.0.
        Predicate<String> miss = kana -> kana.equals("か") || kana.equals("し");
        com.zenvitix.nobskana.Test quiz = Person.startQuiz(R.id.hiraganaButton);
        List<String> asked = Person.finish(quiz, miss, 2);
        ActivityController<Scores> shown = Robolectric.buildActivity(Scores.class, shadowOf(quiz).getNextStartedActivity()).setup();
        // Turning the device makes the screen again from the same quiz; its totals count once.
        RuntimeEnvironment.setQualifiers("+land");
        // configurationChange rebuilds the activity with the same intent; the totals below expect
        // 1, not 2, for every hiragana answered.
        Scores screen = shown.configurationChange().get();

        TableLayout header = screen.findViewById(R.id.scoresHeader);
        assertEquals("Kana Answer Yours Seconds", cell(header, 0, 0) + " " + cell(header, 0, 1) + " "
                + cell(header, 0, 2) + " " + cell(header, 0, 3));
        TableLayout rows = screen.findViewById(R.id.scores);
        // One row for each of the 107 hiragana, in asking order, since row x is compared with
        // asked.get(x).
        assertEquals(107, rows.getChildCount());
        List<String> questions = Arrays.asList(screen.getResources().getStringArray(R.array.questions));
        // Row 0 is left out: the first answer's time also holds the quiz screen's start-up.
        for (int x = 1; x < 107; x++) {
            String kana = asked.get(x);
            String romaji = Person.romajiOf(screen, kana);
            String typed = miss.test(kana) ? "q".repeat(romaji.length()) : romaji;
            assertEquals(kana + romaji + typed + "2.0",
                    cell(rows, x, 0) + cell(rows, x, 1) + cell(rows, x, 2) + cell(rows, x, 3));
            int color = ((TextView) ((TableRow) rows.getChildAt(x)).getChildAt(0)).getCurrentTextColor();
            // Missed rows colour the kana cell with the parsed colour, and right rows use white.
            assertEquals(miss.test(kana) ? Color.parseColor("#ff4900") : Color.WHITE, color);
        }

        SharedPreferences scores = screen.getSharedPreferences("SCORES", 0);
        long[] correct = stored(scores, "CORRECT_SCORES");
        long[] missed = stored(scores, "MISSED_SCORES");
        long[] streak = stored(scores, "TEST_STREAK");
        long[] times = stored(scores, "TIMES_SCORES");
        // All 214 positions are scanned: only the first 107 change, each kana answered right gets
        // correct 1, streak 1 and its own quiz time as fastest, and a missed kana keeps time 0.
        for (int i = 0; i < 214; i++) {
            boolean right = i < 107 && !miss.test(questions.get(i));
            boolean wrong = i < 107 && miss.test(questions.get(i));
            assertEquals(right ? 1 : 0, correct[i]);
            assertEquals(wrong ? 1 : 0, missed[i]);
            assertEquals(right ? 1 : 0, streak[i]);
            assertEquals(right ? screen.getIntent().getLongArrayExtra(Scores.TEST_TIMES)[i] : 0, times[i]);
        }

        Person.clickText(screen, "Back");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aMissResetsTheStreakAndASlowerAnswerKeepsTheFastestTime() {
        // The first quiz answers every katakana right at 1 s each; the second misses only カ and
        // waits 3 s per answer.
        Scores first = Person.quizToScores(R.id.katakanaButton, kana -> false, 1, new ArrayList<>());
        Predicate<String> miss = kana -> kana.equals("カ");
        Scores screen = Person.quizToScores(R.id.katakanaButton, miss, 3, new ArrayList<>());
        assertEquals(107, ((TableLayout) screen.findViewById(R.id.scores)).getChildCount());

        SharedPreferences scores = screen.getSharedPreferences("SCORES", 0);
        int ka = Arrays.asList(screen.getResources().getStringArray(R.array.questions)).indexOf("カ");
        // ki is the position just after ka in R.array.questions.
        int ki = ka + 1;
        assertEquals(2, stored(scores, "CORRECT_SCORES")[ki]);
        assertEquals(2, stored(scores, "TEST_STREAK")[ki]);
        long fastest = first.getIntent().getLongArrayExtra(Scores.TEST_TIMES)[ki];
        // The first quiz's time is under 3000 ms, so the second quiz's 3-second answer is slower
        // and the stored fastest must stay at the first value.
        assertTrue(fastest < 3000);
        assertEquals(fastest, stored(scores, "TIMES_SCORES")[ki]);
        // カ has correct 1 from the first quiz and missed 1 from the second, and the miss resets
        // its streak to 0.
        assertEquals(1, stored(scores, "CORRECT_SCORES")[ka]);
        assertEquals(1, stored(scores, "MISSED_SCORES")[ka]);
        assertEquals(0, stored(scores, "TEST_STREAK")[ka]);
        // The same offset in the hiragana half stays 0, since katakana quizzes only touch
        // positions 107 to 213.
        assertEquals(0, stored(scores, "CORRECT_SCORES")[ka - 107]);
    }
}
