/*
 * Copies a string to the system clipboard as a single plain-text clip labelled "text_data". It
 * then shows a custom toast that repeats the text and adds a localized confirmation line.
 */
package app.ads2;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brinedor.dentak.MainActivity;
import com.brinedor.dentak2.R;

public final class ClipboardHelper {
    public static void copyToClipboard(Context context, String text) {
        // The description lists one MIME type, which matches the one item in the clip.
        int itemCount = 1;
        ClipData.Item item = new ClipData.Item(text);
        String[] clipDescription = new String[itemCount];
        clipDescription[0] = ClipDescription.MIMETYPE_TEXT_PLAIN;
        ClipData clip = new ClipData(new ClipDescription("text_data", clipDescription), item);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService("clipboard");
        clipboard.setPrimaryClip(clip);
        // Shows the copied text in a custom toast.
        Toast toast = new Toast(context);
        // The context must be a MainActivity, because its layout inflater is needed. Any other
        // Context throws ClassCastException here, after the clipboard has already been set.
        MainActivity activity = (MainActivity) context;
        LayoutInflater inflater = activity.getLayoutInflater();
        int resource = R.layout.toast_custom;
        // The layout is inflated with no parent, so the layout params on the root of toast_custom
        // are not applied.
        View v = inflater.inflate(resource, null);
        TextView textView = (TextView) v.findViewById(R.id.text);
        StringBuilder stringBuilder = new StringBuilder();
        // For the text "42", the toast reads "42", then a newline, then the clip_bord_copy string.
        stringBuilder = stringBuilder.append(text).append("\n");
        stringBuilder = stringBuilder.append(context.getString(R.string.clip_bord_copy));
        textView.setText(stringBuilder.toString());
        toast.setView(v);
        toast.show();
    }
}
