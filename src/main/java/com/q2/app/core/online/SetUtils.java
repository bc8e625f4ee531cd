package com.q2.app.core.online;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Set helpers for API levels without java.util.Set.copyOf. */
public final class SetUtils {

    private SetUtils() {
    }

    /** An unmodifiable copy of the collection's distinct elements. */
    public static <T> Set<T> copyOf(Collection<T> collection) {
        return Collections.unmodifiableSet(new HashSet<>(collection));
    }
}
