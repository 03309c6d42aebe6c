// Stand-in for AndroidX lifecycle's default view model initializer (obfuscated name b0_2, instance i).
package androidx.lifecycle;

import app.viewmodel.CreationExtras;
import functions.Mapper;

public final class b0_2 implements Mapper<CreationExtras, ViewModel> {
    public static final b0_2 i = new b0_2();

    @Override
    public ViewModel invoke(CreationExtras extras) {
        return new ViewModel() {
        };
    }
}
