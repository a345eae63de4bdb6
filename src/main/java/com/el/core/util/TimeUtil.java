/*
 * Gives the current system clock time as epoch milliseconds.
 */
package com.el.core.util;

public abstract class TimeUtil {

    public static long toEpochMilli() {
        return System.currentTimeMillis();
    }
}
