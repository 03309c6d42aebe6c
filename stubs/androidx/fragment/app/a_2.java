// Stand-in for AndroidX BackStackRecord (a FragmentTransaction), under its obfuscated name a_2.
package androidx.fragment.app;

import java.util.ArrayList;

public class a_2 {
    final a0_2 manager;
    final ArrayList<o_2> added = new ArrayList<>();
    final ArrayList<o_2> removed = new ArrayList<>();
    boolean addToBackStack;
    String name;

    public a_2(a0_2 manager) {
        this.manager = manager;
    }

    /** replace: the fragment takes the place of those in the container (on an empty container: add). */
    public a_2 e(int containerViewId, o_2 fragment, String tag) {
        fragment.containerId = containerViewId;
        fragment.tag = tag;
        added.add(fragment);
        return this;
    }

    /** addToBackStack */
    public a_2 c(String name) {
        addToBackStack = true;
        this.name = name;
        return this;
    }

    /** commit: runs at once here; a Back press pops it again when it went on the back stack. */
    public int g() {
        return manager.execute(this);
    }
}
