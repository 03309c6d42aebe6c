package app.history;

import com.google.android.material.tabs.d_2;

public final class HistoryTabConfigurator implements d_2.b_2 {
    /**
     * The hosting fragment, fixed at construction.
     */
    public final HistoryFragment fragment;

    public HistoryTabConfigurator(HistoryFragment fragment) {
        this.fragment = fragment;
    }

}
