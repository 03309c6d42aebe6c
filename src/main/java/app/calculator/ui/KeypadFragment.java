/*
 * Inflates the keypad layout that fits the screen size reported by AppSettingsBase, without
 * attaching it to the container.
 */
package app.calculator.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.brinedor.dentak2.R;

public class KeypadFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout = R.layout.key_pad;
        // Size 3 picks the multi layout, 4 to 6 the landscape one, and any other value keeps
        // key_pad.
        switch (new AppSettingsBase(getActivity()).screenSize) {
        case 3:
            layout = R.layout.key_pad_multi;
            break;
        case 4:
        case 5:
        case 6:
            layout = R.layout.key_pad_land;
            break;
        }
        return inflater.inflate(layout, container, false);
    }
}
