package app.viewmodel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Extra information passed to a ViewModel factory when it creates a view model.
 */
public abstract class CreationExtras {

    public final Map<Object, Object> extras = new LinkedHashMap<>();

    /**
     * CreationExtras with no entries.
     */
    public static final class Empty extends CreationExtras {
        public static final Empty INSTANCE = new Empty();
    }
}
