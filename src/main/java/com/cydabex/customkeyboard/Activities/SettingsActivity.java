/*
 * Lets the user choose the keyboard language from a spinner and stores the choice. countryList and
 * countryCode are parallel arrays: the spinner shows the names, and choosing position p saves
 * countryCode[p] as the language code and p as the country index. On open, the spinner is set back
 * to the stored index, so both arrays must keep the same length and order. The screen also loads a
 * banner ad, logs a screen view and closes on Done.
 */
package com.cydabex.customkeyboard.Activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.cydabex.customkeyboard.Adapters.CustomSpinnerAdapter;
import com.cydabex.customkeyboard.R;
import com.cydabex.customkeyboard.Utils.AnalyticsClass;
import com.cydabex.customkeyboard.Utils.SharedPreferencesValues;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;

public class SettingsActivity extends AppCompatActivity {
    TextView tvDefaultText, tvTransltedText, tvDefaultlanguage, tvDone;
    AnalyticsClass analyticsClass;
    SharedPreferencesValues sharedPreferencesValues;
    /**
     * These 26 display names line up by index with countryCode; for example, position 5 is English
     * and pairs with "en", and position 15 is Persian and pairs with "fa".
     */
    String[] countryList = {"Amharic", "Arabic", "Belarusian", "Bengali", "Bulgarian",
            "English", "Greek", "Gujarati", "Hebrew", "Hindi", "Kannada", "Malayalam", "Marathi",
            "Nepali", "Oriya", "Persian", "Punjabi", "Russian", "Sanskrit", "Serbian",
            "Sinhala", "Tamil", "Telugu", "Tigrinya", "Ukranian", "Urdu"
    };
    /**
     * These codes are what gets stored, looked up by the spinner position; inserting or removing
     * one here without the matching name shifts every later pairing.
     */
    String[] countryCode = {"am", "ar", "be",
            "bn", "bg", "en", "el", "gu", "he", "hi", "kn", "ml", "mr", "ne", "or", "fa",
            "pa", "ru", "sa", "sr", "si", "ta", "te", "ti", "uk", "ur"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        final Typeface typeface = Typeface.createFromAsset(getAssets(), "BubblegumSans-Regular.otf");

        Toolbar toolbar = findViewById(R.id.toolbar1);
        setSupportActionBar(toolbar);
        TextView tvActivityName = findViewById(R.id.tv_activity_name);
        tvActivityName.setText("Settings");
        tvActivityName.setTypeface(typeface);
        showBanner();

        analyticsClass = new AnalyticsClass(this);
        analyticsClass.sendScreenAnalytics(SettingsActivity.this, "Setting Activity");

        // The preferences helper must be created before initCustomSpinner, which reads the saved
        // index from it and writes to it on selection.
        sharedPreferencesValues = new SharedPreferencesValues(this);
        tvDefaultText = findViewById(R.id.tv_default_text);
        tvDefaultText.setTypeface(typeface);

        tvTransltedText = findViewById(R.id.tv_translated_text);
        tvTransltedText.setTypeface(typeface);

        tvDefaultlanguage = findViewById(R.id.tv_default_language);
        tvDone = findViewById(R.id.tv_done);
        tvDone.setTypeface(typeface);

        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done only closes the screen, because each spinner selection is already saved
                // when it happens.
                finish();
            }
        });

        initCustomSpinner();
    }

    private void initCustomSpinner() {
        Spinner spinnerCustom = findViewById(R.id.spinnerCustom);
        // The array is copied into a list for the adapter, which shows the names in the same order
        // as countryCode.
        ArrayList<String> list = new ArrayList<>(Arrays.asList(countryList));
       spinnerCustom.setAdapter(new CustomSpinnerAdapter(this,list));
       spinnerCustom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
           @Override
           public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
               // Both values are written on every selection, so the language code and the index
               // always describe the same entry.
               sharedPreferencesValues.setLanguageCode(countryCode[position]);
               sharedPreferencesValues.setCountry(position);

           }

           @Override
           public void onNothingSelected(AdapterView<?> parent) {

           }
       });

        // The listener is registered first, so if restoring the saved index triggers a selection
        // callback, it just writes the same values back.
        spinnerCustom.setSelection(sharedPreferencesValues.getCountry());

    }

    /**
     * Loads the banner the same way as the main screen, into this layout's adView.
     */
    private void showBanner(){
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice(getString(R.string.admob_banner_id))
                .build();
        adView.loadAd(adRequest);
    }
}
