/*
 * Serves as the main menu. Three click handlers start Test, each with a different TEST_TYPE extra
 * ("hiragana", "katakana" or "combined"), and two others open Settings or Characters. Before any
 * of that, onCreate makes sure the 214-entry score arrays exist in the "SCORES" preferences that
 * Characters reads.
 */
package com.zenvitix.nobskana;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;

public class MainActivity extends Activity {

    /**
     * Same key string as Characters.TEST_TYPE; its value names the test mode.
     */
    public static final String TEST_TYPE = "TEST_TYPE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        createArrays();
    }

    public void hiraganaClick(View v) {
        Intent intent = new Intent(this, Test.class);
        intent.putExtra(TEST_TYPE, "hiragana");
        startActivity(intent);
    }

    public void katakanaClick(View v) {
        Intent intent = new Intent(this, Test.class);
        intent.putExtra(TEST_TYPE, "katakana");
        startActivity(intent);
    }

    public void combinedClick(View v) {
        Intent intent = new Intent(this, Test.class);
        intent.putExtra(TEST_TYPE, "combined");
        startActivity(intent);
    }

    public void settingsClick(View v) {
        Intent intent = new Intent(this, Settings.class);
        startActivity(intent);
    }

    public void charactersClick(View v) {
        Intent intent = new Intent(this, Characters.class);
        startActivity(intent);
    }

    /**
     * Seeds the score arrays only when the "SCORES_CREATED" flag is absent. The flag is written
     * together with the arrays, so later launches keep the accumulated scores.
     */
    public void createArrays() {
        // load shared preferences
        final SharedPreferences savedVariables = getSharedPreferences("SCORES", MODE_PRIVATE);
        final SharedPreferences.Editor editor = savedVariables.edit();

        // create the arrays if they havent been created
        if (!savedVariables.contains("SCORES_CREATED"))  {

            // gson converters
            Gson gson = new Gson();

            // create score arrays
            Long[] timeScores = new Long[214];
            Integer[] correctScores = new Integer[214];
            Integer[] missScores = new Integer[214];
            int[] testStreak = new int[214];
            // Elements of boxed Long and Integer arrays start as null, so each is set to zero
            // explicitly; Characters unboxes these values when comparing and displaying them.
            for (int i = 0; i < 214; i++) {
                timeScores[i] = (long) 0;
                correctScores[i] = 0;
                missScores[i] = 0;
                testStreak[i] = 0;
            }

            // serialize score arrays
            String savedTimesScore = gson.toJson(timeScores);
            String savedCorrectScore = gson.toJson(correctScores);
            String savedMissScore = gson.toJson(missScores);
            String savedTestStreak = gson.toJson(testStreak);

            // put to shared pref files
            editor.putBoolean("SCORES_CREATED", true); // variable to check if created
            editor.putString("TIMES_SCORES", savedTimesScore);// times scores
            editor.putString("CORRECT_SCORES", savedCorrectScore);// correct scores
            editor.putString(Characters.TEST_STREAK, savedTestStreak); // test streak
            editor.putString("MISSED_SCORES", savedMissScore);// missed scores
            // apply shared pref
            editor.apply();
        }

    }
}
