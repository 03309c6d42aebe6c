/*
 * Opens MainActivity's popup and options menus under Robolectric and checks what each item starts
 * or shows. start() writes isDialog and is_rewarded before launch, and is_rewarded picks which
 * menu appears. choose() opens the popup through the menu button and calls its click listener
 * directly with the chosen item. Started intents are read back from the application shadow;
 * dialogs and toasts are read from their shadows after the main looper is idled.
 */
package com.brinedor.dentak;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.brinedor.dentak2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuDialogsTest {
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Both flags are committed before setup so that onCreate sees them; with isDialog true the
     * launch shows no first-run feedback dialog.
     */
    MainActivity start(boolean rewarded) {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("isDialog", true).putBoolean("is_rewarded", rewarded).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the menu button and returns the popup it opens. */
    static PopupMenu openMenu(MainActivity activity) {
        activity.findViewById(R.id.intentButton).performClick();
        // The shadow keeps the most recently created popup, which is the one the button just
        // opened.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shadowOf(popup).isShowing());
        return popup;
    }

    static void choose(MainActivity activity, int itemId) {
        PopupMenu popup = openMenu(activity);
        // Calling the listener directly runs the activity's item handler without going through the
        // popup's own click dispatch.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    @Test
    public void menuButtonOpensMenuPickedByIsRewarded() {
        Menu plain = openMenu(start(false)).getMenu();
        // Without is_rewarded the menu has 4 items and lacks action_settings3; with it, the menu
        // has 5 items including action_settings3.
        assertEquals(4, plain.size());
        assertNull(plain.findItem(R.id.action_settings3));
        // action_settings4 is the share item, titled with menu_share.
        assertEquals(app.getString(R.string.menu_share), plain.findItem(R.id.action_settings4).getTitle().toString());
        MainActivity rewarded = start(true);
        Menu full = openMenu(rewarded).getMenu();
        assertEquals(5, full.size());
        assertNotNull(full.findItem(R.id.action_settings3));
        // The overflow menu offers the same items.
        Menu overflow = new PopupMenu(rewarded, null).getMenu();
        // onCreateOptionsMenu fills the given menu with the same 5 items and returns true.
        assertTrue(rewarded.onCreateOptionsMenu(overflow));
        assertEquals(5, overflow.size());
    }

    @Test
    public void settingsItemStartsSettingsAndFinishes() {
        MainActivity activity = start(false);
        choose(activity, R.id.action_settings);
        // The settings item starts SettingActivity and finishes MainActivity.
        assertEquals(SettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateItemsStartTheMarketAndSurviveNoMarketApp() {
        MainActivity activity = start(true);
        // action_settings2 and action_settings3 both start a market VIEW intent for the app's
        // details page.
        for (int id : new int[]{R.id.action_settings2, R.id.action_settings3}) {
            choose(activity, id);
            Intent market = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, market.getAction());
            assertEquals("market://details?id=com.brinedor.dentak2", market.getDataString());
        }
        // With checkActivities(true), Robolectric throws when no activity resolves an intent, as
        // when no market app is installed; the test checks that the activity carries on without
        // finishing.
        shadowOf(app).checkActivities(true);
        choose(activity, R.id.action_settings2);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void shareItemStartsChooserWithTextAndCaller() {
        MainActivity activity = start(false);
        choose(activity, R.id.action_settings4);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(app.getString(R.string.chooser_app_shaer_title), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The share text is app_shaer_message1, a space, then market_url_calculator.
        assertEquals(app.getString(R.string.app_shaer_message1) + " " + app.getString(R.string.market_url_calculator),
                share.getStringExtra(Intent.EXTRA_TEXT));
        ComponentName caller = new ComponentName(activity, MainActivity.class);
        // The calling package and calling activity are checked under both the androidx.core and
        // the android.support.v4 extra prefixes.
        for (String prefix : new String[]{"androidx.core.app.", "android.support.v4.app."}) {
            assertEquals(app.getPackageName(), share.getStringExtra(prefix + "EXTRA_CALLING_PACKAGE"));
            assertEquals(caller, share.getParcelableExtra(prefix + "EXTRA_CALLING_ACTIVITY"));
        }
        // FLAG_ACTIVITY_NEW_DOCUMENT is set on the inner share intent, not only on the chooser.
        assertTrue((share.getFlags() & Intent.FLAG_ACTIVITY_NEW_DOCUMENT) != 0);
    }

    @Test
    public void aboutItemShowsAboutDialog() {
        MainActivity activity = start(false);
        choose(activity, R.id.about);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.about_message), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the looper lets the click's dismissal run before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void firstRunShowsFeedbackDialogOnceWithMailAndThanks() {
        // No preferences are written beforehand, so this launch is the first run; it sets isDialog
        // and an mLaunchCount of 1.
        Robolectric.buildActivity(MainActivity.class).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.feedback_message), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("isDialog", false));
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("mLaunchCount", 0));

        // The positive button starts a SENDTO intent with a mailto address, and the negative
        // button shows the asking_thank_you toast.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.asking_thank_you), ShadowToast.getTextOfLatestToast());

        // The next launch shows no dialog.
        Robolectric.buildActivity(MainActivity.class).setup();
        // Getting the same dialog back shows that the second launch created no new dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }
}
