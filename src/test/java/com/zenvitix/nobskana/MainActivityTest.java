/*
 * Checks that opening the home screen leaves four 214-entry JSON long arrays in the "SCORES"
 * preferences, and that reopening it does not overwrite a value that is already stored. It also
 * checks that each of the five buttons starts its expected activity with the expected TEST_TYPE
 * extra.
 */
package com.zenvitix.nobskana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void homeSeedsScoresOnceAndEachButtonStartsItsScreen() {
        MainActivity home = Person.home();
        SharedPreferences scores = home.getSharedPreferences("SCORES", 0);
        Gson gson = new Gson();
        for (String key : new String[]{"TIMES_SCORES", "CORRECT_SCORES", "MISSED_SCORES", "TEST_STREAK"}) {
            long[] seeded = gson.fromJson(scores.getString(key, null), long[].class);
            assertEquals(key, 214, seeded.length);
            // The last index, 213, must exist and hold 0, which confirms the full length was
            // written and zero-filled at the end.
            assertEquals(key, 0, seeded[213]);
        }

        // A one-element array replaces the seeded value; after home is reopened it must still read
        // "[5]".
        scores.edit().putString("CORRECT_SCORES", "[5]").apply();
        home = Person.home();
        assertEquals("[5]", scores.getString("CORRECT_SCORES", null));

        // Each row holds a button id, the class the started intent must target, and the expected
        // TEST_TYPE, where null means the intent has no such extra; Test is fully qualified
        // because org.junit.Test is imported.
        Object[][] buttons = {
                {R.id.hiraganaButton, com.zenvitix.nobskana.Test.class, "hiragana"},
                {R.id.katakanaButton, com.zenvitix.nobskana.Test.class, "katakana"},
                {R.id.combinedButton, com.zenvitix.nobskana.Test.class, "combined"},
                {R.id.scoresButton, Characters.class, null},
                {R.id.settingsButton, Settings.class, null}};
        for (Object[] button : buttons) {
            Intent sent = Person.click(home, (Integer) button[0]);
            assertEquals(((Class<?>) button[1]).getName(), sent.getComponent().getClassName());
            assertEquals(button[2], sent.getStringExtra(MainActivity.TEST_TYPE));
        }
        // Starting other screens never finishes the home screen.
        assertFalse(home.isFinishing());
    }
}
