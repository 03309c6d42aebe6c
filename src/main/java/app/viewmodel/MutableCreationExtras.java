package app.viewmodel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mutable [CreationExtras]
 */
public final class MutableCreationExtras extends CreationExtras {

    /**
     * Creates an empty CreationExtras
     */
    public MutableCreationExtras() {
        this(CreationExtras.Empty.INSTANCE);
    }

    /**
     * Creates [MutableCreationExtras] with the entries of [initialExtras]
     */
    public MutableCreationExtras(CreationExtras initialExtras) {
        // Entries are copied once here. The no-argument form starts from Empty's entries.
        super();
        // Checked before initialExtras.extras is dereferenced.
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        this.extras.putAll(initialExtras.extras);
    }

}
