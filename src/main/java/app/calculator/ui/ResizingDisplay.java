/*
 * Extends the display presenter to also mirror values into the history layout's own main, operator
 * and memory views. Each show method first lets the base class update, then writes the same text
 * to the matching view and swallows any NullPointerException. refresh() redraws all three from the
 * stored current value, operator and last memory input. The main view's font size is fixed when
 * the object is built.
 */
package app.calculator.ui;

import android.content.res.Resources;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.history.HistoryLayoutConfig;
import app.history.Refreshable;

import com.brinedor.dentak.MainActivity;
import com.brinedor.dentak2.R;
import com.brinedor.views.ResizeTextView;

public final class ResizingDisplay extends DisplayPresenter implements Refreshable {
    /**
     * Layout types above 2 get half the landscape formula size, and the others the full size; a 40
     * px dimension gives 20 for type 3.
     */
    public final float fontSize;

    // Index 0 is the main display, 1 the operator, 2 the memory.
    public final void showDisplayAt(String string, int index) {
        TextView display;
        AppCompatActivity toggle = activity;
        // An index other than 0, 1 or 2 changes nothing.
        switch (index) {
            case 1:
                // The operator view always shows currentOperator, not the string passed in.
                display = toggle.findViewById(R.id.history_opeDisplay);
                if (display != null) {
                    display.setText(currentOperator);
                }
                break;
            case 2:
                display = toggle.findViewById(R.id.history_memoryDisplay);
                // A memory of "0" clears the view instead of showing zero; any other value goes
                // through the display formatter.
                if ("0".equals(string)) {
                    string = "";
                } else {
                    string = DisplayFormat.formatter.f(string,DisplayFormat.settings);
                }
                if (display != null) {
                    display.setText(string);
                }
                break;
            case 0:
                display = toggle.findViewById(R.id.history_mainDisplay);
                if (display != null) {
                    ((ResizeTextView)display).setFontSize( fontSize);
                }
                try {
                    string =  DisplayFormat.formatter.e(string,DisplayFormat.settings);
                    if (display != null) {
                        display.setText(string);
                    }
                } catch (NumberFormatException e) {
                    if (display != null) {
                        display.setText(string);
                    }
                }
        }
    }

    @Override
    public void setValueText(String str) {
        super.setValueText(str);
        try {
            showDisplayAt(str, 0);
        } catch (NullPointerException ignored) {
            // NOP
        }
    }
    @Override
    public void showOperator(String str) {
        super.showOperator(str);
        try {
            showDisplayAt(str, 1);
        } catch (NullPointerException ignored) {
            // NOP
        }
    }

    @Override
    public void showMainDisplay(String str) {
        super.showMainDisplay(str);
        try {
            showDisplayAt(str, 0);
        } catch (NullPointerException ignored) {
            // NOP
        }
    }
    @Override
    public void showMemory(String str) {
        super.showMemory(str);
        try {
            showDisplayAt(str, 2);
        } catch (NullPointerException ignored) {
            // NOP
        }
    }
    public ResizingDisplay(MainActivity activity) {
        super(activity);
        final AppSettingsBase layoutSettings = new HistoryLayoutConfig(activity);
        Resources r = activity.getResources();
        final float height = r.getDimension(R.dimen.formula_text_size_land);
        fontSize = (layoutSettings.screenSize > 2) ? (height / 2.0F) : (height) ;
    }

    @Override
    public void show(String text, int target) {
        super.show(text, target);
        try {
            showDisplayAt(text, target);
        } catch (NullPointerException ignored) {
            // NOP
        }
    }

    /**
     * These direct calls are not wrapped, so unlike the show methods a NullPointerException here
     * propagates to the caller.
     */
    @Override
    public void refresh() {
        showDisplayAt(currentValue, 0);
        showDisplayAt(currentOperator, 1);
        showDisplayAt(lastMemoryInput, 2);
    }
}
