// Stand-in for AndroidX core-ktx's ViewGroup.descendants: AndroidX is served as AARs, but the app reaches
// members that those keep internal (FragmentManager.mBackStack, BackStackRecord's constructor,
// DrawerLayout.mListeners, ...), so the build links no AndroidX artifact and its stand-ins, this one among them, live here.
package androidx.core.view

import android.view.View
import android.view.ViewGroup

/** Every view below this group, depth first, each child before its own children. */
val ViewGroup.descendants: Sequence<View>
    get() = sequence {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            yield(child)
            if (child is ViewGroup) yieldAll(child.descendants)
        }
    }
