package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Looks up a ViewModel by exact class in a fixed array of initializers supplied at construction.
 */
public final class ViewModelInitializerFactory implements ViewModelProvider.Factory {

    public final ViewModelInitializer<?>[] initializers;

    /**
     * Initializes the [ViewModelInitializerFactory] with a list of
     * [ViewModelInitializer]. Pass new ViewModelInitializer for each ViewModel class.
     */
    public ViewModelInitializerFactory(ViewModelInitializer<?>... initializers) {
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.initializers = initializers;
    }

    /**
     * Creation without extras is not supported.
     */
    @Override
    public final ViewModel create(Class modelClass) {
        // This overload always throws, so callers must go through the overload that takes extras.
        throw new UnsupportedOperationException(
                "Factory.create(String) is unsupported.  This Factory requires "
                        + "`CreationExtras` to be passed into `create` method."
        );
    }

    /**
     * Creates the view model with the last initializer registered for the given class.
     */
    @Override
    public final ViewModel create(Class modelClass, MutableCreationExtras extras) {
        ViewModel viewModel = null;
        // No break: every matching initializer is invoked and the last match wins. If the last
        // match returns a non-ViewModel, the result is null even when earlier ones succeeded.
        for (ViewModelInitializer<?> initializer: initializers) {
            if (Intrinsics.areEqual(initializer.viewModelClass, modelClass)) {

                Object vm = initializer.initializer.invoke(extras);
                viewModel = vm instanceof ViewModel ? ((ViewModel) vm) : null;

            }
        }
        // Reached as null when the array is empty or no class matched, so both cases throw.
        if (viewModel != null) {
            return viewModel;
        }
        StringBuilder sb = new StringBuilder("No initializer set for given class ");
        sb.append(modelClass.getName());
        throw new IllegalArgumentException(sb.toString());
    }
}
