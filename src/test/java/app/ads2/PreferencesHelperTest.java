package app.ads2;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.brinedor.dentak2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferencesHelperTest {
    @Test
    public void storesStringsAndReadsDefaultsWithAppResourcesLoaded() {
        Context context = RuntimeEnvironment.getApplication();
        PreferencesHelper prefs = new PreferencesHelper(context);
        assertEquals("themeBlack", prefs.getString("themeColor", "themeBlack"));
        prefs.setString("themeColor", "themeGold");
        assertEquals("themeGold", new PreferencesHelper(context).getString("themeColor", "x"));
        assertEquals("Dentak", context.getString(R.string.app_name));
    }
}
