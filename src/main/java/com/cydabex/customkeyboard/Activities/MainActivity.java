/*
 * Hosts the keyboard app's launcher screen. It styles the toolbar title with an asset font, loads
 * a banner ad and reports a screen view. It wires image buttons to the system input method
 * settings, the input method picker, a help dialog, the about screen and the app's store page. The
 * rate button and the back-button dialog both open the store the same way: first a market: scheme
 * intent, then a web URL, with packageName filled from getPackageName() just before use. The
 * analytics field is set in onCreate before the click handlers that call it can run.
 */
package com.cydabex.customkeyboard.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cydabex.customkeyboard.R;
import com.cydabex.customkeyboard.Utils.AnalyticsClass;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity {

    ImageView tvDefaultKeyboard, tvTestHere;
    ImageView tvLanguageSetting;
    AnalyticsClass analyticsClass;
    ImageView rateus;
    public String packageName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The font is read from assets once per onCreate and shared by the title; createFromAsset
        // throws if the asset file is absent.
        final Typeface typeface = Typeface.createFromAsset(getAssets(), "BubblegumSans-Regular.otf");

        Toolbar toolbar = findViewById(R.id.toolbar1);
        setSupportActionBar(toolbar);
        TextView tvActivityName = findViewById(R.id.tv_activity_name);
        tvActivityName.setText(R.string.ime_name);
        tvActivityName.setTypeface(typeface);

        TextView tvExtra = findViewById(R.id.tv_extra);
        // The toolbar's extra text view is hidden on this screen, while the about and rate icons
        // are made visible.
        tvExtra.setVisibility(View.GONE);

        ImageView aboutUs = findViewById(R.id.iv_about_us);
        rateus = findViewById(R.id.rateus);
        rateus.setVisibility(View.VISIBLE);
        aboutUs.setVisibility(View.VISIBLE);

        rateus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The package id is read on each click, so both the market and the web fallback
                // point at this app's own listing.
                packageName = getPackageName();
                // If no app handles the market scheme, startActivity throws
                // ActivityNotFoundException, which the generic catch turns into the web URL
                // attempt.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=" + packageName));
                    startActivity(intent);
                } catch (Exception e) {
                    try {
                        Uri uri = Uri.parse("https://market.android.com/details?id=" + packageName);
                        Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent1);
                        // Only the web fallback path closes this activity; a successful market
                        // launch leaves it on the back stack.
                        finish();
                    } catch (Exception e1) {
                        // Reached only when neither the market nor the web intent resolves to an
                        // app.
                        Toast.makeText(MainActivity.this, "No Application Found to open link", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        aboutUs.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, AboutUsActivity.class);
                startActivity(intent);
            }
        });
        showBanner();

        //Init analytics
        analyticsClass = new AnalyticsClass(MainActivity.this);
        // The analytics instance must exist before the language and picker click handlers below,
        // which both send events through it.
        analyticsClass.sendScreenAnalytics(MainActivity.this, "Main Activity");

        tvLanguageSetting = findViewById(R.id.tv_lang_setting);
        tvDefaultKeyboard = findViewById(R.id.tv_default_keyboard);
        tvTestHere = findViewById(R.id.tv_test);
        tvTestHere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this);
                alertDialog.setNegativeButton("Dismiss", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                // The help layout is inflated with no parent, and the dialog supplies its
                // container; the only button is Dismiss.
                alertDialog.setView(getLayoutInflater().inflate(R.layout.custom_aleartdialog, null));
                alertDialog.show();
            }
        });
        tvLanguageSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analyticsClass.sendEventAnalytics("Language Setting", "Tapped");
                // Opens the system screen where the user enables this keyboard among the installed
                // input methods.
                startActivityForResult(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), 0);
            }
        });
        tvDefaultKeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analyticsClass.sendEventAnalytics("Choose input Language", "Tapped");
                ((InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE)).showInputMethodPicker();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so Back never closes the screen directly; only the
        // dialog's buttons can finish it.
        this.packageName = getPackageName();

        final AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle("Rate Us");
        builder.setMessage("We value your feedback, please let us know what do you feel about this app.");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=" + packageName));
                    startActivity(intent);
                } catch (Exception e) {
                    try {
                        Uri uri = Uri.parse("https://market.android.com/details?id=" + packageName);
                        Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent1);
                        // This repeats the rate button's two-step store launch, closing the
                        // activity only after the web fallback.
                        finish();
                    } catch (Exception e1) {
                        Toast.makeText(MainActivity.this, "No Application Found to open link",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        builder.setNegativeButton("Later", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                // Later dismisses the dialog and then closes the screen, which is the normal exit
                // path from Back.
                finish();
            }
        });
        // The dialog stays cancelable by default, so tapping outside it dismisses it and leaves
        // the activity open.
        builder.create().show();
    }

    /**
     * Loads a banner into the layout's adView; it must run after setContentView so findViewById
     * can find the view.
     */
    private void showBanner() {
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice(getString(R.string.admob_banner_id))
                .build();
        adView.loadAd(adRequest);
    }
}
