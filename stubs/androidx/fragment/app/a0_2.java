// Stand-in for AndroidX FragmentManager, under its obfuscated name a0_2.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/** Adds each fragment's view into its container in the host and moves it along the host's lifecycle. */
public class a0_2 {
    /** mBackStack: the committed transactions that asked to go on the back stack (null until one does). */
    public ArrayList<a_2> d;
    final ArrayList<o_2> added = new ArrayList<>();
    final r host;
    int state = o_2.INITIALIZING;
    w factory;
    /** A commit made while the manager is busy waits until the work at hand is done, as AndroidX's pending actions do. */
    boolean executing;
    final ArrayList<a_2> pending = new ArrayList<>();

    a0_2(r host) {
        this.host = host;
    }

    /** getFragmentFactory */
    public w G() {
        if (factory == null) factory = new w(host.getClassLoader());
        return factory;
    }

    int execute(a_2 transaction) {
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

    int run(a_2 transaction) {
        for (o_2 fragment : transaction.added) {
            for (o_2 old : new ArrayList<>(added)) {
                if (fragment.containerId != 0 && old.containerId == fragment.containerId && !transaction.added.contains(old)) {
                    added.remove(old);
                    transaction.removed.add(old);
                    moveTo(old, transaction.addToBackStack ? o_2.CREATED : o_2.INITIALIZING);
                }
            }
            added.add(fragment);
            moveTo(fragment, state);
        }
        if (!transaction.addToBackStack) return -1;
        if (d == null) d = new ArrayList<>();
        d.add(transaction);
        return d.size() - 1;
    }

    /** popBackStack: undoes the last back-stack transaction; false when there is none. */
    boolean popBackStack() {
        if (d == null || d.isEmpty()) return false;
        a_2 transaction = d.remove(d.size() - 1);
        executing = true;
        try {
            for (o_2 fragment : transaction.added) {
                added.remove(fragment);
                moveTo(fragment, o_2.INITIALIZING);
            }
            for (o_2 fragment : transaction.removed) {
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
            for (o_2 fragment : new ArrayList<>(added)) {
                if (added.contains(fragment)) moveTo(fragment, newState);
            }
            if (newState == o_2.INITIALIZING && d != null) {
                for (a_2 transaction : d) {
                    for (o_2 fragment : transaction.removed) moveTo(fragment, o_2.INITIALIZING);
                }
            }
        } finally {
            done();
        }
    }

    ViewGroup findContainer(int id) {
        View container = host.findViewById(id);
        for (o_2 fragment : added) {
            if (container == null && fragment.view != null) container = fragment.view.findViewById(id);
        }
        if (container == null) throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(id));
        return (ViewGroup) container;
    }

    void moveTo(o_2 f, int target) {
        while (f.state < target) {
            switch (f.state) {
                case o_2.INITIALIZING:
                    f.host = host;
                    f.manager = this;
                    f.R(null);
                    break;
                case o_2.CREATED:
                    f.container = f.containerId == 0 ? null : findContainer(f.containerId);
                    f.view = f.S(host.getLayoutInflater(), f.container, null);
                    if (f.view != null) {
                        if (f.container != null) f.container.addView(f.view);
                        f.b0(f.view, null);
                    }
                    break;
                case o_2.VIEW_CREATED:
                    f.Z();
                    break;
                default:
                    f.X();
                    break;
            }
            f.state++;
        }
        while (f.state > target) {
            switch (f.state) {
                case o_2.RESUMED:
                    f.W();
                    break;
                case o_2.STARTED:
                    f.onStop();
                    break;
                case o_2.VIEW_CREATED:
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
