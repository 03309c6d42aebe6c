/*
 * Routes clicks by view id. A tap on the main display copies its text to the clipboard, and the
 * intent button asks the activity for its popup. Either drawer control toggles the drawer through
 * the activity, and any other id is ignored.
 */
package app.calculator.ui;

import android.view.View;

import app.ads2.ClipboardHelper;

import com.brinedor.dentak2.R;

/**
 * Handles clicks on the display and drawer buttons.
 * */
public final class ButtonClickListener implements View.OnClickListener {
    public final DisplayPresenter owner;

    public ButtonClickListener(DisplayPresenter owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.textView_main_display:
                String str = owner.mainDisplay.getText().toString();
                // The text is copied exactly as displayed, including any formatting applied to it.
                ClipboardHelper.copyToClipboard(owner.activity, str);
                break;

            case R.id.intentButton:
                owner.activity.getPopup(v);
                break;

            case R.id.button_drawer_open:
            case R.id.drawer_button_wrapper:
                owner.activity.updateDrawer();
                break;
        }
    }
}
