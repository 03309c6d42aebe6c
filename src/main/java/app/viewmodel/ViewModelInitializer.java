package app.viewmodel;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function1;

/**
 * Records the information needed to create a ViewModel of a given class.
 */
public final class ViewModelInitializer<T extends ViewModel> {

    /**
     * The factory matches this by equality, so a subclass does not match an entry for its
     * superclass.
     */
    public final Class<T> viewModelClass;
    public final Function1<CreationExtras, T> initializer;

    /**
     * Constructs a ViewModelInitializer with the ViewModel [clazz]
     * and the default initializer.
     */
    public ViewModelInitializer(Class clazz) {
        super();
        Function1 defaultInitializer = b0_2.i;
        this.viewModelClass = clazz;
        this.initializer = defaultInitializer;
    }
}
