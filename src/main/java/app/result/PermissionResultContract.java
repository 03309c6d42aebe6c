/*
 * Converts the intent returned by a multiple-permission request into a map from permission name to
 * a granted flag. The names and grant codes are read from the androidx extras, and the codes are
 * turned into booleans. Null names are dropped, and the two lists are then paired in order.
 */
package app.result;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContract;

import app.collections.Maps;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class PermissionResultContract extends ActivityResultContract {
    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        Map result = MapsKt.emptyMap();
        // Any result other than RESULT_OK, or missing data, gives an empty map.
        if (resultCode != Activity.RESULT_OK || intent == null) return result;
        // These are the extra keys that androidx's RequestMultiplePermissions contract uses for
        // the requested names and their grant codes.
        String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (grantResults == null || permissions == null) return result;
        ArrayList<Boolean> granted = new ArrayList<>(grantResults.length);
        for (int grantResult : grantResults) {
            // Every code other than PERMISSION_GRANTED counts as denied.
            granted.add(Boolean.valueOf(grantResult == PackageManager.PERMISSION_GRANTED));
        }
        // Null names are removed but their grant codes are not, so each later name pairs with an
        // earlier code. For example, names [A, null, B] with codes [granted, denied, granted] give
        // A=true and B=false.
        ArrayList<String> names = new ArrayList<>();
        for (String permission : permissions) {
            if (permission != null) names.add(permission);
        }
        // Pairs each non-null permission with whether it was granted.
        Iterator<String> nameIterator = names.iterator();
        Iterator<Boolean> grantedIterator = granted.iterator();
        // The capacity is the smaller of the two list sizes. collectionSizeOrDefault returns the
        // size for a collection and falls back to 10 only for other iterables.
        ArrayList<Pair> pairs = new ArrayList<>(Math.min(CollectionsKt.collectionSizeOrDefault(names, 10), CollectionsKt.collectionSizeOrDefault(granted, 10)));
        // Pairing stops at the shorter list, so extra names or extra codes are ignored. Three
        // names with two codes give two entries.
        while (nameIterator.hasNext() && grantedIterator.hasNext()) {
            String name = nameIterator.next();
            Boolean isGranted = grantedIterator.next();
            pairs.add(new Pair(name, isGranted));
        }
        result = Maps.toMap(pairs);
        return result;
    }
}
