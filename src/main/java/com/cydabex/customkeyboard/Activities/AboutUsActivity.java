/*
 * Shows the about-us screen; its only work is inflating the activity_about_us layout when the
 * activity is created.
 */
package com.cydabex.customkeyboard.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.cydabex.customkeyboard.R;

public class AboutUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
    }
}
