package app.result;

import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import app.collections.CollectionUtils;
import app.collections.EmptyMap;
import app.collections.Maps;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Turns a permission request result into a map from permission name to granted flag.
 */
public final class PermissionResultContract extends ActivityResultContract {
    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        Map result = EmptyMap.INSTANCE;
        // Any result other than RESULT_OK (-1), or missing data, gives an empty map.
        if (resultCode != -1 || intent == null) return result;
        String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (grantResults == null || permissions == null) return result;
        ArrayList<Boolean> granted = new ArrayList<>(grantResults.length);
        for (int grantResult : grantResults) {
            // 0 is PERMISSION_GRANTED. Every other code counts as denied.
            granted.add(Boolean.valueOf(grantResult == 0));
        }
        ArrayList<String> names = new ArrayList<>();
        for (String permission : permissions) {
            if (permission != null) names.add(permission);
        }
        // Pairs each non-null permission with whether it was granted.
        Iterator<String> nameIterator = names.iterator();
        Iterator<Boolean> grantedIterator = granted.iterator();
        ArrayList<Pair> pairs = new ArrayList<>(Math.min(CollectionUtils.sizeOrDefault(names), CollectionUtils.sizeOrDefault(granted)));
        // Stops at the shorter list. For example, 3 names and 2 results give 2 pairs.
        while (nameIterator.hasNext() && grantedIterator.hasNext()) {
            String name = nameIterator.next();
            Boolean isGranted = grantedIterator.next();
            pairs.add(new Pair(name, isGranted));
        }
        result = Maps.toMap(pairs);
        return result;
    }
}
