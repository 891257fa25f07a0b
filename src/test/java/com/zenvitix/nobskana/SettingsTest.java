/*
 * Drives the Settings screen from home. It has five check boxes and a question-length spinner,
 * which are written to the default shared preferences by the save button and discarded by cancel.
 * The tests check that saved values reappear when the screen is reopened. They also check that
 * those values change the next quiz: its length, its answer status, vibration and the banner view.
 */
package com.zenvitix.nobskana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * All five boxes start ticked, as the first test checks, so one click on each unticks it.
     */
    private static final int[] BOXES = {R.id.adsCheck, R.id.percentageCheck, R.id.leftCheck,
            R.id.correctCheck, R.id.vibrateCheck};

    private static Settings openSettings() {
        return Person.open(Settings.class, Person.click(Person.home(), R.id.settingsButton));
    }

    /** Unticks every box, picks the length and saves, as a person would. */
    private static void saveAllUnticked(String length) {
        Settings settings = openSettings();
        for (int box : BOXES) {
            settings.findViewById(box).performClick();
        }
        Spinner lengths = settings.findViewById(R.id.questionsSpinner);
        // Selects every item whose text equals length, so the last match wins; if nothing matches,
        // the default selection stays.
        for (int x = 0; x < lengths.getCount(); x++) {
            if (lengths.getItemAtPosition(x).equals(length)) {
                lengths.setSelection(x);
            }
        }
        settings.findViewById(R.id.savebutton).performClick();
        // Saving must close the screen.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void savedSettingsShowOnReopenAndCancelStoresNothing() {
        Settings settings = openSettings();
        for (int box : BOXES) {
            assertTrue(((CheckBox) settings.findViewById(box)).isChecked());
        }
        assertEquals("All", ((Spinner) settings.findViewById(R.id.questionsSpinner)).getSelectedItem());

        // A box is changed before cancelling, so the empty preferences afterwards show that cancel
        // discards edits.
        settings.findViewById(R.id.leftCheck).performClick();
        // The contact link starts a chooser whose EXTRA_INTENT is the send intent that carries the
        // address and subject.
        Intent chooser = Person.click(settings, R.id.contactLink);
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("contact@example.com", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(settings.getString(R.string.EmailSubject), email.getStringExtra(Intent.EXTRA_SUBJECT));
        Person.clickText(settings, "Cancel");
        assertTrue(settings.isFinishing());
        // After cancel, nothing at all has been written to the default preferences.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(settings).getAll().isEmpty());

        saveAllUnticked("10");
        settings = openSettings();
        for (int box : BOXES) {
            assertFalse(((CheckBox) settings.findViewById(box)).isChecked());
        }
        assertEquals("10", ((Spinner) settings.findViewById(R.id.questionsSpinner)).getSelectedItem());
    }

    @Test
    public void savedSettingsChangeTheNextQuiz() throws Exception {
        saveAllUnticked("10");
        com.zenvitix.nobskana.Test quiz = Person.startQuiz(R.id.combinedButton);
        Person.answer(quiz, kana -> true, 1);
        // With every box unticked, a miss leaves the status empty and the vibrator never runs (0
        // ms).
        assertEquals("", ((TextView) quiz.findViewById(R.id.answerStatus)).getText().toString());
        Vibrator vibrator = (Vibrator) quiz.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(0, shadowOf(vibrator).getMilliseconds());
        // Reads the private field mAdView by reflection; null means the quiz did not set up its
        // banner.
        java.lang.reflect.Field ad = com.zenvitix.nobskana.Test.class.getDeclaredField("mAdView");
        ad.setAccessible(true);
        assertNull(ad.get(quiz));

        // With length "10", one answer above plus 9 here makes 10 questions, and Scores then shows
        // 10 rows.
        assertEquals(9, Person.finish(quiz, kana -> false, 1).size());
        Scores scores = Person.open(Scores.class, shadowOf(quiz).getNextStartedActivity());
        assertEquals(10, ((TableLayout) scores.findViewById(R.id.scores)).getChildCount());
    }
}
