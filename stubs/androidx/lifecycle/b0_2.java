// Stand-in for AndroidX lifecycle's default view model initializer (obfuscated name b0_2, instance i).
package androidx.lifecycle;

import app.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function1;

public final class b0_2 implements Function1<CreationExtras, ViewModel> {
    public static final b0_2 i = new b0_2();

    @Override
    public ViewModel invoke(CreationExtras extras) {
        return new ViewModel() {
        };
    }
}
