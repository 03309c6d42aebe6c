/*
 * Robolectric tests that drive the settings screens through their views and check what they store
 * and what MainActivity later picks up. Helpers find a row by the exact text of one of its text
 * views, read its summary, tap rows and pick dialog items, then run the main looper so the work of
 * each choice lands before the asserts. Assertions read the default SharedPreferences, the
 * fragment back stack, the intents the activity started and the static DisplayFormat and
 * PrecisionConfig state that MainActivity sets on create.
 */
package com.brinedor.dentak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brinedor.dentak2.R;
import com.brinedor.dentak2.SettingsActivity2;
import com.brinedor.dentak2.settings.SettingsDetailActivity;

import format.GroupingFormatter;
import app.format.PrecisionConfig;

import app.calculator.ui.DisplayFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.math.RoundingMode;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    /**
     * Default preferences of the test application; tests seed values here before starting an
     * activity and read back what a screen wrote.
     */
    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** The preference row whose first view (title or check box) shows the given text. */
    public static View row(Activity activity, String title) {
        // Searches the whole decor view, so rows of whichever fragment is shown are found; the
        // first match in depth-first order wins.
        View found = find(activity.getWindow().getDecorView(), title);
        if (found == null) throw new AssertionError("no row " + title);
        // The match's parent is taken as the row, so the title must sit directly in the row group
        // for shown and performClick to hit the right view.
        return (View) found.getParent();
    }

    /**
     * Depth-first search on exact, case-sensitive whole text; it returns null rather than
     * throwing, so tests also use it to assert that a screen is gone.
     */
    static View find(View view, String title) {
        // A CheckBox is a TextView, so its own label matches; that is how the Key vibration box is
        // found.
        if (view instanceof TextView && title.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), title);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String shown(View row) {
        // Takes the row's second child as its summary text; a row with fewer children or another
        // view type there throws instead of failing an assertion.
        return ((TextView) ((ViewGroup) row).getChildAt(1)).getText().toString();
    }

    /** Taps a list preference's row and chooses the entry at index in its dialog. */
    static void choose(Activity activity, String title, int index) {
        // The click is expected to open an AlertDialog; if none opens, getLatestAlertDialog gives
        // nothing to click and the helper fails here.
        row(activity, title).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        // Runs the work posted by the choice, such as the preference write and summary update,
        // before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    static <T extends Activity> T start(Class<T> type) {
        // setup takes the activity through create, start, resume and visible, so its views exist
        // and can be clicked.
        return Robolectric.buildActivity(type).setup().get();
    }

    @Test
    public void settingsListShowsTitlesAndValuesAndBackOpensMain() {
        SettingActivity activity = start(SettingActivity.class);
        // With nothing stored, the theme summary reads Black and vibration is off.
        assertEquals("Black", shown(row(activity, "Theme")));
        assertFalse(((CheckBox) find(activity.getWindow().getDecorView(), "Key vibration")).isChecked());
        // Back on the list is expected to start MainActivity and finish, not just close.
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changesAreStoredAndTakeEffectInTheCalculator() {
        SettingActivity activity = start(SettingActivity.class);
        // Theme entry 1 is stored as themeWhite.
        choose(activity, "Theme", 1);
        // A check box row toggles on click, here from off to on.
        row(activity, "Key vibration").performClick();
        // Opens the number format screen in place, where the Display digits row lives.
        row(activity, "Number format and precision").performClick();
        // Digits entry 1 is stored as "1" and its summary reads Arabic-Indic.
        choose(activity, "Display digits", 1);
        assertEquals("themeWhite", prefs().getString("themeColor", null));
        assertTrue(prefs().getBoolean("vibrationBool", false));
        assertEquals("1", prefs().getString("character2", null));
        assertEquals("Arabic-Indic", shown(row(activity, "Display digits")));

        // MainActivity is started with a launch count of 1 stored; its create is expected to read
        // the values written above.
        prefs().edit().putInt("mLaunchCount", 1).apply();
        MainActivity main = start(MainActivity.class);
        // themeWhite gives the White style, and digits choice 1 gives grouping style 2 with a
        // GroupingFormatter in the static DisplayFormat state.
        assertEquals(R.style.White, main.getThemeResId());
        assertEquals(2, DisplayFormat.settings.groupingStyle);
        assertTrue(DisplayFormat.formatter instanceof GroupingFormatter);
    }

    @Test
    public void lockedMemoryHistoryTurnsBackOffAndOpensTheRewardDialog() {
        SettingActivity activity = start(SettingActivity.class);
        // Without the unlock flag the switch is expected to flip back to off and push a reward
        // dialog onto the back stack.
        row(activity, "Memory history").performClick();
        assertFalse(prefs().getBoolean("is_use_memory_history", true));
        assertEquals(1, activity.getSupportFragmentManager().mBackStack.size());
        // The dialog's positive button is found among the activity's own views, so the dialog
        // lives in the activity's window.
        assertTrue(activity.findViewById(R.id.dialog_button_positive) != null);

        prefs().edit().putBoolean("is_unlock_memory_history", true).apply();
        // A fresh activity is started so the unlock flag is read on create.
        SettingActivity unlocked = start(SettingActivity.class);
        row(unlocked, "Memory history").performClick();
        assertTrue(prefs().getBoolean("is_use_memory_history", false));
        // Unlocked, the switch turns on and no transaction is added, so the back stack list stays
        // null.
        assertNull(unlocked.getSupportFragmentManager().mBackStack);
    }

    @Test
    public void privacyAndRateOpenTheirPages() {
        SettingActivity activity = start(SettingActivity.class);
        row(activity, "Privacy policy").performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        // Privacy opens its URL from the string resources as a VIEW intent; Rate is checked only
        // by its URL.
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(activity.getString(R.string.privacy_policy_url), privacy.getDataString());
        row(activity, "Rate this app").performClick();
        assertEquals(activity.getString(R.string.market_url_calculator), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void detailScreenGoesOnTheBackStackAndBackReturnsToTheList() {
        SettingActivity activity = start(SettingActivity.class);
        row(activity, "Number format and precision").performClick();
        // The detail screen is a fragment on the list's back stack, not a new activity.
        assertEquals(1, activity.getSupportFragmentManager().mBackStack.size());
        assertTrue(find(activity.getWindow().getDecorView(), "Separators") != null);
        activity.onBackPressed();
        // Back pops that fragment: the activity keeps running, the list shows again and the detail
        // rows are gone.
        assertFalse(activity.isFinishing());
        assertTrue(find(activity.getWindow().getDecorView(), "Theme") != null);
        assertNull(find(activity.getWindow().getDecorView(), "Separators"));
    }

    @Test
    public void precisionShowsTheSampleAndSetsTheNextCalculation() {
        SettingActivity settings = start(SettingActivity.class);
        row(settings, "Number format and precision").performClick();
        row(settings, "Precision").performClick();
        // Precision starts SettingsDetailActivity; Robolectric only records started intents, so
        // the test builds that activity from the recorded one.
        Intent intent = shadowOf(settings).getNextStartedActivity();
        SettingsDetailActivity detail = Robolectric.buildActivity(SettingsDetailActivity.class, intent).setup().get();
        TextView sample = detail.findViewById(R.id.tv_sample);
        assertEquals("123456789.013", sample.getText().toString());
        choose(detail, "Significant digits", 0);
        // Significant digits entry 0 stores scale 8, and 123456789.013 to 8 significant digits
        // reads 123456790.
        assertEquals("123456790", sample.getText().toString());
        assertEquals(8, prefs().getInt("calc_setting_scale", 0));
        // Up, which the screen leaves to its base, goes to the parent that the manifest names.
        assertTrue(detail.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(android.R.id.home)));
        // Up finishes the detail screen and starts SettingActivity as its parent.
        assertTrue(detail.isFinishing());
        assertEquals(SettingActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // Rounding code 0 is stored; with scale 8 from above, MainActivity is expected to set the
        // shared math context to precision 8 and HALF_EVEN.
        prefs().edit().putInt("mLaunchCount", 1).putInt("rounding_mode", 0).apply();
        start(MainActivity.class);
        assertEquals(8, PrecisionConfig.INSTANCE.mathContext.getPrecision());
        assertEquals(RoundingMode.HALF_EVEN, PrecisionConfig.INSTANCE.mathContext.getRoundingMode());
    }

    @Test
    public void unknownRoundingCodeFallsBackToRoundDown() {
        // Code 9 matches no rounding mode; the sample then reads 123456789.012, where default
        // settings show .013.
        prefs().edit().putInt("rounding_mode", 9).apply();
        SettingsDetailActivity detail = start(SettingsDetailActivity.class);
        assertEquals("123456789.012", ((TextView) detail.findViewById(R.id.tv_sample)).getText().toString());
    }

    @Test
    public void settingsActivity2OffersTheSameListAndBackRule() {
        SettingsActivity2 activity = start(SettingsActivity2.class);
        // The second settings activity is expected to push the same detail fragment.
        row(activity, "Number format and precision").performClick();
        assertEquals(1, activity.getSupportFragmentManager().mBackStack.size());
        activity.onBackPressed();
        assertTrue(find(activity.getWindow().getDecorView(), "Theme") != null);
        // The first back pops the detail and the second leaves to MainActivity, as on
        // SettingActivity.
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void simpleListDisablesTheSubDisplayOption() {
        prefs().edit().putBoolean("is_simple_list", true).apply();
        SettingActivity activity = start(SettingActivity.class);
        // The row is fetched once and checked again after the click, so the screen must enable the
        // same view in place rather than rebuild it.
        View sub = row(activity, "Sub display in history");
        assertFalse(sub.isEnabled());
        row(activity, "Simple history list").performClick();
        assertFalse(prefs().getBoolean("is_simple_list", true));
        assertTrue(sub.isEnabled());
    }
}
