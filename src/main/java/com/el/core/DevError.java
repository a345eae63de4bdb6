/*
 * Unchecked exception whose factory returns an instance without message or cause.
 */
package com.el.core;

public class DevError extends RuntimeException {

    public static DevError unexpected() {
        return new DevError();
    }
}
