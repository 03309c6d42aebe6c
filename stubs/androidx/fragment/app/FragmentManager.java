// Stand-in for AndroidX FragmentManager.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/** Adds each fragment's view into its container in the host and moves it along the host's lifecycle. */
public class FragmentManager {
    /** The committed transactions that asked to go on the back stack (null until one does). */
    public ArrayList<BackStackRecord> mBackStack;
    final ArrayList<Fragment> added = new ArrayList<>();
    final FragmentActivity host;
    int state = Fragment.INITIALIZING;
    FragmentFactory factory;
    /** A commit made while the manager is busy waits until the work at hand is done, as AndroidX's pending actions do. */
    boolean executing;
    final ArrayList<BackStackRecord> pending = new ArrayList<>();

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    public FragmentFactory getFragmentFactory() {
        if (factory == null) factory = new FragmentFactory(host.getClassLoader());
        return factory;
    }

    /**
     * Runs the transaction at once, where AndroidX's commit schedules it for the main thread; here
     * only a commit made during other work waits.
     */
    int execute(BackStackRecord transaction) {
        if (executing) {
            pending.add(transaction);
            return -1;
        }
        executing = true;
        try {
            return run(transaction);
        } finally {
            done();
        }
    }

    void done() {
        executing = false;
        while (!pending.isEmpty()) execute(pending.remove(0));
    }

    int run(BackStackRecord transaction) {
        for (Fragment fragment : transaction.added) {
            for (Fragment old : new ArrayList<>(added)) {
                if (fragment.containerId != 0 && old.containerId == fragment.containerId && !transaction.added.contains(old)) {
                    added.remove(old);
                    transaction.removed.add(old);
                    moveTo(old, transaction.addToBackStack ? Fragment.CREATED : Fragment.INITIALIZING);
                }
            }
            added.add(fragment);
            moveTo(fragment, state);
        }
        if (!transaction.addToBackStack) return -1;
        if (mBackStack == null) mBackStack = new ArrayList<>();
        mBackStack.add(transaction);
        return mBackStack.size() - 1;
    }

    /** popBackStack: undoes the last back-stack transaction; false when there is none. */
    boolean popBackStack() {
        // Runs at once and reports the result, like AndroidX's popBackStackImmediate rather than
        // its asynchronous popBackStack.
        if (mBackStack == null || mBackStack.isEmpty()) return false;
        BackStackRecord transaction = mBackStack.remove(mBackStack.size() - 1);
        executing = true;
        try {
            for (Fragment fragment : transaction.added) {
                added.remove(fragment);
                moveTo(fragment, Fragment.INITIALIZING);
            }
            for (Fragment fragment : transaction.removed) {
                added.add(fragment);
                moveTo(fragment, state);
            }
        } finally {
            done();
        }
        return true;
    }

    void dispatch(int newState) {
        state = newState;
        executing = true;
        try {
            for (Fragment fragment : new ArrayList<>(added)) {
                if (added.contains(fragment)) moveTo(fragment, newState);
            }
            if (newState == Fragment.INITIALIZING && mBackStack != null) {
                for (BackStackRecord transaction : mBackStack) {
                    for (Fragment fragment : transaction.removed) moveTo(fragment, Fragment.INITIALIZING);
                }
            }
        } finally {
            done();
        }
    }

    ViewGroup findContainer(int id) {
        // Falls back to the views of added fragments, where AndroidX looks only in the host and
        // leaves nested containers to child fragment managers.
        View container = host.findViewById(id);
        for (Fragment fragment : added) {
            if (container == null && fragment.view != null) container = fragment.view.findViewById(id);
        }
        if (container == null) throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(id));
        return (ViewGroup) container;
    }

    void moveTo(Fragment f, int target) {
        while (f.state < target) {
            switch (f.state) {
                case Fragment.INITIALIZING:
                    f.host = host;
                    f.manager = this;
                    // Always passes a null saved state and skips onAttach; AndroidX restores saved
                    // state and calls onAttach first.
                    f.onCreate(null);
                    break;
                case Fragment.CREATED:
                    f.container = f.containerId == 0 ? null : findContainer(f.containerId);
                    f.view = f.onCreateView(host.getLayoutInflater(), f.container, null);
                    if (f.view != null) {
                        if (f.container != null) f.container.addView(f.view);
                        f.onViewCreated(f.view, null);
                    }
                    break;
                case Fragment.VIEW_CREATED:
                    f.onStart();
                    break;
                default:
                    f.onResume();
                    break;
            }
            f.state++;
        }
        while (f.state > target) {
            switch (f.state) {
                case Fragment.RESUMED:
                    f.onPause();
                    break;
                case Fragment.STARTED:
                    f.onStop();
                    break;
                case Fragment.VIEW_CREATED:
                    f.onDestroyView();
                    if (f.container != null && f.view != null) f.container.removeView(f.view);
                    f.view = null;
                    f.container = null;
                    break;
                default:
                    f.onDestroy();
                    f.host = null;
                    f.manager = null;
                    break;
            }
            f.state--;
        }
    }
}
