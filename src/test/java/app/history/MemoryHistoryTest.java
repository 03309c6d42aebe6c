/*
 * Drives MainActivity's memory history tab under Robolectric, with the memory-history preference
 * switched on before each test. Helpers seed the memory table through MemoryDBAdapter before
 * launch and read it back newest first. Other helpers turn taps on keys, tabs and row buttons into
 * clicks, each followed by settle() so that loader work and posted callbacks finish before any
 * assertion. Each test then compares what the list rows show with what the table holds. The cases
 * cover M+ keys, per-row recall, add, subtract, copy and clear, swipe and bulk delete, the value
 * cap and the drawer display.
 */
package app.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brinedor.dentak.MainActivity;
import com.brinedor.dentak2.R;
import com.brinedor.dentak2.memoryHistory.MemoryDBAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The memory history tab, run from MainActivity with memory history on. */
@RunWith(RobolectricTestRunner.class)
public class MemoryHistoryTest {
    final Context app = RuntimeEnvironment.getApplication();
    MainActivity activity;

    @Before
    public void useMemoryHistory() {
        // Uses commit() rather than apply() so the flag is written synchronously, before the
        // activity reads it during setup.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("is_use_memory_history", true).commit();
    }

    /** Rows saved before the app starts, oldest first; returns their ids. */
    long[] saved(String... values) {
        // Uses a fresh adapter on the application context and closes it once the rows are in.
        MemoryDBAdapter db = new MemoryDBAdapter(app);
        db.open();
        long[] ids = new long[values.length];
        for (int i = 0; i < values.length; i++) {
            ContentValues row = new ContentValues();
            row.put("memory", values[i]);
            // The tests rely on these ids rising in insertion order, because newest first means
            // highest _id first.
            ids[i] = db.database.insert("memory", null, row);
        }
        db.close();
        return ids;
    }

    /** The memory table, newest first. */
    List<String> table() {
        MemoryDBAdapter db = new MemoryDBAdapter(app);
        db.open();
        List<String> values = new ArrayList<>();
        // Ordering by _id DESC matches the on-screen order, so table() and rows() can be compared
        // directly.
        try (Cursor cursor = db.database.query("memory", null, null, null, null, null, "_id DESC")) {
            while (cursor.moveToNext()) values.add(cursor.getString(cursor.getColumnIndex("memory")));
        }
        db.close();
        return values;
    }

    /** Lets the loaders' background work end and runs what they post. */
    void settle() throws InterruptedException {
        // Ten rounds of idling with short sleeps give background threads time to finish and post
        // their results; the final idle runs whatever arrived during the last sleep.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    void startAndOpenMemoryTab() throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer();
        // Position 1 is the memory page; position 0 is the other history page.
        tab(1);
    }

    void tab(int position) throws InterruptedException {
        ((TabLayout) activity.findViewById(R.id.historyTab)).getTabAt(position).performClick();
        settle();
    }

    void tap(int... ids) throws InterruptedException {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            settle();
        }
    }

    View row(int position) {
        RecyclerView list = activity.findViewById(R.id.memoryHistoryRecycler);
        // The list's first child is taken as the container of row views, so a position indexes
        // that container's children rather than the list's direct children.
        return ((ViewGroup) list.getChildAt(0)).getChildAt(position);
    }

    void tapInRow(int position, int id) throws InterruptedException {
        row(position).findViewById(id).performClick();
        settle();
    }

    List<String> rows() {
        RecyclerView list = activity.findViewById(R.id.memoryHistoryRecycler);
        List<String> texts = new ArrayList<>();
        // Counts only the children laid out in that container, so the result reflects what is
        // rendered, not what the table holds.
        for (int i = 0; i < ((ViewGroup) list.getChildAt(0)).getChildCount(); i++) {
            texts.add(((TextView) row(i).findViewById(R.id.memoryHistoryItem_text)).getText().toString());
        }
        return texts;
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsShowTheirPagesAndTheMemoryPageRefreshes() throws Exception {
        startAndOpenMemoryTab();
        TabLayout tabs = activity.findViewById(R.id.historyTab);
        ViewPager2 pager = activity.findViewById(R.id.historyPager);
        HistoryPagerAdapter pages = (HistoryPagerAdapter) pager.getAdapter();
        assertEquals(2, tabs.getChildCount());
        assertEquals(1, pager.getCurrentItem());
        // isShown is true only when the view and all its ancestors are visible, which tells which
        // pager page is on screen.
        assertTrue(pages.memoryFragment.getView().isShown());
        assertFalse(pages.historyState.getView().isShown());

        tab(0);
        assertTrue(pages.historyState.getView().isShown());
        assertFalse(pages.memoryFragment.getView().isShown());
        // Adds an entry with id 9 and value 7 straight to the shared store while the memory page
        // is hidden, to check that going back to tab 1 redraws the list from the store.
        MemoryHistoryStore.INSTANCE.items.add(new MemoryEntry(9, "7"));
        tab(1);
        assertEquals(Arrays.asList("7"), rows());
    }

    @Test
    public void memoryKeysAddRowsNewestFirstAfterTheSavedOnes() throws Exception {
        saved("4");
        startAndOpenMemoryTab();
        assertEquals(Arrays.asList("4"), rows());

        // With memory at 0, 5 M+ stores 5 and 3 M+ makes 8; each M+ adds a new row holding the
        // running memory, so the new rows 8 and 5 sit above the saved 4.
        tap(R.id.button_5, R.id.button_mPlus, R.id.button_3, R.id.button_mPlus);
        assertEquals(Arrays.asList("8", "5", "4"), rows());
        assertEquals(Arrays.asList("8", "5", "4"), table());
    }

    @Test
    public void rowButtonsRecallAddSubtractCopyAndClear() throws Exception {
        saved("10", "4");
        startAndOpenMemoryTab();
        // Puts 2 on the display as the operand for the row buttons.
        tap(R.id.button_2);

        // Rows are newest first, so row 0 holds 4 and row 1 holds 10; mp turns 4 into 6 and mm
        // turns 10 into 8, updating rows in place instead of adding new ones.
        tapInRow(0, R.id.memoryHistoryItem_mp);
        tapInRow(1, R.id.memoryHistoryItem_mm);
        assertEquals(Arrays.asList("6", "8"), rows());
        assertEquals(Arrays.asList("6", "8"), table());

        // mr recalls row 1's value, 8, into the drawer's main display.
        tapInRow(1, R.id.memoryHistoryItem_mr);
        assertEquals("8", text(R.id.history_mainDisplay));

        // Tapping a row's text wrapper copies its value, here 6, to the clipboard.
        tapInRow(0, R.id.memoryHistoryItem_textWrapper);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("6", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // mc removes row 0 from both the list and the table, leaving only 8.
        tapInRow(0, R.id.memoryHistoryItem_mc);
        assertEquals(Arrays.asList("8"), rows());
        assertEquals(Arrays.asList("8"), table());
    }

    @Test
    public void rowSumsAreKeptWithinTheMaxValue() throws Exception {
        // 999999999990 plus 50 would be 1000000000040; the stored sum is held at 999999999999
        // instead.
        saved("999999999990");
        startAndOpenMemoryTab();
        tap(R.id.button_5, R.id.button_0);
        tapInRow(0, R.id.memoryHistoryItem_mp);
        assertEquals(Arrays.asList("999999999999"), table());
    }

    @Test
    public void swipingARowDeletesIt() throws Exception {
        saved("1", "2");
        startAndOpenMemoryTab();
        RecyclerView list = activity.findViewById(R.id.memoryHistoryRecycler);
        // Swipes position 0, the newest value 2, and expects it gone from both the list and the
        // table.
        list.touchHelper.swipe(0);
        settle();
        assertEquals(Arrays.asList("1"), rows());
        assertEquals(Arrays.asList("1"), table());
    }

    @Test
    public void deleteButtonEmptiesTheTableAndTheList() throws Exception {
        saved("1", "2");
        startAndOpenMemoryTab();
        tap(R.id.delete_button_memory_history);
        assertEquals(0, rows().size());
        assertEquals(0, table().size());
    }

    @Test
    public void drawerDisplayShowsValueOperatorAndMemory() throws Exception {
        // Seeds the saved main value, operator and memory that the drawer display reads at start.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("text_main", "12")
                .putString("ope_display", "×").putString("memory", "3").commit();
        startAndOpenMemoryTab();
        assertEquals("12", text(R.id.history_mainDisplay));
        assertEquals("×", text(R.id.history_opeDisplay));
        assertEquals("M 3", text(R.id.history_memoryDisplay));

        // 7 M+ adds 7 to the stored memory of 3, giving M 10; + then sets the operator while 7
        // stays on the display.
        tap(R.id.button_7, R.id.button_mPlus, R.id.button_plus);
        assertEquals("7", text(R.id.history_mainDisplay));
        assertEquals("+", text(R.id.history_opeDisplay));
        assertEquals("M 10", text(R.id.history_memoryDisplay));
    }

    @Test
    public void deletingAnEntryRemovesOnlyItsRow() {
        long[] ids = saved("1", "2", "3");
        // Deleting the middle id leaves the rows on either side, which read newest first as 3 then
        // 1.
        new MemoryDBAdapter(app).delete(new MemoryEntry(ids[1], "2"));
        assertEquals(Arrays.asList("3", "1"), table());
    }
}
