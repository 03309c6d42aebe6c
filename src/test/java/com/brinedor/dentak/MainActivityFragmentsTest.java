package com.brinedor.dentak;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.View;

import com.brinedor.dentak2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityFragmentsTest {
    @Test
    public void startPutsTheKeypadAndDisplayFragmentViewsInTheirContainers() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View keypad = activity.findViewById(R.id.keyPadContainer);
        View button = keypad.findViewById(R.id.button_1);
        assertNotNull(button);
        View display = activity.historyProvider.getDisplayFragment().requireView();
        assertSame(activity.findViewById(R.id.displayContainer), display.getParent());
    }
}
