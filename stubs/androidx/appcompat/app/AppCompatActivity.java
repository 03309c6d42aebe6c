// Stand-in for AndroidX AppCompatActivity.
package androidx.appcompat.app;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/** A fragment activity with a night-mode delegate (e.m_2) and the window's action bar as its support action bar. */
public class AppCompatActivity extends FragmentActivity {
    e.m_2 delegate;
    e.a_2 actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        delegate = new e.m_2(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        delegate.remove();
    }

    /** onSupportNavigateUp: the Up arrow that the activity does not take starts the parent activity that the manifest names, and finishes. */
    @Override
    public boolean onNavigateUp() {
        Intent upIntent = getParentActivityIntent();
        if (upIntent == null) return false;
        startActivity(upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
        return true;
    }

    /** getSupportActionBar: the window's action bar where the theme has one, else null. */
    public e.a_2 s() {
        android.app.ActionBar bar = getActionBar();
        if (bar == null) return null;
        if (actionBar == null || ((ActionBar) actionBar).bar != bar) actionBar = new e.a_2(bar);
        return actionBar;
    }

    public ActionBar getSupportActionBar() {
        return s();
    }
}
