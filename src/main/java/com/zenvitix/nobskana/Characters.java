/*
 * Shows every stored character as a grid of flip cards in two tables, only one visible at a time,
 * with that character's scores on the back of each card. onCreate inflates the animators, looks up
 * the tables and reads the question and answer arrays and the JSON score arrays from the "SCORES"
 * preferences. Only after that does it build the cards, because building them indexes those
 * arrays. loadTables makes each card a FrameLayout holding a back and a front layout;
 * createCardFront and createCardBack hand those layouts over through the front and back fields.
 * All cards share one pair of flip animators, which are retargeted on each tap.
 */
package com.zenvitix.nobskana;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.gson.Gson;

public class Characters extends Activity {

    private LinearLayout front;
    private FrameLayout parentCard;
    private LinearLayout back;
    TableLayout hiraganaTable;
    TableLayout katakanaTable;
    ScrollView hiraganaScroll;
    ScrollView katakanaScroll;
    /**
     * Flip animations shared by every card; a tap is ignored while either is running, so only one
     * card flips at a time.
     */
    private AnimatorSet mSetRightOut;
    private AnimatorSet mSetLeftIn;
    /**
     * Indexed by character position 0 to 213, the same k that loadTables passes as
     * questionPosition; loadQuestionsAndAnswers replaces these initial arrays with the saved ones.
     */
    Long[] timeScores = new Long[214];
    Integer[] correctScores = new Integer[214];
    Integer[] missScores = new Integer[214];
    /**
     * Per-character streak, used with the scores to pick a card colour and shown on the back.
     */
    int[] testStreak;

    // questions
    String[] questions;
    /**
     * questions and answers are parallel arrays from resources, read at the same index as the
     * score arrays.
     */
    String[] answers;

    // resources
    Resources res;

    // constants
    public static final String TEST_TYPE = "TEST_TYPE";
    /**
     * TEST_STREAK doubles as the preference key of the streak array, which
     * MainActivity.createArrays also writes.
     */
    public static final String TEST_ANSWERS = "TEST_ANSWERS";
    public static final String TEST_LENGTH = "TEST_LENGTH";
    public static final String TEST_SHUFFLE = "TEST_SHUFFLE";
    public static final String TEST_SCORES = "TEST_SCORES";
    public static final String TEST_TIMES = "TEST_TIMES";
    public static final String TEST_STREAK = "TEST_STREAK";

    // whether the back of each card (keyed by card ID) is showing
    private SparseBooleanArray mIsBackVisible = new SparseBooleanArray();

    /**
     * Row being filled in loadTables; a new one is started after every third card.
     */
    TableRow newRow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_characters);

        // Kept in a field because loadQuestionsAndAnswers reads its string arrays.
        res = getResources();

        loadAnimations();

        hiraganaTable = findViewById(R.id.hiraganaTable);
        katakanaTable = findViewById(R.id.katakanaTable);
        hiraganaScroll = findViewById(R.id.hiraganaScroll);
        katakanaScroll = findViewById(R.id.katakanaScroll);

        // Must run before loadTables, since card creation indexes questions, answers and every
        // score array.
        loadQuestionsAndAnswers();
        loadTables();

    }

    private void loadAnimations() {
        // The casts require both animator resources to inflate to an AnimatorSet.
        mSetRightOut = (AnimatorSet)AnimatorInflater.loadAnimator(this, R.animator.out_animation);
        mSetLeftIn = (AnimatorSet)AnimatorInflater.loadAnimator(this, R.animator.in_animation);
    }

    private void loadTables() {
        // Each card is a third of the screen width minus 20 px and 80% as tall; on a 1080 px wide
        // screen that is 340 by 272 px.
        int width = (this.getResources().getDisplayMetrics().widthPixels) / 3 - 20;
        int height = (int) Math.round(width * 0.8);
        int k = 0; // char array variable
        int i = 0; // Card ID variable
        int j = 0; // Row counter var
        newRow = new TableRow(getApplicationContext());
        newRow.setLayoutParams(new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.WRAP_CONTENT));

        // IDs step by 3 because each card takes three: the frame at i, its front at i + 1 and its
        // back at i + 2, which the click handler relies on. This loop makes 107 cards (i = 0 to
        // 318, k = 0 to 106).
        for(; i < 321; i+=3) {
            parentCard = new FrameLayout(this);
            parentCard.setId(i);
            parentCard.setLayoutParams(new TableRow.LayoutParams(
                    width,
                    height));
            createCardFront(i, k);
            createCardBack(i, k);
            // Back is added before front, so the front is drawn on top and shows first.
            parentCard.addView(back);
            parentCard.addView(front);
            // Every card starts front side up; the map is keyed by the frame's ID.
            mIsBackVisible.append(i, false);
            parentCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps during a running flip are dropped because both animators are shared by
                    // all cards and are retargeted on each tap.
                    if (!mSetRightOut.isRunning() && !mSetLeftIn.isRunning())  {
                        if (!mIsBackVisible.get(v.getId()))  {
                            // Front showing: the front (ID + 1) animates out while the back (ID +
                            // 2) animates in.
                            mSetRightOut.setTarget(findViewById(v.getId() + 1));
                            mSetLeftIn.setTarget(findViewById(v.getId() + 2));
                            mSetRightOut.start();
                            mSetLeftIn.start();
                            mIsBackVisible.put(v.getId(), true);
                        }else {
                            // Back showing: the same animators run with the two sides swapped.
                            mSetRightOut.setTarget(findViewById(v.getId() + 2));
                            mSetLeftIn.setTarget(findViewById(v.getId() + 1));
                            mSetRightOut.start();
                            mSetLeftIn.start();
                            mIsBackVisible.put(v.getId(), false);
                        }
                    }
                }
            });
            newRow.addView(parentCard);
            k++;
            j++;
            // After every third card the full row is added and a new one started; for example, the
            // card with k = 5 completes the second row.
            if (j == 3) {
                j = 0;
                hiraganaTable.addView(newRow);
                newRow = new TableRow(getApplicationContext());
            }
        }
        // 107 cards fill 35 rows of three, so this adds the last row with the remaining two cards.
        hiraganaTable.addView(newRow);
        j = 0;
        // Only the row counter restarts; i and k carry on, so the second table continues both the
        // ID and the character sequences.
        newRow = new TableRow(getApplicationContext());

        // Second table: i = 321 to 639 and k = 107 to 213, reaching the last of the 214 entries of
        // each array.
        for(; i < 642; i+=3) {
            parentCard = new FrameLayout(this);
            parentCard.setId(i);
            parentCard.setLayoutParams(new TableRow.LayoutParams(
                    width,
                    height));
            createCardFront(i, k);
            createCardBack(i, k);
            parentCard.addView(back);
            parentCard.addView(front);
            mIsBackVisible.append(i, false);
            parentCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mSetRightOut.isRunning() && !mSetLeftIn.isRunning())  {
                        if (!mIsBackVisible.get(v.getId()))  {
                            mSetRightOut.setTarget(findViewById(v.getId() + 1));
                            mSetLeftIn.setTarget(findViewById(v.getId() + 2));
                            mSetRightOut.start();
                            mSetLeftIn.start();
                            mIsBackVisible.put(v.getId(), true);
                        }else {
                            mSetRightOut.setTarget(findViewById(v.getId() + 2));
                            mSetLeftIn.setTarget(findViewById(v.getId() + 1));
                            mSetRightOut.start();
                            mSetLeftIn.start();
                            mIsBackVisible.put(v.getId(), false);
                        }
                    }
                }
            });
            newRow.addView(parentCard);
            k++;
            j++;
            if (j == 3) {
                j = 0;
                katakanaTable.addView(newRow);
                newRow = new TableRow(getApplicationContext());
            }
        }
        // Adds the final partial row, which again holds two cards.
        katakanaTable.addView(newRow);
        newRow = new TableRow(getApplicationContext());
        // The second table and its scroll view start hidden until showKatakana reveals them.
        katakanaTable.setVisibility(View.GONE);
        katakanaScroll.setVisibility(View.GONE);
    }

    /**
     * Reads the arrays that MainActivity.createArrays stores as JSON under "TIMES_SCORES",
     * "CORRECT_SCORES", "MISSED_SCORES" and TEST_STREAK; the keys must match those writes. Each
     * fromJson result replaces the matching field array.
     */
    public void loadQuestionsAndAnswers() {
        // load shared preferences
        final SharedPreferences savedVariables = getSharedPreferences("SCORES", MODE_PRIVATE);

        // load questions and answers
        questions = res.getStringArray(R.array.questions);
        answers = res.getStringArray(R.array.answers);

        // gson converters
        Gson gson = new Gson();

        // create time score array
        String retrievedTimes = savedVariables.getString("TIMES_SCORES", "");
        timeScores = gson.fromJson(retrievedTimes, Long[].class);

        // create correct score array
        String retrievedCorrect = savedVariables.getString("CORRECT_SCORES", "");
        correctScores = gson.fromJson(retrievedCorrect, Integer[].class);

        // create missed score array
        String retrievedMiss = savedVariables.getString("MISSED_SCORES", "");
        missScores = gson.fromJson(retrievedMiss, Integer[].class);

        // create streak array
        String retrievedTestStreak = savedVariables.getString(TEST_STREAK, "");
        testStreak = gson.fromJson(retrievedTestStreak, int[].class);

    }

    /**
     * Creates the front of a card, showing the question
     */
    public void createCardFront(int position, int questionPosition) {
        TextView questionBox;

        // create card
        questionBox = new TextView(this);
        // The layout is left in the front field for loadTables to add, and each call overwrites
        // it, so it must be added before the next card is built. Its ID of position + 1 is what
        // the click handler looks up.
        front = new LinearLayout(this);
        front.setOrientation(LinearLayout.VERTICAL);
        front.setId(position + 1);
        front.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        front.setGravity(Gravity.CENTER);

        // set background of card
        if (correctScores[questionPosition] >= missScores[questionPosition])  {
            if ((testStreak[questionPosition] < 3 && // if streak is smaller than 3
                    correctScores[questionPosition] - missScores[questionPosition] < 5) || // and correct-miss is smaller than 5
                    testStreak[questionPosition] >= 25)  {
                if (testStreak[questionPosition] >= 25)
                    front.setBackgroundResource(R.drawable.card_background_purple);
                else
                    front.setBackgroundResource(R.drawable.card_background);
            }
            else {
                front.setBackgroundResource(R.drawable.card_background_green);
            }
        }
        else {
            // More misses than correct: red once misses lead by more than 3 (6 missed, 2 correct),
            // yellow otherwise (3 missed, 1 correct).
            if (missScores[questionPosition] - correctScores[questionPosition] > 3) {
                front.setBackgroundResource(R.drawable.card_background_red);
            }
            else {
                front.setBackgroundResource(R.drawable.card_background_yellow);
            }
        }

        // create question
        questionBox.setTextColor(Color.parseColor("BLACK"));
        questionBox.setTypeface(null, Typeface.BOLD);
        questionBox.setText(questions[questionPosition]);
        // A one-character question gets size 63 and anything longer gets 55.
        if (questionBox.length() < 2)
            questionBox.setTextSize(63);
        else
            questionBox.setTextSize(55);
        questionBox.setGravity(Gravity.CENTER);

        // add to card
        front.addView(questionBox);
    }

    /**
     * Builds the hidden side of a card: the question with its answer and the stored counts, in the
     * back field with ID position + 2. It picks its background by the same colour rule as the
     * front, using the back drawables.
     */
    public void createCardBack(int position, int questionPosition) {
        TextView correctBox;
        TextView missedBox;
        TextView streakBox;
        TextView timesBox;
        TextView questionBox;

        // create card views
        questionBox = new TextView(this);
        correctBox = new TextView(this);
        missedBox = new TextView(this);
        streakBox = new TextView(this);
        timesBox = new TextView(this);

        back = new LinearLayout(this);
        back.setId(position + 2);
        back.setOrientation(LinearLayout.VERTICAL);

        // set background of card
        if (correctScores[questionPosition] >= missScores[questionPosition])  {
            if ((testStreak[questionPosition] < 3 && // if streak is smaller than 3
                    correctScores[questionPosition] - missScores[questionPosition] < 5) || // and correct-miss is smaller than 5
                    testStreak[questionPosition] >= 25)  {
                if (testStreak[questionPosition] >= 25)
                    back.setBackgroundResource(R.drawable.card_background_back_purple);
                else
                    back.setBackgroundResource(R.drawable.card_background_back);
            }
            else {
                back.setBackgroundResource(R.drawable.card_background_back_green);
            }
        }
        else {
            if (missScores[questionPosition] - correctScores[questionPosition] > 3) {
                back.setBackgroundResource(R.drawable.card_background_back_red);
            }
            else {
                back.setBackgroundResource(R.drawable.card_background_back_yellow);
            }
        }
        back.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        back.setGravity(Gravity.CENTER);

        questionBox.setText(questions[questionPosition] + "   |   " + answers[questionPosition]);
        questionBox.setTextColor(Color.parseColor("BLACK"));
        questionBox.setGravity(Gravity.CENTER);
        questionBox.setTextSize(15);
        correctBox.setText("Times Correct: " + Integer.toString(correctScores[questionPosition]));
        correctBox.setTextColor(Color.parseColor("BLACK"));
        correctBox.setGravity(Gravity.CENTER);
        correctBox.setTextSize(10);
        missedBox.setText("Times Missed: " + Integer.toString(missScores[questionPosition]));
        missedBox.setTextColor(Color.parseColor("BLACK"));
        missedBox.setGravity(Gravity.CENTER);
        missedBox.setTextSize(10);
        streakBox.setText("Current Streak: " + Integer.toString(testStreak[questionPosition]));
        streakBox.setTextColor(Color.parseColor("BLACK"));
        streakBox.setGravity(Gravity.CENTER);
        streakBox.setTextSize(10);
        // Times are stored in milliseconds and shown in seconds, so 1250 is shown as 1.25.
        timesBox.setText("Fastest Time: " + Double.toString((double) timeScores[questionPosition] / 1000));
        timesBox.setTextColor(Color.parseColor("BLACK"));
        timesBox.setGravity(Gravity.CENTER);
        timesBox.setTextSize(10);
        back.addView(questionBox);
        back.addView(correctBox);
        back.addView(missedBox);
        back.addView(streakBox);
        back.addView(timesBox);

    }

    /**
     * showHiragana and showKatakana toggle both a table and its scroll view, so one card set is
     * visible at a time.
     */
    public void showHiragana(View v) {
        hiraganaScroll.setVisibility(View.VISIBLE);
        hiraganaTable.setVisibility(View.VISIBLE);
        katakanaTable.setVisibility(View.GONE);
        katakanaScroll.setVisibility(View.GONE);
    }

    public void showKatakana(View v) {
        hiraganaTable.setVisibility(View.GONE);
        hiraganaScroll.setVisibility(View.GONE);
        katakanaScroll.setVisibility(View.VISIBLE);
        katakanaTable.setVisibility(View.VISIBLE);
    }

    /**
     * Closes this screen, returning to the activity beneath it.
     */
    public void backClick(View view) {
        finish();
    }
}
