// Stand-in for AndroidX lifecycle's ViewModelProvider (obfuscated name g0_2): its Factory a_2.
package androidx.lifecycle;

import app.viewmodel.MutableCreationExtras;

public class g0_2 {
    public interface a_2 {
        f0 a(Class modelClass);

        f0 b(Class modelClass, MutableCreationExtras extras);
    }
}
