/*
 * Robolectric tests for SettingsActivity's language spinner and how its choice is kept in the
 * keyboard_settings preferences. open() builds the activity and idles the looper so the spinner's
 * first selection callback has run. saved() reads the same file that SharedPreferencesValues
 * writes, using its raw key names, so renaming a key there breaks these tests.
 */
package com.cydabex.customkeyboard.Activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.cydabex.customkeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private static SettingsActivity open() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Spinner selection callbacks are posted, so without idling the first-start save would not
        // be stored yet.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static SharedPreferences saved(Context context) {
        return context.getSharedPreferences("keyboard_settings", Context.MODE_PRIVATE);
    }

    @Test
    public void opens() {
        SettingsActivity activity = open();
        TextView title = activity.findViewById(R.id.tv_activity_name);
        assertEquals("Settings", title.getText().toString());
        assertEquals(MainActivityTest.FONT, shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
        Spinner spinner = activity.findViewById(R.id.spinnerCustom);
        // Twenty-six languages, with Amharic at position 0.
        assertEquals(26, spinner.getAdapter().getCount());
        assertEquals("Amharic", spinner.getSelectedItem());
        assertTrue(MainActivityTest.logged("AdView", "loadAd"));
        assertTrue(MainActivityTest.logged("Tracker", "screen Setting Activity"));
    }

    @Test
    public void firstStartSavesFirstLanguage() {
        SettingsActivity activity = open();
        // With no saved country, index 0 is selected and stored as code "am" with country 0; the
        // -1 default proves the value was written.
        assertEquals("am", saved(activity).getString("language_code", null));
        assertEquals(0, saved(activity).getInt("country", -1));
    }

    @Test
    public void pickedLanguageIsSavedAndShownAgain() {
        SettingsActivity activity = open();
        ((Spinner) activity.findViewById(R.id.spinnerCustom)).setSelection(9);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hi", saved(activity).getString("language_code", null));
        assertEquals(9, saved(activity).getInt("country", -1));
        // A second activity reads country 9 back from the same preferences and selects Hindi
        // again.
        Spinner again = open().findViewById(R.id.spinnerCustom);
        assertEquals("Hindi", again.getSelectedItem());
    }

    @Test
    public void doneCloses() {
        SettingsActivity activity = open();
        activity.findViewById(R.id.tv_done).performClick();
        assertTrue(activity.isFinishing());
    }
}
