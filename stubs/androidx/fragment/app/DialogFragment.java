// Stand-in for AndroidX DialogFragment: a fragment that shows its dialog while it is started.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;

public class DialogFragment extends Fragment {
    Dialog dialog;

    /** Adds this fragment, with no container, and commits at once. */
    public void show(FragmentManager manager, String tag) {
        new BackStackRecord(manager).replace(0, this, tag).commit();
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(requireContext());
    }

    @Override
    public void onStart() {
        super.onStart();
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
