/*
 * Attaches one shared click listener to every view listed in the presenter's button ids. The
 * listener is created lazily on the owner and reused on later runs. A missing activity or view
 * only logs and skips that button, and the loop carries on.
 */
package app.calculator.ui;

import android.util.Log;

public final class ButtonBinder implements Runnable {
    public final DisplayPresenter owner;

    public ButtonBinder(DisplayPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
            // Reusing the stored listener keeps repeated runs from creating a new one each time.
            if (owner.clickListener == null) {
                owner.clickListener = new ButtonClickListener(owner);
            }
            int index = 0;
            for (int i: owner.buttonIds) {
                try {

                    owner.activity.findViewById(i).setOnClickListener(owner.clickListener);

                } catch (NullPointerException e) {
                    StringBuilder sb = new StringBuilder();
                    if (owner.activity == null) {

                        sb.append( "Activity is null, ");
                    } else if (owner.activity.findViewById(i) == null) {
                        // The log reports the position in buttonIds, not the resource id i.
                        sb.append("The view was not find at id == ").append(String.valueOf(index));
                    }
                    Log.d(owner.className, sb.toString() );
                    e.printStackTrace();
                }
                index++;
            }
    }

}
