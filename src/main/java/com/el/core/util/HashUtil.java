/*
 * Hashes byte arrays with a JDK MessageDigest picked by enum constant and returns lowercase hex;
 * the md5, sha1 and sha256 helpers delegate to hash.
 */
package com.el.core.util;

import com.el.core.DevError;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.commons.codec.binary.Hex;

public abstract class HashUtil {

    public static enum Algorithm {

        md5("MD5"), sha1("SHA-1"), sha256("SHA-256");

        private String name;

        Algorithm(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public static String hash(Algorithm algorithm, byte[] input) {
        try {
            // The lookup uses the enum's stored algorithm name rather than the constant name, so
            // sha256 looks up "SHA-256" and yields 64 hex characters.
            return Hex.encodeHexString(MessageDigest.getInstance(algorithm.name).digest(input));
        } catch (NoSuchAlgorithmException e) {
            // Java platforms must provide these three algorithms, so a missing one is reported as
            // a developer error.
            throw DevError.unexpected();
        }
    }

    public static String md5(byte[] input) {
        return hash(Algorithm.md5, input);
    }

    public static String sha1(byte[] input) {
        return hash(Algorithm.sha1, input);
    }

    public static String sha256(byte[] input) {
        return hash(Algorithm.sha256, input);
    }
}
