/*
 * Plays the calculator's main screen as taps on MainActivity under Robolectric, then checks the
 * displays, saved preferences, memory table and side effects. tap() turns a space-separated key
 * string into button clicks: it splits digit runs into single digits, maps symbols through KEYS to
 * button id names, and returns the main display. The tests cover start-up, arithmetic and repeated
 * equals, percent after each operator, the memory keys and their rows, and restarting from saved
 * state. They also cover separator and digit settings, copying on tap, each theme's clear-key
 * images and vibration.
 */
package com.brinedor.dentak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.SystemClock;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.TextView;

import app.history.HistoryController;
import basic.DefaultHistoryProvider;
import com.brinedor.dentak2.R;
import app.calculator.ui.ClearKeyDrawables;
import app.calculator.ui.DisplayFormat;
import format.GroupingFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The main screen's jobs, played as taps on MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Each pair is a key label and the suffix of its button_ id name; labels that are not listed,
     * such as BS, are used as the suffix unchanged.
     */
    static final String[][] KEYS = {{"+", "plus"}, {"-", "minos"}, {"×", "kakeru"}, {"÷", "waru"}, {"=", "eq"},
            {"%", "percent"}, {"C", "clear"}, {"±", "plamai"}, {".", "dot"}, {"M+", "mPlus"}, {"M-", "mMinos"},
            {"MR", "mr"}, {"MC", "mc"}};

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the keys named in turn ("12" taps 1 then 2) and returns the main display. */
    static String tap(Activity a, String keys) {
        for (String key : keys.split(" ")) {
            // A digit run is split into single taps, so 12 becomes 1 then 2; 00 is kept whole
            // because it has its own key.
            for (String name : key.matches("[0-9]+") && !key.equals("00") ? key.split("") : new String[]{key}) {
                for (String[] k : KEYS) if (k[0].equals(name)) name = k[1];
                // The id is resolved by name at run time; getIdentifier returns 0 when no id has
                // that name.
                a.findViewById(a.getResources().getIdentifier("button_" + name, "id", a.getPackageName())).performClick();
            }
        }
        return text(a, R.id.textView_main_display);
    }

    @Test
    public void startsWithLayoutKeypadDisplayAndHistoryProvider() {
        MainActivity a = start();
        assertNotNull(a.findViewById(R.id.button_eq));
        assertEquals("0", text(a, R.id.textView_main_display));
        assertTrue(a.historyProvider instanceof DefaultHistoryProvider);
        // The first start writes 0 as the default for separators2.
        assertEquals("0", prefs().getString("separators2", null));
        assertEquals(R.drawable.black_c, ClearKeyDrawables.clear);
        prefs().edit().putBoolean("is_use_memory_history", true).commit();
        // With memory history on, a new activity uses HistoryController as its history provider.
        assertTrue(start().historyProvider instanceof HistoryController);
    }

    @Test
    public void arithmetic() {
        MainActivity a = start();
        assertEquals("15", tap(a, "12 + 3 ="));
        // Pressing = again repeats the last operation: 15 + 3 gives 18.
        assertEquals("18", tap(a, "="));
        // C C clears fully; pressing × after 2 + 3 shows the running result, 5.
        assertEquals("5", tap(a, "C C 2 + 3 ×"));
        // 4 = then applies × to 5, giving 20.
        assertEquals("20", tap(a, "4 ="));
        // Division by zero shows 0.
        assertEquals("0", tap(a, "5 ÷ 0 ="));
        assertEquals("-7", tap(a, "7 ±"));
        // BS removes the last digit of 123.
        assertEquals("12", tap(a, "C 123 BS"));
        // 00 appends two zeros to 12, and the dot is then shown after the grouped value: 1,200.
        assertEquals("1,200.", tap(a, "00 ."));
        // A single C after 3 clears only that entry, so 12 + 5 = gives 17.
        assertEquals("17", tap(a, "C C 12 + 3 C 5 ="));
        assertEquals("0", tap(a, "12 + C C"));
        assertEquals("", text(a, R.id.textView_ope));
        // Input is capped at 13 digits, so the 17-digit run keeps 1234567890123, and BS then drops
        // one digit.
        tap(a, "C 12345678901234567");
        assertEquals("1234567890123", a.navigationHelper.engine.state.currentInput);
        tap(a, "BS");
        assertEquals("123456789012", a.navigationHelper.engine.state.currentInput);
    }

    @Test
    public void calculationRules() {
        MainActivity a = start();
        // A bare operator followed by = works on the shown value: × gives 4 × 4 = 16, ÷ gives
        // 0.25, and - gives −4.
        assertEquals("16", tap(a, "4 × ="));
        assertEquals("0.25", tap(a, "C C 4 ÷ ="));
        assertEquals("-4", tap(a, "C C 4 - ="));
        // ± after + negates the shown 5, and = then shows −5.
        assertEquals("-5", tap(a, "C C 5 + ± ="));
        assertEquals("3", tap(a, "C C 7 - 4 ="));
    }

    @Test
    public void percentKeyInEachBranch() {
        MainActivity a = start();
        // % alone divides by 100: 50 becomes 0.5.
        assertEquals("0.5", tap(a, "50 %"));
        // After + or -, % takes that percent of the first operand and applies it: 200 + 20 = 220
        // and 200 − 20 = 180.
        assertEquals("220", tap(a, "C C 200 + 10 %"));
        assertEquals("180", tap(a, "C C 200 - 10 %"));
        // After ×, 200 × 10% gives 20; after ÷, 50 ÷ 200% means 50 ÷ 2, giving 25.
        assertEquals("20", tap(a, "C C 200 × 10 %"));
        assertEquals("25", tap(a, "C C 50 ÷ 200 %"));
        // A zero divisor with % shows 0.
        assertEquals("0", tap(a, "C C 50 ÷ 0 %"));
        // With no second operand, 20 × % gives 20% of 20, which is 4.
        assertEquals("4", tap(a, "C C 20 × %"));
        assertEquals("0.125", tap(a, "C C 8 ÷ %"));
        // After +, % leaves 5 shown, with or without ±.
        assertEquals("5", tap(a, "C C 5 + %"));
        assertEquals("5", tap(a, "C C 5 + ± %"));
    }

    @Test
    public void memoryKeysShowClampAndStoreTheMemory() {
        prefs().edit().putBoolean("is_use_memory_history", true).commit();
        MainActivity a = start();
        tap(a, "5 M+");
        assertEquals("M 5", text(a, R.id.textView_memory));
        tap(a, "3 M-");
        assertEquals("M 2", text(a, R.id.textView_memory));
        assertEquals("2", tap(a, "C MR"));
        tap(a, "MC");
        assertEquals("", text(a, R.id.textView_memory));
        // Adding 999999999999 twice would go past the cap, so memory stays at 999,999,999,999.
        tap(a, "999999999999 M+ M+");
        assertEquals("M 999,999,999,999", text(a, R.id.textView_memory));
        DBAdapter db = new DBAdapter(a).open();
        Cursor rows = db.database.query("memory", null, null, null, null, null, "_id");
        // The four rows come from the two M+ presses, the M- press and the capped M+; MR and MC
        // add none. The oldest row holds 5.
        assertEquals(4, rows.getCount());
        rows.moveToFirst();
        assertEquals("5", rows.getString(rows.getColumnIndex("memory")));
        rows.close();
        db.close();
    }

    @Test
    public void restartShowsAndContinuesTheSavedState() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        tap(first.get(), "12 + 3 =");
        // Runs the full pause, stop and destroy sequence before the second start, which then shows
        // the saved display and formula.
        first.pause().stop().destroy();
        MainActivity a = start();
        assertEquals("15", text(a, R.id.textView_main_display));
        assertEquals("12 + 3 = 15", text(a, R.id.textView_formula));
        // Continues from the restored 15: + 1 = gives 16.
        assertEquals("16", tap(a, "+ 1 ="));
    }

    @Test
    public void displayFollowsSeparatorPatternAndDigitSettings() {
        prefs().edit().putInt("mLaunchCount", 1).putString("character2", "0").putString("separators2", "3")
                .putString("group_separation_pattern2", "1").commit();
        // With these settings, 1234567.5 shows no-break spaces between groups 12, 34 and 567, and
        // a comma as the decimal mark.
        assertEquals("12\u00A034\u00A0567,5", tap(start(), "1234567 . 5"));
        // character2 set to 1 switches the digit characters while keeping the same grouping, and
        // DisplayFormat then holds a GroupingFormatter.
        prefs().edit().putString("character2", "1").commit();
        MainActivity a = start();
        assertTrue(DisplayFormat.formatter instanceof GroupingFormatter);
        assertEquals("١٢\u00A0٣٤\u00A0٥٦٧", tap(a, "1234567"));
    }

    @Test
    public void tappingTheDisplayCopiesIt() {
        MainActivity a = start();
        tap(a, "12 + 3 =");
        a.findViewById(R.id.textView_main_display).performClick();
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("15", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
        // The toast text begins with the copied value followed by a line break.
        assertTrue(toast.getText().toString().startsWith("15\n"));
    }

    @Test
    public void eachThemeSetsItsClearKeyDrawables() {
        for (String theme : new String[]{"Black", "White", "Pink", "Blue", "Red", "Purple", "Green", "Gold"}) {
            prefs().edit().putString("themeColor", "theme" + theme).commit();
            MainActivity a = start();
            String name = theme.toLowerCase();
            assertEquals(a.getResources().getIdentifier(name + "_c", "drawable", a.getPackageName()), ClearKeyDrawables.clear);
            assertEquals(a.getResources().getIdentifier(name + "_ca", "drawable", a.getPackageName()), ClearKeyDrawables.allClear);
            // Constant states identify the drawable, so these checks show that the clear key first
            // has the C image and, after one C tap, the all-clear image.
            assertEquals(a.getDrawable(ClearKeyDrawables.clear).getConstantState(), a.findViewById(R.id.button_clear).getBackground().getConstantState());
            tap(a, "C");
            assertEquals(a.getDrawable(ClearKeyDrawables.allClear).getConstantState(), a.findViewById(R.id.button_clear).getBackground().getConstantState());
        }
    }

    @Test
    public void keysVibrateOnlyWhenSet() {
        for (boolean set : new boolean[]{false, true}) {
            prefs().edit().putBoolean("vibrationBool", set).commit();
            MainActivity a = start();
            long now = SystemClock.uptimeMillis();
            // Sends a raw ACTION_DOWN touch rather than a click, since the vibration check reacts
            // to the touch.
            a.findViewById(R.id.button_1).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
            Vibrator vibrator = (Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE);
            // The vibrator is running only when vibrationBool was set to true.
            assertEquals(set, shadowOf(vibrator).isVibrating());
        }
    }
}
