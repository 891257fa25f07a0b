/*
 * Lets the user change five on/off options and a test length, stored in the app's default shared
 * preferences. onCreate reads the question-size choices and finds the views, then loadSettings
 * copies the stored values into them. settingsSaveClick writes all six back in one apply and
 * closes the screen, while settingsCancelClick closes it without writing. sendEmail opens a
 * chooser for a message to the contact address.
 */
package com.zenvitix.nobskana;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

public class Settings extends Activity {
    //Settings
    public static final String SETTINGS_ADS="SETTINGS_ADS";
    public static final String SETTINGS_CORRECT="SETTINGS_CORRECT";
    public static final String SETTINGS_LEFT="SETTINGS_LEFT";
    public static final String SETTINGS_VIBRATE="SETTINGS_VIBRATE";
    public static final String SETTINGS_PERCENTAGE="SETTINGS_PERCENTAGE";
    public static final String SETTINGS_LENGTH="SETTINGS_LENGTH";

    SharedPreferences settings;
    Resources res;

    String[] questionsList;
    CheckBox adsBox, vibrateBox, correctBox, percentageBox, leftBox;
    Spinner questionsLengthSpinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        res=getResources();
        // loadSettings matches questionsList by position against the spinner, so its order is
        // expected to match the spinner's entries.
        questionsList=res.getStringArray(R.array.questionSize);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        settings= PreferenceManager.getDefaultSharedPreferences(this);

        adsBox=findViewById(R.id.adsCheck);
        percentageBox=findViewById(R.id.percentageCheck);
        leftBox=findViewById(R.id.leftCheck);
        vibrateBox=findViewById(R.id.vibrateCheck);
        correctBox=findViewById(R.id.correctCheck);
        questionsLengthSpinner=findViewById(R.id.questionsSpinner);

        loadSettings();
    }

    //Saves settings and closes activity
    public void settingsSaveClick(View v){
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(SETTINGS_ADS,adsBox.isChecked());
        editor.putBoolean(SETTINGS_PERCENTAGE,percentageBox.isChecked());
        editor.putBoolean(SETTINGS_LEFT,leftBox.isChecked());
        editor.putBoolean(SETTINGS_CORRECT,correctBox.isChecked());
        editor.putBoolean(SETTINGS_VIBRATE,vibrateBox.isChecked());
        // The length is saved as the item's text rather than its position, e.g. "All" or "10";
        // loadSettings finds it again by string equality.
        editor.putString(SETTINGS_LENGTH, questionsLengthSpinner.getSelectedItem().toString());
        editor.apply();
        finish();
    }

    //Closes activity without saving settings
    public void settingsCancelClick(View v){
        finish();
    }

    public void loadSettings(){
        //Setup checkboxes
        adsBox.setChecked(settings.getBoolean(SETTINGS_ADS, true));
        percentageBox.setChecked(settings.getBoolean(SETTINGS_PERCENTAGE, true));
        leftBox.setChecked(settings.getBoolean(SETTINGS_LEFT, true));
        correctBox.setChecked(settings.getBoolean(SETTINGS_CORRECT, true));
        vibrateBox.setChecked(settings.getBoolean(SETTINGS_VIBRATE, true));
        // If no entry matches, as before the first save when the default is empty, the spinner
        // keeps its starting selection.
        for (int x=0;x<questionsList.length;x++){
            if (questionsList[x].equals(settings.getString(SETTINGS_LENGTH,""))){
                questionsLengthSpinner.setSelection(x);
            }
        }
    }

    //Opens an email chooser addressed to the contact address
    public void sendEmail(View v){
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("plain/text");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{getString(R.string.ToEmail)});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.EmailSubject));
        // The chooser is shown with an empty title.
        startActivity(Intent.createChooser(emailIntent, ""));
    }
}
