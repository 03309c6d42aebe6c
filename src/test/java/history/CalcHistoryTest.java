/*
 * Robolectric tests of the calculator history, driven on MainActivity by tapping keypad buttons
 * found by resource name. After a start they wait for the loader's background read to fill the
 * shared HistoryStore singleton, then compare three sources: the rows shown in the RecyclerView,
 * the calc table read through DBAdapter, and the clipboard. The list shows the newest entry first
 * while the table, in _id order, lists the oldest first, which is why the two lists run in
 * opposite order. Preferences seeded before a start select memory mode, the simple list or an old
 * JSON history that HistoryMigrator moves into the table.
 */
package history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.calculator.ui.HistoryMigrator;
import com.brinedor.dentak.DBAdapter;
import com.brinedor.dentak.MainActivity;
import com.brinedor.dentak2.R;
import com.google.gson.JsonSyntaxException;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The calculation history jobs, played on MainActivity, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class CalcHistoryTest {
    /**
     * The test application, shared by DBAdapter, the preferences and the clipboard service.
     */
    final Context app = RuntimeEnvironment.getApplication();

    /** Runs the main thread until cond holds (the loader works on a background thread). */
    static void waitFor(BooleanSupplier cond) throws InterruptedException {
        // Polls up to 200 times with 10 ms sleeps, about two seconds, idling the main looper each
        // time so results posted from the loader's thread are delivered.
        for (int i = 0; i < 200 && !cond.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a timeout fails here rather than in a later, less
        // clear assertion.
        assertTrue(cond.getAsBoolean());
    }

    static MainActivity start(int rows) throws InterruptedException {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A count of 0 can already hold before the load delivers, so start(0) may return without
        // waiting for it.
        waitFor(() -> HistoryStore.INSTANCE.items.size() == rows);
        return a;
    }

    static void tap(Activity a, String... names) {
        // Ids are looked up by name at run time, so a misspelt name fails on the click, not at
        // compile time.
        for (String name : names) a.findViewById(a.getResources().getIdentifier(name, "id", a.getPackageName())).performClick();
    }

    static MainActivity twoSums() throws InterruptedException {
        MainActivity a = start(0);
        // Two calculations, each ended by button_eq, which the tests later expect as the rows 2 +
        // 3 = 5 and 4 × 5 = 20.
        tap(a, "button_2", "button_plus", "button_3", "button_eq", "button_4", "button_kakeru", "button_5", "button_eq");
        return a;
    }

    /** The shown rows of the history list, each as its texts joined by "|". */
    static List<String> rows(View root) {
        // Reads the row views the RecyclerView has laid out, taking its first child as the group
        // that holds them, not the adapter's data.
        ViewGroup column = (ViewGroup) ((RecyclerView) root.findViewById(R.id.historyList)).getChildAt(0);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < column.getChildCount(); i++) {
            View row = column.getChildAt(i);
            TextView text = row.findViewById(R.id.text1);
            // Simple list rows carry one text1 view with the whole line; other rows join their
            // formula and answer views with "|".
            rows.add(text != null ? text.getText().toString()
                    : ((TextView) row.findViewById(R.id.column_formula)).getText() + "|" + ((TextView) row.findViewById(R.id.column_answer)).getText());
        }
        return rows;
    }

    List<String> table() {
        DBAdapter db = new DBAdapter(app).open();
        List<String> rows = new ArrayList<>();
        // Ordered by _id, oldest first; columns are read by position and joined as operand,
        // operator, operand, "=" and answer, which gives "2+3=5".
        try (Cursor c = db.database.query("calc", null, null, null, null, null, "_id")) {
            while (c.moveToNext()) rows.add(c.getString(1) + c.getString(3) + c.getString(2) + "=" + c.getString(4));
        }
        return rows;
    }

    String clip() {
        // Text of the primary clip's first item; it throws if nothing was ever copied.
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void resultsAreSavedAndLoadedBackAfterRecreate() throws Exception {
        MainActivity a = twoSums();
        // The screen shows 4 × 5 above 2 + 3, while the table holds 2+3 first.
        assertEquals(Arrays.asList("4 × 5|20", "2 + 3|5"), rows(a.getWindow().getDecorView()));
        assertEquals(Arrays.asList("2+3=5", "4×5=20"), table());
        // A newly built MainActivity is expected to list the same two rows.
        MainActivity b = start(2);
        assertEquals(Arrays.asList("4 × 5|20", "2 + 3|5"), rows(b.getWindow().getDecorView()));
    }

    @Test
    public void historyViewMadeAgainFromTheBackStackShowsTheRows() throws Exception {
        MainActivity a = twoSums();
        // A transaction that replaces the nav_view content is put on the back stack and then
        // popped by back, so the history view is made again and must still show the rows.
        androidx.fragment.app.BackStackRecord t = new androidx.fragment.app.BackStackRecord(a.getSupportFragmentManager());
        t.replace(R.id.nav_view, new androidx.fragment.app.Fragment(), null);
        t.addToBackStack(null);
        t.commit();
        a.onBackPressed();
        assertEquals(Arrays.asList("4 × 5|20", "2 + 3|5"), rows(a.getWindow().getDecorView()));
    }

    @Test
    public void drawerButtonOpensAndSecondTapOrBackCloses() throws Exception {
        MainActivity a = start(0);
        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        View nav = a.findViewById(R.id.nav_view);
        // The drawer starts closed with its panel hidden.
        assertFalse(nav.isShown());
        tap(a, "button_drawer_open");
        assertTrue(drawer.isDrawerOpen() && nav.isShown());
        tap(a, "drawer_button_wrapper");
        // Closing animates, so the looper runs 300 ms before the closed state is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(drawer.isDrawerOpen() || nav.isShown());
        tap(a, "button_drawer_open");
        // Back also closes an open drawer.
        a.onBackPressed();
        assertFalse(drawer.isDrawerOpen());
    }

    @Test
    public void memoryModeDrawerRetitlesAndShowsCalcPage() throws Exception {
        // commit writes the flag at once, before MainActivity reads it on create.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("is_use_memory_history", true).commit();
        MainActivity a = twoSums();
        tap(a, "button_drawer_open");
        // In memory mode an open drawer retitles the activity and shows the rows inside nav_view;
        // back restores the app name.
        assertEquals(a.getString(R.string.history_title), a.getTitle());
        assertEquals(Arrays.asList("4 × 5|20", "2 + 3|5"), rows(a.findViewById(R.id.nav_view)));
        a.onBackPressed();
        assertEquals(a.getString(R.string.app_name), a.getTitle());
    }

    @Test
    public void rowTapsCopyOrEnterAsTheViewSays() throws Exception {
        MainActivity a = twoSums();
        // Row 1 is the older 2 + 3 entry, because the list shows the newest first.
        View row = ((ViewGroup) ((RecyclerView) a.findViewById(R.id.historyList)).getChildAt(0)).getChildAt(1);
        row.findViewById(R.id.column_answer).performClick();
        // Tapping the answer copies only the answer.
        assertEquals("5", clip());
        tap(a, "button_clear");
        row.findViewById(R.id.column_formula).performClick();
        assertEquals("2 + 3", clip());
        // After clear, tapping the formula copies the formula and puts its answer 5 in the main
        // display.
        assertEquals("5", ((TextView) a.findViewById(R.id.textView_main_display)).getText().toString());
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("is_simple_list", true).commit();
        MainActivity b = start(2);
        ((ViewGroup) ((RecyclerView) b.findViewById(R.id.historyList)).getChildAt(0)).getChildAt(0).performClick();
        // In the simple list, tapping row 0 (the newest) copies the whole line.
        assertEquals("4 × 5 = 20", clip());
    }

    @Test
    public void swipeDeletesThatRowByItsId() throws Exception {
        MainActivity a = twoSums();
        ((RecyclerView) a.findViewById(R.id.historyList)).touchHelper.swipe(1);
        assertEquals(Arrays.asList("4 × 5|20"), rows(a.getWindow().getDecorView()));
        // List row 1 is table row 0, so deleting by list position would remove 4×5; the table
        // keeping 4×5=20 shows the row's id was used.
        assertEquals(Arrays.asList("4×5=20"), table());
        assertEquals(1, HistoryStore.INSTANCE.items.size());
    }

    @Test
    public void deleteButtonEmptiesTableAndList() throws Exception {
        MainActivity a = twoSums();
        tap(a, "button_drawer_open", "delete_button");
        // The delete button clears the screen list and the table together.
        assertEquals(0, rows(a.getWindow().getDecorView()).size());
        assertEquals(0, table().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The drawer closes after the delete, once its 300 ms animation has run.
        assertFalse(((DrawerLayout) a.findViewById(R.id.drawer_layout)).isDrawerOpen());
    }

    @Test
    public void oldJsonHistoryIsMovedOnceEmptyIsLeftAndMalformedFails() throws Exception {
        // Two old entries of four values each, read as operand, operand, operator, answer.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("history", "[[\"1.50\",\"2\",\"+\",\"3.50\"],[4,\"x\",\"×\",null]]").commit();
        MainActivity a = start(2);
        // The number 4 is accepted, the non-numeric "x" and the null answer both show as 0, and
        // 1.50 and 3.50 lose their trailing zeros.
        assertEquals(Arrays.asList("4 × 0|0", "1.5 + 2|3.5"), rows(a.getWindow().getDecorView()));
        // After the move the old string is left empty and the done flag is set.
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(app).getString("history", null));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("history_updated_v27", false));
        // Moved rows are kept like calculated ones: a swipe deletes one by its id, a restart lists the other once.
        assertEquals(Arrays.asList("4×0=0", "1.5+2=3.5"), table());
        ((RecyclerView) a.findViewById(R.id.historyList)).touchHelper.swipe(0);
        assertEquals(Arrays.asList("1.5+2=3.5"), table());
        assertEquals(Arrays.asList("1.5 + 2|3.5"), rows(start(1).getWindow().getDecorView()));

        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("history_updated_v27", false).commit();
        new HistoryMigrator(a, HistoryStore.INSTANCE.presenter.adapter);
        // With the stored history now empty, running the migrator again leaves the done flag
        // false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("history_updated_v27", false));

        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("history", "[[\"1\",").commit();
        // Malformed JSON is not skipped: the constructor throws Gson's JsonSyntaxException.
        assertThrows(JsonSyntaxException.class, () -> new HistoryMigrator(a, HistoryStore.INSTANCE.presenter.adapter));
    }

    @Test
    public void loaderReadsOffMainThreadAndDeliversNewestFirstOnceOnMain() throws Exception {
        DBAdapter db = new DBAdapter(app).open();
        // Three rows with answers A, B and C, inserted oldest first.
        for (String ans : new String[]{"A", "B", "C"}) db.database.execSQL("INSERT INTO calc (a, b, ope, ans) VALUES ('1', '1', '+', ?)", new Object[]{ans});
        HistoryStore.INSTANCE.presenter = null;
        // The store is reset so that only this loader fills items.
        HistoryStore.INSTANCE.items = new ArrayList<>();
        HistoryLoader loader = new HistoryLoader(app);
        loader.forceLoad();
        // Waits until the background read has finished.
        loader.mTask.mFuture.get();
        Thread.sleep(50);
        // Items are still empty after the read, so results reach the store only when the main
        // looper runs.
        assertTrue(HistoryStore.INSTANCE.items.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        List<String> answers = new ArrayList<>();
        for (app.calculator.ui.FormulaData item : HistoryStore.INSTANCE.items) answers.add(item.getAnswer());
        // Delivered newest first, the reverse of insertion.
        assertEquals(Arrays.asList("C", "B", "A"), answers);
        // A restart while a load runs still delivers one result.
        HistoryStore.INSTANCE.items = new ArrayList<>();
        loader.forceLoad();
        // A second forceLoad during the first; the items count of 3, not 6, shows only one result
        // was kept.
        loader.forceLoad();
        // Waits until neither a running task nor a cancelling one is left.
        waitFor(() -> loader.mTask == null && loader.mCancellingTask == null);
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, HistoryStore.INSTANCE.items.size());
        assertNull(loader.mTask);
    }
}
