// Stand-in for AndroidX AppCompatActivity.
package androidx.appcompat.app;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/** A fragment activity with a night-mode delegate (AppCompatDelegate) and the window's action bar as its support action bar. */
public class AppCompatActivity extends FragmentActivity {
    AppCompatDelegate delegate;
    ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        delegate = new AppCompatDelegate(this);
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

    /** The window's action bar where the theme has one, else null. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        if (bar == null) return null;
        if (actionBar == null || actionBar.bar != bar) actionBar = new ActionBar(bar);
        return actionBar;
    }
}
