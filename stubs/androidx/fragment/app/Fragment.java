// Stand-in for AndroidX Fragment under its readable name: the same class as o_2.
package androidx.fragment.app;

public class Fragment extends o_2 {
}
