/*
 * Three visibility states of a biometrics component, with a list of all constants built once from
 * values().
 */
package com.q2.app.modules.authentication.morannon.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BiometricsDynamicComponentState {
    GONE,
    ENABLED,
    DISABLED;

    /**
     * Created once when the class loads, so getEntries returns the same list every time.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
