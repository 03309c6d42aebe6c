package app.calculator.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.o_2;

import com.brinedor.dentak2.R;

public class KeypadFragment extends o_2 {
    @Override
    public final View S(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout = R.layout.key_pad;
        switch (new AppSettingsBase(D()).screenSize) {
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
