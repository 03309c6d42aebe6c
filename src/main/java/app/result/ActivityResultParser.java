package app.result;

import android.content.Intent;

import androidx.activity.result.a_2;
import androidx.fragment.app.t_2;

public final class ActivityResultParser extends t_2 {
    @Override
    public final Object j(Intent intent, int resultCode) {
        // Wraps the raw intent and result code without inspecting either.
        return new a_2(intent, resultCode);
    }
}
