/*
 * Robolectric tests that drive MainActivity through its buttons and back press, then check the
 * intents, dialogs, toasts and log lines that result. Each test gets a fresh, fully set-up
 * activity, and click() idles the main looper so posted work and dialog dismissals finish before
 * assertions. Ad and analytics calls are checked only through the log lines that AdView and
 * Tracker write, matched by prefix in logged(), which SettingsActivityTest also uses.
 */
package com.cydabex.customkeyboard.Activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.cydabex.customkeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The first link the rate-us paths try; WEB is opened instead when nothing handles MARKET.
     */
    private static final String MARKET = "market://details?id=com.cydabex.customkeyboard";
    private static final String WEB = "https://market.android.com/details?id=com.cydabex.customkeyboard";

    /**
     * Package-visible so SettingsActivityTest checks its title font against the same family name.
     */
    static final String FONT = "BubblegumSans-Regular.otf";

    /**
     * A field initializer, so JUnit's new instance per test gives every test its own created,
     * started and resumed activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Matches by prefix because the text after "loadAd" includes the request's test-device list,
     * which can vary.
     */
    static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(message)) return true;
        }
        return false;
    }

    private Uri nextStarted() {
        // Takes the next started intent; if nothing was started it is null and this throws.
        return shadowOf(activity).getNextStartedActivity().getData();
    }

    @Test
    public void opens() {
        assertNotNull(activity.getSupportActionBar());
        TextView title = activity.findViewById(R.id.tv_activity_name);
        assertEquals(activity.getString(R.string.ime_name), title.getText().toString());
        assertEquals(FONT, shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_extra).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_about_us).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rateus).getVisibility());
        assertTrue(logged("AdView", "loadAd"));
        assertTrue(logged("Tracker", "screen Main Activity"));
    }

    @Test
    public void rateUsOpensMarket() {
        click(R.id.rateus);
        assertEquals(MARKET, nextStarted().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void rateUsFallsBackToWebAndCloses() {
        // With checkActivities on, startActivity throws ActivityNotFoundException for any intent
        // that no registered activity resolves, so MARKET fails here.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Only WEB resolves, which drives the fallback path; that path also finishes the activity.
        shadowOf(activity.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB)), new ResolveInfo());
        click(R.id.rateus);
        assertEquals(WEB, nextStarted().toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateUsWithNoAppShowsToast() {
        // Nothing resolves, so both links fail; the activity shows a toast and stays open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(R.id.rateus);
        assertEquals("No Application Found to open link", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aboutUsOpensItsScreen() {
        click(R.id.iv_about_us);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), intent.getComponent().getClassName());
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, intent).setup().get();
        // isShown needs the view and all its ancestors visible and attached, so this proves the
        // screen was inflated and displayed.
        assertTrue(about.findViewById(android.R.id.content).isShown());
    }

    @Test
    public void testDialogShowsFieldAndDismisses() {
        click(R.id.tv_test);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.et_test));
        // The negative button dismisses; the looper must idle before isShowing turns false.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void languageSettingOpensInputMethodSettings() {
        click(R.id.tv_lang_setting);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, started.intent.getAction());
        // The settings screen must be launched for result with request code 0.
        assertEquals(0, started.requestCode);
        assertTrue(logged("Tracker", "event Language Setting/Tapped"));
    }

    /** Records that the input method picker was asked for. */
    @Implements(InputMethodManager.class)
    public static class PickerShadow extends ShadowInputMethodManager {
        /**
         * Static because Robolectric creates the shadow instance itself; the test resets it first
         * so an earlier value can't make its assertion pass.
         */
        static boolean shown;

        @Implementation
        protected void showInputMethodPicker() {
            shown = true;
        }
    }

    @Test
    @Config(shadows = PickerShadow.class)
    public void defaultKeyboardShowsPicker() {
        PickerShadow.shown = false;
        click(R.id.tv_default_keyboard);
        assertTrue(PickerShadow.shown);
        assertTrue(logged("Tracker", "event Choose input Language/Tapped"));
    }

    @Test
    public void backAsksToRateThenLaterCloses() {
        // Back does not close at once: it first shows a Rate Us dialog.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Looked up through the appcompat title id, since AlertDialog gives no getter for its
        // title.
        TextView title = dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        assertEquals("Rate Us", title.getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Here the negative button both dismisses the dialog and finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backYesOpensMarket() {
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Accepting the dialog leads to the same market link as the rate-us button.
        assertEquals(MARKET, nextStarted().toString());
    }
}
