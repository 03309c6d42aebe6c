import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * Starts the app in Robolectric as a device would and plays the user's taps (the README's start
 * command): mvn -q test -Dtest=AppLauncher -Dtaps=button_1,button_plus,button_2,button_eq
 * [-Dprefs=key=value,...] [-Dstart=activity class]. It does the device's part only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    final Application app = RuntimeEnvironment.getApplication();
    /** The app's activity stack, the shown one first. */
    final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** The threads that ran before the app started: none of them is the app's work. */
    final Set<Thread> baseline = new HashSet<>(Thread.getAllStackTraces().keySet());
    /** Set when a tap met a disabled view: the run stops there, as the user could go no further. */
    boolean refused;

    @Test
    public void launch() throws Exception {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(app).edit();
        for (String pair : System.getProperty("prefs", "").split(",")) {
            if (!pair.contains("=")) continue;
            String key = pair.substring(0, pair.indexOf('=')), value = pair.substring(pair.indexOf('=') + 1);
            if (value.equals("true") || value.equals("false")) editor.putBoolean(key, Boolean.parseBoolean(value));
            else if (value.matches("'.*'")) editor.putString(key, value.substring(1, value.length() - 1));
            else if (value.matches("-?\\d{1,9}")) editor.putInt(key, Integer.parseInt(value));
            else editor.putString(key, value);
        }
        editor.commit();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String start = System.getProperty("start", launch.getComponent().getClassName());
        open(Class.forName(start).asSubclass(Activity.class), launch.setClassName(app, start));
        settle();
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isEmpty() || stack.isEmpty()) continue;
            System.out.println("> " + tap);
            Activity activity = stack.peek().get();
            if (tap.equals("restart")) {
                stack.pop().pause().stop().destroy();
                open(activity.getClass(), activity.getIntent());
            } else if (tap.equals("back")) {
                activity.onBackPressed();
            } else if (tap.equals("up")) {
                // the action bar's Up arrow: the window hands its home item to the activity
                activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(android.R.id.home));
            } else if (tap.startsWith("swipe:")) {
                // swipe:<list id>:<row>: the finger swipes that row of the list away
                String[] parts = tap.split(":");
                int list = app.getResources().getIdentifier(parts[1], "id", app.getPackageName());
                ((androidx.recyclerview.widget.RecyclerView) activity.findViewById(list)).touchHelper.swipe(Integer.parseInt(parts[2]));
            } else {
                tap(activity, tap);
            }
            settle();
            if (refused) break;
        }
        if (stack.isEmpty()) {
            System.out.println("(the app has closed)");
            return;
        }
        View decor = stack.peek().get().getWindow().getDecorView();
        print(decor);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) print(dialog.getWindow().getDecorView());
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Starts an activity as Android does; the one it covers is stopped. */
    void open(Class<? extends Activity> type, Intent intent) {
        ActivityController<? extends Activity> covered = stack.peek();
        if (covered != null) covered.pause();
        stack.push(Robolectric.buildActivity(type, intent).setup());
        if (covered != null) covered.stop();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs what is posted, follows started activities and closes finished ones. */
    void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The app's background work (loaders, the ad dialog's threads) posts to the main thread:
        // wait until none of it runs and nothing it posted waits.
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; ) {
            boolean busy = Thread.getAllStackTraces().entrySet().stream()
                    .anyMatch(thread -> !baseline.contains(thread.getKey()) && working(thread.getValue()));
            if (!busy && shadowOf(Looper.getMainLooper()).isIdle()) break;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent started;
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            System.out.println("started: " + describe(started));
            if (started.getComponent() != null && started.getComponent().getPackageName().equals(app.getPackageName())) {
                try {
                    open(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        ActivityController<? extends Activity> top = stack.peek();
        stack.removeIf(controller -> {
            if (!controller.get().isFinishing()) return false;
            controller.close();
            return true;
        });
        if (!stack.isEmpty() && stack.peek() != top) {
            stack.peek().restart().resume();
            settle();
        }
    }

    /** A thread that runs Java code and is no pool thread waiting for its next task or looper thread waiting for its next message. */
    static boolean working(StackTraceElement[] stack) {
        return stack.length > 0 && Arrays.stream(stack).noneMatch(frame -> frame.getMethodName().equals("getTask") || frame.getMethodName().equals("nativePollOnce"));
    }

    static String describe(Intent intent) {
        StringBuilder text = new StringBuilder("action=" + intent.getAction() + " data=" + intent.getData());
        if (intent.getComponent() != null) text.append(" component=").append(intent.getComponent().getClassName());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                text.append(" ").append(key).append("=").append(value instanceof Intent ? "[" + describe((Intent) value) + "]" : value);
            }
        }
        return text.toString();
    }

    /** Chooses the item with that id name in the open popup menu, else clicks the view in a shown dialog or the window. */
    void tap(Activity activity, String name) {
        // getIdentifier reads a bare number as an id itself: a number is always shown text here
        int id = name.matches("[0-9.]+") ? 0 : app.getResources().getIdentifier(name, "id", app.getPackageName());
        if (id == 0 && !name.matches("[0-9.]+")) id = app.getResources().getIdentifier(name, "id", "android");
        if (id == 0) {
            tapText(activity, name);
            return;
        }
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        if (popup != null && shadowOf(popup).isShowing() && popup.getMenu().findItem(id) != null) {
            shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(id));
            popup.dismiss();
            return;
        }
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
        }
        roots.add(activity.getWindow().getDecorView());
        for (View root : roots) {
            View view = root.findViewById(id);
            if (view != null) {
                if (!refuse(view, name)) view.performClick();
                return;
            }
        }
        throw new IllegalArgumentException("no view " + name + " is shown");
    }

    /** A name that is no id is the text of a shown row or list entry (a preference, a dialog's choice). */
    void tapText(Activity activity, String text) {
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) roots.add(0, dialog.getWindow().getDecorView());
        }
        roots.add(activity.getWindow().getDecorView());
        for (View root : roots) {
            View view = findText(root, text);
            if (view == null) continue;
            for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
                View parent = (View) row.getParent();
                if (parent instanceof android.widget.AdapterView) {
                    android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) parent;
                    int position = list.getPositionForView(row);
                    if (!refuse(row, text)) list.performItemClick(row, position, list.getItemIdAtPosition(position));
                    return;
                }
                if (row.isClickable()) {
                    if (!refuse(row, text)) row.performClick();
                    return;
                }
            }
            if (!refuse(view, text)) view.performClick();
            return;
        }
        throw new IllegalArgumentException("no id or shown text " + text);
    }

    /** A device gives a disabled view no click: says so, and the run stops. */
    boolean refuse(View view, String name) {
        if (view.isEnabled()) return false;
        System.out.println("refused: " + name + " is disabled");
        refused = true;
        return true;
    }

    static View findText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    void print(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            String idName = view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
            System.out.println(idName + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
