/*
 * Signs and verifies string parameter maps by sorting them by key into an "a=1&b=2" string,
 * appending "&" and the private key, and hashing the result. Signing adds an expiry entry and then
 * a signature entry. Verification checks the expiry, removes the signature entry and recomputes
 * the signature over what remains.
 */
package com.el.core.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public abstract class SignUtil {

    private static final Charset CHARSET = Charset.forName("UTF-8");

    /**
     * TreeMap sorts the keys, so {b=2, a=1} becomes "a=1&b=2"; values are not URL-encoded.
     */
    public static String toSortedUrlParams(Map<String, String> params) {
        return new TreeMap<>(params).entrySet().stream()
                .map(kv -> kv.getKey() + "=" + kv.getValue())
                .collect(Collectors.joining("&"));
    }

    public static String sign(String urlParams, String privateKey, HashUtil.Algorithm algorithm) {
        // For example, "a=1" with key "k" hashes "a=1&k" as UTF-8 bytes; a null algorithm falls
        // back to SHA-256.
        String orig = urlParams + "&" + privateKey;
        return HashUtil.hash(algorithm != null ? algorithm : HashUtil.Algorithm.sha256, orig.getBytes(CHARSET));
    }

    public static String sign(Map<String, String> params, String privateKey, HashUtil.Algorithm algorithm) {
        return sign(toSortedUrlParams(params), privateKey, algorithm);
    }

    /**
     * Sign request. Get back signed request, just send it along with your request
     *
     * @param params     original request
     * @param properties sign properties
     * @return signed request
     */
    public static Map<String, String> sign(Map<String, String> params, SignProperties properties) {
        Map<String, String> signedParams = new LinkedHashMap<>(params);
        // The expiry is TimeUtil.toEpochMilli() plus the configured expiration, e.g. 1000 plus
        // 60000 gives 61000. It is added before signing, so the signature covers it.
        long expiration = TimeUtil.toEpochMilli() + properties.getExpiration();

        signedParams.put(properties.getReqExpName(), String.valueOf(expiration));
        signedParams.put(properties.getReqSigName(), sign(signedParams, properties.getPrivateKey(), properties.getAlgorithm()));
        return signedParams;
    }

    /**
     * Verify sign request
     *
     * @param params     signed request
     * @param properties sign properties
     * @return true if signature passed
     */
    public static boolean verify(Map<String, String> params, SignProperties properties) {

        String reqExpName = properties.getReqExpName();
        String reqExp = params.get(reqExpName);
        try {
            // A missing or non-numeric expiry makes Long.valueOf throw NumberFormatException, and
            // the request is rejected.
            if (TimeUtil.toEpochMilli() > Long.valueOf(reqExp)) {
                log.trace("[CORE-SIGN] sign expired: {}", reqExp);
                return false;
            }
        } catch (NumberFormatException ex) {
            log.trace("[CORE-SIGN] invalid parameter: {}={}", reqExpName, reqExp);
            return false;
        }

        // The signature entry is removed from a copy because signing hashed the map before that
        // entry existed; the caller's map is left unchanged.
        Map<String, String> sortedParams = new LinkedHashMap<>(params);
        String reqSign = sortedParams.remove(properties.getReqSigName());
        String sign = sign(sortedParams, properties.getPrivateKey(), properties.getAlgorithm());

        // A missing signature fails. Otherwise the two hex strings are compared as bytes, so an
        // uppercase signature does not match.
        if (reqSign == null || !MessageDigest.isEqual(sign.getBytes(CHARSET), reqSign.getBytes(CHARSET))) {
            log.trace("[CORE-SIGN] sign verification failed.");
            return false;
        }

        return true;
    }
}
