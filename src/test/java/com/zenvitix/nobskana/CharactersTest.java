/*
 * Robolectric tests of the Characters screen, opened from the home screen's scores button, which
 * lays out one flip card per kana in tables. They check that each card's colours and back-face
 * text follow the totals in the "SCORES" preferences, whether a hiragana quiz run through Person
 * wrote them or they were written directly as JSON arrays. They also check that tapping a card
 * fades between its two faces and that the set buttons swap the visible table. Card view ids are
 * computed from the kana's position in R.array.questions, so every lookup here depends on that
 * numbering.
 */
package com.zenvitix.nobskana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CharactersTest {

    /**
     * Opening home first gives the click a real intent to start Characters with; Person.click
     * returns the intent of the activity that the click started.
     */
    private static Characters openCards() {
        return Person.open(Characters.class, Person.click(Person.home(), R.id.scoresButton));
    }

    /** Card k has the id 3k; its front is 3k + 1 and its back 3k + 2. */
    private static void assertFace(Characters cards, int k, int front, int back) {
        // Compares constant states rather than Drawable objects, because each getDrawable call
        // returns a new instance while drawables from the same resource share one constant state.
        View face = cards.findViewById(3 * k + 1);
        assertEquals(cards.getDrawable(front).getConstantState(), face.getBackground().getConstantState());
        assertEquals(cards.getDrawable(back).getConstantState(),
                cards.findViewById(3 * k + 2).getBackground().getConstantState());
    }

    /**
     * Appends each child's text followed by '\n', so a five-line face yields a string that ends in
     * a newline; each child is cast to TextView, so any other child type throws
     * ClassCastException.
     */
    private static String text(ViewGroup face) {
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < face.getChildCount(); i++) {
            lines.append(((TextView) face.getChildAt(i)).getText()).append('\n');
        }
        return lines.toString();
    }

    @Test
    public void cardsShowTheTotalsOfAQuizAndFlipOnATap() {
        // Only か is missed and every answer waits 2 seconds of looper time before typing; the list
        // of kana asked is not needed here.
        Scores scores = Person.quizToScores(R.id.hiraganaButton, kana -> kana.equals("か"), 2, new ArrayList<>());
        Characters cards = openCards();
        TableLayout hiragana = cards.findViewById(R.id.hiraganaTable);
        // 107 hiragana cards at three per row give 35 full rows plus one row of two, hence 36 rows
        // with two cards in the last.
        assertEquals(36, hiragana.getChildCount());
        assertEquals(3, ((TableRow) hiragana.getChildAt(0)).getChildCount());
        assertEquals(2, ((TableRow) hiragana.getChildAt(35)).getChildCount());

        List<String> questions = Arrays.asList(cards.getResources().getStringArray(R.array.questions));
        // ka and ki are positions in R.array.questions, not table rows or columns, and they feed
        // the 3k id scheme directly.
        int ka = questions.indexOf("か");
        int ki = questions.indexOf("き");
        // One miss turns か's card yellow on both faces, while き, answered right once, keeps the
        // plain background.
        assertFace(cards, ka, R.drawable.card_background_yellow, R.drawable.card_background_back_yellow);
        assertFace(cards, ki, R.drawable.card_background, R.drawable.card_background_back);
        // A kana that has never been answered right shows a fastest time of 0.0.
        assertEquals("か   |   ka\nTimes Correct: 0\nTimes Missed: 1\nCurrent Streak: 0\nFastest Time: 0.0\n",
                text((ViewGroup) cards.findViewById(3 * ka + 2)));
        assertEquals("き", ((TextView) ((ViewGroup) cards.findViewById(3 * ki + 1)).getChildAt(0)).getText());
        // The expected time is the quiz's recorded milliseconds for き divided by 1000.0, so 2000
        // ms would print as "2.0" through double-to-string concatenation.
        double seconds = scores.getIntent().getLongArrayExtra(Scores.TEST_TIMES)[ki] / 1000.0;
        assertEquals("き   |   ki\nTimes Correct: 1\nTimes Missed: 0\nCurrent Streak: 1\nFastest Time: " + seconds + "\n",
                text((ViewGroup) cards.findViewById(3 * ki + 2)));

        View front = cards.findViewById(3 * ki + 1);
        View back = cards.findViewById(3 * ki + 2);
        // The click goes to the card container with id 3k, not to a face; idleFor advances the
        // main looper one second so the flip animation ends before the alphas are read.
        cards.findViewById(3 * ki).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, front.getAlpha(), 0f);
        assertEquals(1f, back.getAlpha(), 0f);
        // A second tap on the same card reverses the first, bringing the front back to full alpha.
        cards.findViewById(3 * ki).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1f, front.getAlpha(), 0f);
        assertEquals(0f, back.getAlpha(), 0f);
    }

    @Test
    public void cardColoursFollowTheStoredTotalsAndEachSetHasItsButton() {
        // Each array has four leading values plus 210 zeros, 214 entries in all, the same length
        // that the home screen seeds; TIMES_SCORES is left as seeded.
        Person.home().getSharedPreferences("SCORES", 0).edit()
                .putString("CORRECT_SCORES", "[5,30,0,3" + ",0".repeat(210) + "]")
                .putString("MISSED_SCORES", "[0,0,4,0" + ",0".repeat(210) + "]")
                .putString("TEST_STREAK", "[0,25,0,3" + ",0".repeat(210) + "]")
                .apply();
        Characters cards = openCards();
        // From the stored totals: index 0 (5 correct, streak 0) is green, index 1 (30 correct,
        // streak 25) purple, index 2 (4 misses, nothing correct) red, index 3 (3 correct, streak
        // 3) green.
        assertFace(cards, 0, R.drawable.card_background_green, R.drawable.card_background_back_green);
        assertFace(cards, 1, R.drawable.card_background_purple, R.drawable.card_background_back_purple);
        assertFace(cards, 2, R.drawable.card_background_red, R.drawable.card_background_back_red);
        assertFace(cards, 3, R.drawable.card_background_green, R.drawable.card_background_back_green);

        // At first only the hiragana scroll shows; each set button shows its own scroll and hides
        // the other.
        assertEquals(View.GONE, cards.findViewById(R.id.katakanaScroll).getVisibility());
        cards.findViewById(R.id.katakanaScoreButton).performClick();
        assertEquals(View.GONE, cards.findViewById(R.id.hiraganaScroll).getVisibility());
        assertEquals(View.VISIBLE, cards.findViewById(R.id.katakanaScroll).getVisibility());
        assertEquals(View.VISIBLE, cards.findViewById(R.id.katakanaTable).getVisibility());
        // Katakana cards continue the same numbering, so the first katakana, at questions index
        // 107, has its front at id 3·107+1 = 322.
        assertEquals("ア", ((TextView) ((ViewGroup) cards.findViewById(3 * 107 + 1)).getChildAt(0)).getText());
        cards.findViewById(R.id.hiraganaScoreButton).performClick();
        assertEquals(View.VISIBLE, cards.findViewById(R.id.hiraganaScroll).getVisibility());
        assertEquals(View.GONE, cards.findViewById(R.id.katakanaScroll).getVisibility());
        // The back view finishes Characters instead of starting another screen.
        cards.findViewById(R.id.backView).performClick();
        assertTrue(cards.isFinishing());
    }
}
