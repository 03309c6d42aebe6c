// Stand-in for AndroidX FragmentManagerImpl: the fragment manager a0_2 itself.
package androidx.fragment.app;

public class b0_2 extends a0_2 {
    b0_2(r host) {
        super(host);
    }
}
