/*
 * Declares four accessors, each returning one named keyspace as a string.
 */
package com.el.core;

public interface KeyspaceResolver {
    String sessionSpace();

    String nonceSpace();

    String cacheSpace();

    String queueSpace();
}
