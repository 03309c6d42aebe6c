// Stand-in for AndroidX FragmentActivity, under its obfuscated name r.
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;

/**
 * An activity that hosts fragments: its fragment manager follows its lifecycle (fragments are
 * created with it, get their views on start, and are resumed in its onResume before the subclass
 * body runs), and Back first pops the fragment back stack.
 */
public class r extends Activity {
    final b0_2 fragments = new b0_2(this);

    /** getSupportFragmentManager */
    public b0_2 n() {
        return fragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments.dispatch(o_2.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.dispatch(o_2.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.dispatch(o_2.RESUMED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        fragments.dispatch(o_2.STARTED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        fragments.dispatch(o_2.VIEW_CREATED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fragments.dispatch(o_2.INITIALIZING);
    }

    @Override
    public void onBackPressed() {
        if (!fragments.popBackStack()) super.onBackPressed();
    }
}
