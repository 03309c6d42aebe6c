// Stand-in for AndroidX PreferenceFragmentCompat under its readable name: the same class as b_2.
package androidx.preference;

public abstract class PreferenceFragmentCompat extends b_2 {
}
