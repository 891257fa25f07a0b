/*
 * Shows the results of one finished test as table rows and adds them to per-character totals kept
 * as JSON arrays in the "SCORES" preferences. onCreate reads the test from the intent, then calls
 * loadQuestionsAndAnswers before setTable, because setTable reads the max and the question and
 * answer text that it sets. createHeader fills a separate header table. Every row is reached
 * through shuffleList, which maps a position in the test to the character index that all the
 * per-character arrays share.
 */
package com.zenvitix.nobskana;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.gson.Gson;

public class Scores extends Activity {

    /**
     * max is the number of rows setTable shows; min is never assigned in this class.
     */
    int max, min;

    /**
     * Keys for the intent extras; TEST_STREAK is also the preferences key for the saved streak
     * array.
     */
    public static final String TEST_TYPE = "TEST_TYPE";
    public static final String TEST_SCORES = "TEST_SCORES";
    public static final String TEST_ANSWERS = "TEST_ANSWERS";
    public static final String TEST_TIMES = "TEST_TIMES";
    public static final String TEST_LENGTH = "TEST_LENGTH";
    public static final String TEST_SHUFFLE = "TEST_SHUFFLE";
    public static final String TEST_STREAK = "TEST_STREAK";

    //Scores saved in prefs per letter
    Long[] timeScores = new Long[214];
    Integer[] correctScores = new Integer[214];
    Integer[] missScores = new Integer[214];
    String[] questions, answers, answersMade;
    String testType, questionsLength, rowColor;
    /**
     * shuffleList maps a test position to a character index; testStreak counts correct answers in
     * a row for each character and goes back to zero on a miss.
     */
    int[] shuffleList, testStreak;
    long[] times;
    boolean[] choicesMade;
    // True when the screen is made again, as after a rotation; its test is already in the totals.
    boolean recreated;

    Resources res;
    TableLayout scoresTable;
    TableLayout scoresHeader;
    TableRow newRow;
    TextView questionBox, answerBox, answerMadeBox, timesBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recreated = savedInstanceState != null;
        setContentView(R.layout.activity_scores);
        scoresTable = findViewById(R.id.scores);
        scoresHeader = findViewById(R.id.scoresHeader);
        res = getResources();
        //Intent test parameters
        testType=getIntent().getStringExtra(TEST_TYPE);
        choicesMade=getIntent().getBooleanArrayExtra(TEST_SCORES);
        answersMade=getIntent().getStringArrayExtra(TEST_ANSWERS);
        times=getIntent().getLongArrayExtra(TEST_TIMES);
        questionsLength=getIntent().getStringExtra(TEST_LENGTH);

        shuffleList=getIntent().getIntArrayExtra(TEST_SHUFFLE);
        // Must run before setTable, which reads max, questions and answers.
        loadQuestionsAndAnswers();
        createHeader();
        setTable();
    }

    //Loads previous scores and adds new scores from the test
    public void setTable(){
        Gson gson = new Gson();
        // "SCORES" is its own private preferences file, separate from the default preferences that
        // Settings writes.
        SharedPreferences scores = getSharedPreferences("SCORES",Context.MODE_PRIVATE);
        SharedPreferences.Editor scoresEditor = scores.edit();
        String savedTimesScore;
        String savedCorrectScore;
        String savedMissScore;
        String savedStreakScore;

        // With no saved streak, a zeroed array of 214 starts every character with no streak.
        if (scores.contains(TEST_STREAK)){
            testStreak=gson.fromJson(scores.getString(TEST_STREAK,""),int[].class);
        }
        else {
            testStreak=new int[214];
            for (int x=0;x<testStreak.length;x++){
                testStreak[x]=0;
            }
        }
        //Load the saved per-character scores
        timeScores=gson.fromJson(scores.getString("TIMES_SCORES",""), Long[].class);
        correctScores=gson.fromJson(scores.getString("CORRECT_SCORES",""),Integer[].class);
        missScores=gson.fromJson(scores.getString("MISSED_SCORES",""),Integer[].class);

        // x runs over test positions 0 to max-1; with shuffleList {17, 3, ...} the first row is
        // character 17 and the second is character 3.
        for(int x=0;x<max;x++){
            //Add new scores
            if (choicesMade!=null && choicesMade[shuffleList[x]]){
                testStreak[shuffleList[x]]++;
                rowColor="WHITE";
                correctScores[shuffleList[x]]++;

                //Check if time is lower then previous time
                if (times[shuffleList[x]]<timeScores[shuffleList[x]]||timeScores[shuffleList[x]]==0){
                    timeScores[shuffleList[x]]=times[shuffleList[x]];
                }
            }
            else{
                testStreak[shuffleList[x]]=0;
                // Missed rows are drawn in this orange-red, correct rows in white.
                rowColor="#ff4900";
                missScores[shuffleList[x]]++;
            }

            //New row with test data
            newRow = new TableRow(getApplicationContext());
            newRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,TableRow.LayoutParams.WRAP_CONTENT));

            questionBox = new TextView(getApplicationContext());
            questionBox.setText(questions[shuffleList[x]]);
            questionBox.setTextColor(Color.parseColor(rowColor));
            questionBox.setTextSize(20);
            questionBox.setPadding(10, 2, 5, 2);
            questionBox.setBackgroundResource(R.drawable.row_background);
            newRow.addView(questionBox);

            answerBox = new TextView(getApplicationContext());
            answerBox.setText(answers[shuffleList[x]]);
            answerBox.setPadding(5, 2, 5, 2);
            answerBox.setTextColor(Color.parseColor(rowColor));
            answerBox.setTextSize(20);
            answerBox.setBackgroundResource(R.drawable.row_background);
            newRow.addView(answerBox);

            answerMadeBox = new TextView(getApplicationContext());
            answerMadeBox.setText(answersMade[shuffleList[x]]);
            answerMadeBox.setTextColor(Color.parseColor(rowColor));
            answerMadeBox.setTextSize(20);
            answerMadeBox.setPadding(5, 2, 5, 2);
            answerMadeBox.setBackgroundResource(R.drawable.row_background);
            newRow.addView(answerMadeBox);

            timesBox = new TextView(getApplicationContext());
            // Times are held in milliseconds and shown in seconds, e.g. 1500 becomes "1.5".
            timesBox.setText(Double.toString(times[shuffleList[x]]/1000.0));
            timesBox.setTextSize(20);
            timesBox.setPadding(5, 2, 5, 2);
            timesBox.setBackgroundResource(R.drawable.row_background);
            timesBox.setTextColor(Color.parseColor(rowColor));
            newRow.addView(timesBox);

            scoresTable.addView(newRow);
        }
        // All four arrays are written back together, once per test: a recreated screen shows the
        // rows again but does not add them to the totals a second time.
        savedTimesScore = gson.toJson(timeScores);
        savedCorrectScore = gson.toJson(correctScores);
        savedMissScore = gson.toJson(missScores);
        savedStreakScore = gson.toJson(testStreak);
        scoresEditor.putString("TIMES_SCORES",savedTimesScore);
        scoresEditor.putString("CORRECT_SCORES",savedCorrectScore);
        scoresEditor.putString("MISSED_SCORES",savedMissScore);
        scoresEditor.putString(TEST_STREAK, savedStreakScore);
        if (!recreated) {
            scoresEditor.apply();
        }
    }



    //Loads current test questions and answers
    public void loadQuestionsAndAnswers(){
        questions=res.getStringArray(R.array.questions);
        answers=res.getStringArray(R.array.answers);

        // Sets the full row count for the test type by adding one to the resource value, so a
        // value of 45 gives 46 rows.
        switch (testType){
            case "hiragana":
                max=res.getInteger(R.integer.hiraganaMax)+1;
                break;
            case "katakana":
                max=res.getInteger(R.integer.hiraganaMax)+1;
                break;
            case "combined":
                max=res.getInteger(R.integer.combinedMax)+1;
                break;
        }

        // Any length other than "All" has to be a number string and replaces the type's count,
        // e.g. "10" gives 10 rows; text that isn't a number makes parseInt throw
        // NumberFormatException.
        if (!questionsLength.equals("All")){
            max=Integer.parseInt(questionsLength);
        }
    }

    /**
     * Builds the column titles in the separate header table, in the same four-column order
     * setTable uses for its rows.
     */
    public void createHeader(){
        newRow = new TableRow(getApplicationContext());
        newRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,TableRow.LayoutParams.WRAP_CONTENT));

        questionBox = new TextView(getApplicationContext());
        questionBox.setText(R.string.ScoresQuestionHeader);
        questionBox.setGravity(Gravity.CENTER);
        questionBox.setTextSize(15);
        questionBox.setPadding(5, 2, 5, 2);
        questionBox.setTextColor(Color.WHITE);
        newRow.addView(questionBox);

        answerBox = new TextView(getApplicationContext());
        answerBox.setText(R.string.ScoresAnswerHeading);
        answerBox.setGravity(Gravity.CENTER);
        answerBox.setPadding(5, 2, 5, 2);
        answerBox.setTextColor(Color.WHITE);
        answerBox.setTextSize(15);
        newRow.addView(answerBox);

        answerMadeBox = new TextView(getApplicationContext());
        answerMadeBox.setText(R.string.ScoresYoursHeader);
        answerMadeBox.setGravity(Gravity.CENTER);
        answerMadeBox.setPadding(5, 2, 5, 2);
        answerMadeBox.setTextColor(Color.WHITE);
        answerMadeBox.setTextSize(15);
        newRow.addView(answerMadeBox);

        timesBox = new TextView(getApplicationContext());
        timesBox.setText(R.string.ScoresTimeHeader);
        timesBox.setGravity(Gravity.CENTER);
        timesBox.setPadding(6, 2, 5, 2);
        timesBox.setTextColor(Color.WHITE);
        timesBox.setTextSize(15);
        newRow.addView(timesBox);

        scoresHeader.addView(newRow);
    }

    //Back button
    public void backClick(View v){
        finish();
    }
}
