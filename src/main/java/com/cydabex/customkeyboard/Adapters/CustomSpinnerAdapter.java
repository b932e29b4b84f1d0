/*
 * Feeds a list of strings to a spinner, using Android's stock one-line item and drop-down row
 * layouts.
 */
package com.cydabex.customkeyboard.Adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Shows each language name in the settings spinner.
 */
public class CustomSpinnerAdapter extends ArrayAdapter<String> {

    public CustomSpinnerAdapter(Context context, ArrayList<String> languages) {
        super(context, android.R.layout.simple_spinner_item, languages);
        // Without this call the open drop-down would reuse the compact closed-item layout passed
        // to the constructor.
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
