package api.internal;

import java.util.Collections;
import java.util.WeakHashMap;

/**
 * Abstract holder whose class initializer builds a weak-keyed set from a WeakHashMap.
 */
public abstract class WeakSets {
    static {
        Collections.newSetFromMap(new WeakHashMap());
    }
}
