// Stand-in for AndroidX lifecycle's ViewModelProvider: its Factory.
package androidx.lifecycle;

import app.viewmodel.MutableCreationExtras;

public class ViewModelProvider {
    public interface Factory {
        ViewModel create(Class modelClass);

        ViewModel create(Class modelClass, MutableCreationExtras extras);
    }
}
