/* Stand-in for OMID's argument check (not served here). */
package com.iab.omid.library.unity3d.utils;

public class g {
    /** Throws when the value is null or empty. */
    public static void a(String value, String message) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
    }
}
