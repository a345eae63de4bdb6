/*
 * Strips non-word characters, then snake-cases camelCase, e.g. createdAt becomes created_at.
 */
package com.el.core.util;

public abstract class SqlUtil {

    public static String toSqlWord(String name) {
        return name.replaceAll("\\W", "").replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
    }
}
