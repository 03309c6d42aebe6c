// Stand-in for AndroidX DialogFragment: a fragment that shows its dialog while it is started.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;

public class DialogFragment extends o_2 {
    Dialog dialog;

    /** show(manager, tag): adds this fragment, with no container, and commits at once. */
    public void w0(a0_2 manager, String tag) {
        new a_2(manager).e(0, this, tag).g();
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext());
    }

    @Override
    public void Z() {
        super.Z();
        if (dialog == null) {
            dialog = onCreateDialog(null);
            // Dismissing the dialog removes its fragment, as AndroidX does.
            dialog.setOnDismissListener(d -> {
                if (manager != null && manager.added.remove(this)) manager.moveTo(this, INITIALIZING);
            });
        }
        dialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        dialog.hide();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dialog != null) {
            Dialog shown = dialog;
            dialog = null;
            shown.dismiss();
        }
    }
}
