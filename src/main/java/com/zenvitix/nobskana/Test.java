package com.zenvitix.nobskana;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public class Test extends Activity {
    /**
     * Number of characters available (katakana and hiragana)
     */
    int size = 214;
    /**
     * Name of the TEST_TYPE Extra object in the Intent used to start this activity
     */
    public static final String TEST_TYPE = "TEST_TYPE";
    /**
     * Name of the TEST_SCORES Extra object in the Intent used to start the Scores activity
     */
    public static final String TEST_SCORES = "TEST_SCORES";
    /**
     * Name of the TEST_ANSWERS Extra object in the Intent used to start the Scores activity
     */
    public static final String TEST_ANSWERS = "TEST_ANSWERS";
    /**
     * Name of the TEST_TIMES Extra object in the Intent used to start the Scores activity
     */
    public static final String TEST_TIMES = "TEST_TIMES";
    /**
     * Name of the TEST_SHUFFLE Extra object in the Intent used to start the Scores activity
     */
    public static final String TEST_SHUFFLE = "TEST_SHUFFLE";
    /**
     * Name of the TEST_LENGTH Extra object in the Intent used to start the Scores activity
     */
    public static final String TEST_LENGTH = "TEST_LENGTH";
    /**
     * Preference key of the SETTINGS_LENGTH user setting
     */
    public static final String SETTINGS_LENGTH = "SETTINGS_LENGTH";

    /**
     * Preference key of the SETTINGS_VIBRATE user setting
     */
    public static final String SETTINGS_VIBRATE = "SETTINGS_VIBRATE";

    /**
     * Preference key of the SETTINGS_CORRECT user setting
     */
    public static final String SETTINGS_CORRECT = "SETTINGS_CORRECT";
    /**
     * Preference key of the SETTINGS_LEFT user setting
     */
    public static final String SETTINGS_LEFT = "SETTINGS_LEFT";

    /**
     * Preference key of the SETTINGS_ADS user setting
     */
    public static final String SETTINGS_ADS = "SETTINGS_ADS";

    /**
     * Preference key of the SETTINGS_PERCENTAGE user setting
     */
    public static final String SETTINGS_PERCENTAGE = "SETTINGS_PERCENTAGE";

    /**
     * Whether to show the percentage correct or not
     */
    boolean showPercentage = true;

    /**
     * Whether to show the number of questions left
     */
    boolean showLeft = true;

    /**
     * whether to show the correct answer after a failed attempt
     */
    boolean showCorrect = true;

    /**
     * Whether to vibrate after a wrong answer or not
     */
    boolean doVibrate = true;

    /**
     * Whether to serve ads or not
     */
    boolean serveAds = true;

    /**
     * Length of the quiz (A number for a number or else the keyword "All"
     */
    String questionsLength;

    SharedPreferences settings;

    /**
     * Which type of test was selected (hiragana, katakana, or combined)
     */
    String testType;
    /**
     * Array containing all possible question (kana) possibilities
     */
    String[] questions;
    /**
     * Array containing all possible answer (romaji) possibilities
     */
    String[] answers;
    /**
     * Array to store whether the users made correct choices or not.
     */
    boolean[] choicesMade;
    /**
     * Array containing all the answer choices the user has made
     */
    String[] answersMade;
    /**
     * The smallest array index currently accessible to users
     */
    int min;
    /**
     * The largest array index currently accessible to users
     */
    int max;
    /**
     * The list of answer choices shuffled randomly.
     */
    int[] shuffledList;
    /**
     * The number of questions asked in this test.
     */
    int shuffleSize;
    /**
     * An array containing information about the time the user spent to answer each particular question
     */
    long[] times;
    /**
     * The time when the particular question was rendered.
     */
    long startTime;
    /**
     * Vibration service to alert the user to an incorrect answer
     */
    Vibrator vibrator;
    /**
     * The question text view in the app
     */
    TextView question;
    /**
     * The answer text view in the app (where the user places their answer)
     */
    EditText answer;
    /**
     * The answer status textview (where success/failure is listed)
     */
    TextView answerStatus;

    /**
     * The current question being asked
     */
    String currentQuestion;
    /**
     * The answer to the current question
     */
    String currentAnswer;

    /**
     * Tracks where we are along the list of questions
     */
    int current;
    /**
     * Current total number of correct answers
     */
    int total;
    /**
     * Resources object
     */
    Resources res;

    /**
     * Advertisement view
     */
    private AdView mAdView;

    /*
     * SharedPreferences editor
     */
    private SharedPreferences.Editor editor;
    SharedPreferences savedData;

    /**
     * Responsible for tracking typed characters providing us with the information we need
     */
    private final TextWatcher answerwatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // The answer is judged only once its length equals the expected romaji length, so
            // there is no submit button. Clearing the field below fires this callback again with
            // length 0, which does not match a non-empty answer.
            if (currentAnswer != null && answer.length() == currentAnswer.length()) {
                checkAnswer();
                answer.setText("");
                // current is a position in shuffledList, not a character index. The test ends
                // after position shuffleSize - 1, so with a length setting of "10" only the first
                // 10 shuffled entries are asked.
                if(current < shuffleSize -1) {
                    current++;
                    getQuestion();
                } else {

                    // The result arrays are indexed by character, not by question order.
                    // shuffledList and questionsLength are passed along so the Scores activity can
                    // tell which characters were asked.
                    Intent intent = new Intent(Test.this.getApplicationContext(),Scores.class);
                    intent.putExtra(TEST_ANSWERS,answersMade);
                    intent.putExtra(TEST_SCORES,choicesMade);
                    intent.putExtra(TEST_TYPE,testType);
                    intent.putExtra(TEST_TIMES,times);
                    intent.putExtra(TEST_LENGTH,questionsLength);
                    intent.putExtra(TEST_SHUFFLE,shuffledList);
                    startActivity(intent);
                    // finish() removes this activity, so back navigation from Scores does not
                    // return to a completed test.
                    finish();
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // Any test saved by an earlier instance is discarded here. onResume runs after onCreate
        // and would otherwise reload that stale state over this new test.
        clearState();
        loadUserSettings();

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        Intent intent = getIntent();
        testType = intent.getStringExtra(TEST_TYPE);

        if(serveAds) {
            //AdView ads //////////
            mAdView = findViewById(R.id.adView); //must specify which adView....Banner, or Full screen
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(adRequest);
        }

        question = findViewById(R.id.question);
        answer = findViewById(R.id.answer);
        answerStatus = findViewById(R.id.answerStatus);
        res = this.getResources();

        loadQuestionsAndAnswers();

        answer.addTextChangedListener(answerwatcher);

        getQuestion();

    }

    /**
     * Function to load up the necessary questions and answers if this is a new test
     */
    public void loadQuestionsAndAnswers() {

        questions = res.getStringArray(R.array.questions);
        answers = res.getStringArray(R.array.answers);

        // Only "hiragana", "katakana" and "combined" set the range and size. Any other value
        // leaves min, max and shuffleSize at 0.
        switch(testType) {
            case "hiragana":
                min = res.getInteger(R.integer.hiraganaMin);
                max = res.getInteger(R.integer.hiraganaMax);
                shuffleSize = 107;
                break;
            case "katakana":
                min = res.getInteger(R.integer.katakanaMin);
                max = res.getInteger(R.integer.katakanaMax);
                shuffleSize = 107;
                break;
            case "combined":
                min = res.getInteger(R.integer.combinedMin);
                max = res.getInteger(R.integer.combinedMax);
                shuffleSize = size;
                break;
        }

        // The list is sized for the full character range. It is allocated before shuffleSize is
        // trimmed, so the whole range is shuffled and only a prefix is asked.
        shuffledList = new int[shuffleSize]; //List of possible answers in shuffled order
        // These arrays hold one slot per character (size = 214) and are indexed by the character's
        // position in the questions/answers resources, not by question order.
        answersMade = new String[size];
        choicesMade = new boolean[size];

        //if questionsLength = "All", it will remain all answer choices, otherwise it will
        //Get trimmed to the specified by the user size
        if(!questionsLength.equals("All")) {
            // A numeric length only shortens how many shuffled entries are asked; it must not
            // exceed the range loaded above. For example, "20" on a hiragana test asks 20 of the
            // 107 shuffled characters.
            shuffleSize = Integer.parseInt(questionsLength);
        }

        times = new long[size];

        int k = 0;
        // The range is inclusive, so max - min + 1 entries are written. That count must not exceed
        // the shuffleSize chosen in the switch.
        for(int i = min; i <= max; i++) {

            shuffledList[k] = i;
            k++;
        }

        shuffleArray(shuffledList);

        answer.getText().clear();
    }//end of loadQuestionsAndAnswers method

    /**
     * Function to obtain the next question and set up the trackers
     */
    public void getQuestion() {

        Log.d("Current Number", "*************************************" + Integer.toString(current));

        // shuffledList maps the current position to a character index shared by the questions and
        // answers arrays.
        question.setText(questions[shuffledList[current]]);
        // The elapsed time for this question is measured from when it is shown until checkAnswer
        // runs.
        startTime = System.currentTimeMillis();  //note the start time

        currentQuestion = questions[shuffledList[current]];
        currentAnswer = answers[shuffledList[current]];
    }

    /**
     * Function to check the answer typed
     */
    public void checkAnswer() {

        String answerStatusValue = "";
        // Counts the questions remaining after this one. For example, with shuffleSize 10 and
        // current 0, it reports 9 left.
        int left = shuffleSize - current - 1;

        // Results are stored at the character index, so the Scores activity can look them up by
        // character.
        times[shuffledList[current]] = System.currentTimeMillis() - startTime; //Perceived time dif
        answersMade[shuffledList[current]] = answer.getText().toString();

        if(answer.getText().toString().equals(currentAnswer)) { //if you get it right

            choicesMade[shuffledList[current]] = true;
            answerStatus.setTextColor(Color.WHITE);

            if(showCorrect) {
                answerStatusValue = currentAnswer + "-" + currentQuestion;
            }

            if(showPercentage) {
                // This runs before total++, so the figure reflects earlier questions only: total
                // correct out of current already answered. For example, total 3 and current 4
                // gives 75.
                int percentage = (int) (((float)total / (float)(current)) * 100);
                answerStatusValue = answerStatusValue + "   Total correct: " + Double.toString(percentage);
            }

            if(showLeft) {
                answerStatusValue = answerStatusValue + " Questions left: " + Integer.toString(left);
            }

            answerStatus.setText(answerStatusValue);
            // The count is incremented after the status text is built, so the current answer
            // appears in the next percentage.
            total++;

        } else { //if you get it wrong render appropriate penalty (e. g. vibrate)

            choicesMade[shuffledList[current]] = false;

            if(doVibrate) {
                // Vibrates for 500 milliseconds on a wrong answer.
                vibrator.vibrate(500);
            }

            answerStatus.setTextColor(Color.RED);

            if(showCorrect) {
                answerStatusValue = "INCORRECT: " + currentAnswer + "-" + currentQuestion;
            }

            if(showPercentage) {
                // This uses the same ratio as the correct branch; total is not incremented on a
                // wrong answer.
                int percentage = (int) (((float)total / (float)(current)) * 100);
                answerStatusValue = answerStatusValue + "   Total correct: " + Double.toString(percentage);
            }

            if(showLeft) {
                answerStatusValue = answerStatusValue + " Questions left: " + Integer.toString(left);
            }

            answerStatus.setText(answerStatusValue);
        }
    }//end of checkAnswer method

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        // State is written before super.onPause() so that onResume can restore the test in
        // progress.
        saveState();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
        // This runs after onCreate on every start. It restores only when saveState set "Reload" to
        // true.
        reloadState();
    }
    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        // Saved progress is wiped when the activity is destroyed, so a closed test is never
        // resumed.
        clearState();
        super.onDestroy();
    }

    /**
     * Save the current state of the activity
     */
    public void saveState() {

        // These keys are separate from the SETTINGS_* keys, so saving or clearing test state
        // leaves user settings untouched.
        savedData = PreferenceManager.getDefaultSharedPreferences(this);
        editor = savedData.edit();
        Gson gson = new Gson();

        String savedQuestions =  gson.toJson(questions);
        String savedAnswers =  gson.toJson(answers);
        String savedChoicesMade =  gson.toJson(choicesMade);
        String savedanswersMade =  gson.toJson(answersMade);
        String savedShuffleList =  gson.toJson(shuffledList);
        String savedTimes =  gson.toJson(times);


        editor.putString("Questions", savedQuestions);
        editor.putString("Answers", savedAnswers);
        editor.putString("ChoicesMade", savedChoicesMade);
        editor.putString("ShuffleList",savedShuffleList);
        editor.putString("CurrentAnswer",currentAnswer);
        editor.putString("CurrentQuestion", currentQuestion);
        editor.putString("AnswerStatus", answerStatus.getText().toString());
        editor.putString("AnswersMade", savedanswersMade);
        editor.putString("Times", savedTimes);
        editor.putString("TestType",testType);
        editor.putInt("Current", current);
        editor.putInt("Total", total);
        editor.putInt("Min", min);
        editor.putInt("Max", max);
        editor.putInt("ShuffleSize", shuffleSize);
        editor.putInt("Size", size);
        // This flag tells reloadState that the keys above hold a test to restore.
        editor.putBoolean("Reload", true);
        editor.putBoolean("ServeAds", serveAds);
        editor.putBoolean("ShowPercentage", showPercentage);
        editor.putBoolean("ShowLeft",showLeft);
        editor.putBoolean("ShowCorrect", showCorrect);
        editor.apply();
    }
    /**
     * Reload a saved state of the activity
     */
    public void reloadState() {

        savedData = PreferenceManager.getDefaultSharedPreferences(this);
        Gson gson = new Gson();
        // "Reload" defaults to false, so nothing is restored when no state was saved or it was
        // cleared.
        boolean resume = savedData.getBoolean("Reload",false);

        if(resume) {

            currentAnswer = savedData.getString("CurrentAnswer","");
            currentQuestion = savedData.getString("CurrentQuestion", "");
            // doVibrate and questionsLength are not stored here. They keep the values read by
            // loadUserSettings.
            testType = savedData.getString("TestType","");
            question.setText(currentQuestion);
            questions = gson.fromJson(savedData.getString("Questions", ""), String[].class);
            answers = gson.fromJson(savedData.getString("Answers", ""), String[].class);
            choicesMade = gson.fromJson(savedData.getString("ChoicesMade", ""), boolean[].class);
            answersMade = gson.fromJson(savedData.getString("AnswersMade", ""), String[].class);
            times = gson.fromJson(savedData.getString("Times", ""), long[].class);
            shuffledList = gson.fromJson(savedData.getString("ShuffleList", ""), int[].class);

            current = savedData.getInt("Current", 0);
            total = savedData.getInt("Total", 0);

            min = savedData.getInt("Min", 0);
            max = savedData.getInt("Max", 0);
            shuffleSize = savedData.getInt("ShuffleSize",0);
            size = savedData.getInt("Size", 0);
            serveAds = savedData.getBoolean("ServeAds", true);
            showPercentage = savedData.getBoolean("ShowPercentage", true);
            showLeft = savedData.getBoolean("ShowLeft", true);
            showCorrect = savedData.getBoolean("ShowCorrect",true);
            answerStatus.setText(savedData.getString("AnswerStatus", ""));
            // The timer restarts so that time spent away from the activity is not counted for the
            // current question.
            startTime = System.currentTimeMillis();
            // Clearing after reading makes the restore one-shot. The next pause writes fresh state
            // again.
            clearState();
        }
    }

    /**
     * Clear a saved state of the activity
     */
    public void clearState() {

        savedData = PreferenceManager.getDefaultSharedPreferences(this);

        editor = savedData.edit();
        editor.putString("Questions", "");
        editor.putString("Answers", "");
        editor.putString("ChoicesMade", "");
        // Array fields are serialized as JSON strings, so clearing stores an empty string in each
        // array key.
        editor.putString("AnswersMade", ""); //anything that is an array must be cleared as shown here
        editor.putString("ShuffleList", "");
        editor.putString("CurrentAnswer","");
        editor.putString("CurrentQuestion","");
        editor.putString("AnswerStatus","");
        editor.putString("TestType", "");
        editor.putInt("Current", 0);
        editor.putInt("Total", 0);
        editor.putBoolean("Reload", false);
        editor.putInt("Min", 0);
        editor.putInt("Max", 0);
        editor.putInt("ShuffleSize", 0);
        editor.putInt("Size", 0);
        // These test-state flags are stored under their own keys and are reset to false here. The
        // user's SETTINGS_* preferences are not changed.
        editor.putBoolean("ServeAds", false);
        editor.putBoolean("ShowPercentage", false);
        editor.putBoolean("ShowLeft",false);
        editor.putBoolean("ShowCorrect",false);
        editor.apply();
    }

    /**
     * Close the test when the back button is pressed
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The activity is finished before the super call, so back always closes the test.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Method for loading up the user imposed settings
     */
    public void loadUserSettings() {

        settings = PreferenceManager.getDefaultSharedPreferences(this);
        serveAds = settings.getBoolean(SETTINGS_ADS, true);
        showPercentage = settings.getBoolean(SETTINGS_PERCENTAGE, true);
        showLeft = settings.getBoolean(SETTINGS_LEFT, true);
        showCorrect = settings.getBoolean(SETTINGS_CORRECT, true);
        doVibrate = settings.getBoolean(SETTINGS_VIBRATE,true);
        // The default "All" asks every character in the selected range. Any other value must parse
        // as an integer.
        questionsLength = settings.getString(SETTINGS_LENGTH,"All");
    }

    /**
     * Function to shuffle an array of integers in place
     */
    public void shuffleArray(int[] array) {

        Random rnd = ThreadLocalRandom.current();

        // This is a Fisher–Yates shuffle. Index 0 is never picked as i because by then it has
        // nothing left to swap with.
        for (int i = array.length - 1; i > 0; i--) {

            // The bound i + 1 includes i itself, so an element may stay in place. This keeps every
            // permutation equally likely.
            int index = rnd.nextInt(i + 1);
            // Simple swap
            int temp = array[index];
            array[index] = array[i];
            array[i] = temp;
        }
    }
}
