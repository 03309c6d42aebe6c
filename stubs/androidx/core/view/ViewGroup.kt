// Stand-in for AndroidX core-ktx's ViewGroup.descendants: AndroidX is served as AARs, but the first commit
// reaches it by names that no served package holds (RecyclerView.c0_2, androidx.fragment.app.o_2, e.j_2,
// members S, Z, l0()), so the build links no AndroidX artifact and its stand-ins, this one among them, live here.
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
