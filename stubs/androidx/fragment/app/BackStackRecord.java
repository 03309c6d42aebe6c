// Stand-in for AndroidX BackStackRecord (a FragmentTransaction).
package androidx.fragment.app;

import java.util.ArrayList;

public class BackStackRecord {
    final FragmentManager manager;
    final ArrayList<Fragment> added = new ArrayList<>();
    final ArrayList<Fragment> removed = new ArrayList<>();
    boolean addToBackStack;
    String name;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    /** The fragment takes the place of those in the container (on an empty container: add). */
    public BackStackRecord replace(int containerViewId, Fragment fragment, String tag) {
        fragment.containerId = containerViewId;
        fragment.tag = tag;
        added.add(fragment);
        return this;
    }

    public BackStackRecord addToBackStack(String name) {
        addToBackStack = true;
        this.name = name;
        return this;
    }

    /** Runs at once here; a Back press pops it again when it went on the back stack. */
    public int commit() {
        return manager.execute(this);
    }
}
