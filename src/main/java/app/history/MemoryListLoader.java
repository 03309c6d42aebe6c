/*
 * Reads the memory table into MemoryEntry objects on the AsyncTaskLoader's background task,
 * highest _id first. cancelAndRestart flags any running task as cancelled, drops it and queues a
 * new LoadTask. Subclasses receive the finished list through deliverResult.
 */
package app.history;

import android.content.Context;
import android.database.Cursor;

import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.ModernAsyncTask;

import com.brinedor.dentak.DBAdapter;
import com.brinedor.dentak2.memoryHistory.MemoryDBAdapter;

import java.util.ArrayList;

/**
 * メモリ値の履歴を非同期に取得するローダ。
 *
 * <p>{@code memory} テーブルを {@code _id} の降順で読み込む。
 * {@link #reload()} は実行中のタスクのキャンセルを要求してから
 * 新しいタスクを開始する。</p>
 */
public class MemoryListLoader extends AsyncTaskLoader<ArrayList<MemoryEntry>> {
    @Override
    public final ArrayList loadInBackground() {
        ArrayList memList = new ArrayList();
        DBAdapter dbAdapter = memoryDb;
        dbAdapter.open();
        dbAdapter.open();
        Cursor cursor = dbAdapter.database.query("memory", null, null, null, null, null, "_id DESC");
        // An empty cursor skips the loop and a null cursor never enters it, so either way an empty
        // list is returned.
        if (!(cursor != null && cursor.getCount() == 0)) {
            while (cursor != null && cursor.moveToNext()) {
                long rowLong = cursor.getInt(cursor.getColumnIndex("_id"));
                String memoryText = cursor.getString(cursor.getColumnIndex("memory"));
                MemoryEntry entry = new MemoryEntry(rowLong, memoryText);
                memList.add(entry);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        dbAdapter.close();
        return memList;
    }

    public final MemoryDBAdapter memoryDb;

    public final void cancelAndRestart() {
        if (mTask != null) {
            if (mCancellingTask == null) {
                ModernAsyncTask oldTask = mTask;
                // cancel(false) does not interrupt a load in progress. When it succeeds, the task
                // is kept as mCancellingTask, and executePendingTask waits for that task to finish
                // before starting the new one.
                oldTask.mCancelled.set(true);
                if (oldTask.mFuture.cancel(false)) {
                    mCancellingTask = mTask;
                }
            }
            // A task dropped while another is still cancelling keeps running, but its result is
            // not delivered because it is no longer mTask.
            mTask = null;
        }
        mTask = new AsyncTaskLoader.LoadTask();
        executePendingTask();
    }

    public MemoryListLoader(Context context) {
        super(context);
        memoryDb = new MemoryDBAdapter(context);

        ArrayList newList = new ArrayList();
    }

    public final void reload() {
        cancelAndRestart();
    }

}
