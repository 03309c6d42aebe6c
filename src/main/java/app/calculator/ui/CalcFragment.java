/*
 * Hosts the calculator display. onCreateView inflates a layout chosen from the stored layout type,
 * and getDisplay() lazily builds the presenter that every FormulaOutput call forwards to. onStart
 * creates that presenter, so setFormula and setValueText only work after it, while show() creates
 * it itself. refresh is passed on only when the presenter supports it.
 */
package app.calculator.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.history.HistoryLayoutConfig;
import app.history.Refreshable;

import com.brinedor.dentak.MainActivity;

public class CalcFragment extends Fragment
        implements FormulaOutput, Refreshable {

    public DisplayPresenter displayView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View view;
        // Types 1 to 6 each map to a layout; any other value, including 0 or a negative one, falls
        // back to the too-small landscape layout.
        int layoutType = (new AppSettingsBase(getActivity())).screenSize;
        // Choose the display layout for the current layout type.

        int layoutId;
        if (layoutType == 1) {
            layoutId =  com.brinedor.dentak2.R.layout.display2;
        } else if (layoutType == 2) {
            layoutId = com.brinedor.dentak2.R.layout.display_large;
        } else if (layoutType == 3) {
            layoutId= com.brinedor.dentak2.R.layout.display_multi;
        } else if (layoutType == 4) {
            layoutId =  com.brinedor.dentak2.R.layout.display_land_under_bunner;
        } else if (layoutType == 5) {
            layoutId = com.brinedor.dentak2.R.layout.display_land;
        } else if (layoutType == 6) {
            layoutId = com.brinedor.dentak2.R.layout.display_land_large;
        } else {
            layoutId = com.brinedor.dentak2.R.layout.display_land_too_small;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(layoutId,viewGroup,false);
        return view;
    }

    @Override public final void onStart() {
        // Fragment checks mCalled after onStart; here it is set directly instead of through
        // super.onStart().
        mCalled = true;
        getDisplay();
    }

    public final ResultDisplay getDisplay() {
        // The presenter is created once per fragment instance; later changes to layout type or
        // list preferences are not picked up by it.
        if (displayView == null) {
            // The result of requireActivity() is cast to MainActivity; any other host throws
            // ClassCastException.
            MainActivity activity = (MainActivity) requireActivity();
            AppSettingsBase m_LayoutSettings = new HistoryLayoutConfig(activity);
            SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(activity);
            Boolean isSimpleList =
                    sPref.getBoolean("is_simple_list", false);
            Boolean isMemoryHistory = sPref.getBoolean("is_use_memory_history", false);
            // Only the list layouts get the resizing display, unless a plain simple list is used.
            if (m_LayoutSettings.screenSize == 1
                    || m_LayoutSettings.screenSize == 2
                    || m_LayoutSettings.screenSize == 3) {
                // Example: with layout type 2, a simple list and memory history off, the plain
                // DisplayPresenter is used; turning memory history on selects ResizingDisplay
                // instead.
                if (isSimpleList && !isMemoryHistory) {
                    displayView = new DisplayPresenter(activity);
                } else {
                    displayView = new ResizingDisplay(activity);
                }
            } else {
                displayView = new DisplayPresenter(activity);
            }
        }
        return displayView;
    }

    @Override
    public void show(String text, int target) {
        getDisplay().show(text, target);
    }


    @Override
    public void refresh() {
        // Does nothing when the current presenter does not implement Refreshable.
        if (displayView instanceof Refreshable) {
            ((Refreshable)displayView).refresh();
        }
    }

    /**
     * displayView is assigned only in getDisplay(), so this and setValueText throw
     * NullPointerException if neither onStart() nor show() has run yet.
     */
    @Override
    public void setFormula(Formula formula) {
        displayView.setFormula(formula);
    }

    @Override
    public void setValueText(String text) {
        displayView.setValueText(text);
    }
}
