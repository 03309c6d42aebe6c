package app.view.util

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

/**
 * A view and all of its subviews.
 *
 * The returned sequence includes this view and all views that can be reached through
 * this view hierarchically, in a depth-first order.
 */
val View.allViews: Sequence<View> get() = sequence {
    // The view itself is always yielded first. A view that is not a ViewGroup yields only itself.
    yield(this@allViews)
    if (this@allViews is ViewGroup) yieldAll(this@allViews.descendants)
}
