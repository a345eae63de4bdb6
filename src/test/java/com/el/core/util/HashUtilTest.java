/*
 * Checks that md5, sha1 and sha256 return lowercase hex digests matching fixed expected values for
 * the UTF-8 bytes of "abc".
 */
package com.el.core.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class HashUtilTest {

    @Test
    void hashesKnownDigests() {
        byte[] input = "abc".getBytes(StandardCharsets.UTF_8);
        assertEquals("900150983cd24fb0d6963f7d28e17f72", HashUtil.md5(input));
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", HashUtil.sha1(input));
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", HashUtil.sha256(input));
    }
}
