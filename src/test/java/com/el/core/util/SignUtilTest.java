/*
 * Tests that sign adds expiry and signature entries and that verify accepts the result in any map
 * order. It also checks that verify rejects changed values, past, missing or unparsable expiries,
 * and a missing signature.
 */
package com.el.core.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

class SignUtilTest {

    /**
     * The caller picks the expiration, so a negative value yields an already expired request.
     */
    private static SignProperties properties(long expiration) {
        SignProperties props = new SignProperties();
        props.setPrivateKey("secret");
        props.setExpiration(expiration);
        props.setReqExpName("exp");
        props.setReqSigName("sig");
        return props;
    }

    /**
     * Each call returns a freshly signed map that a test can mutate without affecting other cases.
     */
    private static Map<String, String> signed() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("user", "alice");
        params.put("amount", "10");
        params.put("note", "hi");
        return SignUtil.sign(params, properties(60_000));
    }

    @Test
    void signsAndVerifiesInAnyOrder() {
        Map<String, String> signed = signed();
        String exp = signed.get("exp");
        // The signature input sorts the entries by key, joins them as key=value with &, and
        // appends the private key. The sig entry itself is left out.
        String sorted = "amount=10&exp=" + exp + "&note=hi&user=alice&secret";
        assertEquals(HashUtil.sha256(sorted.getBytes(StandardCharsets.UTF_8)), signed.get("sig"));
        assertTrue(SignUtil.verify(signed, properties(60_000)));

        // A reverse-ordered TreeMap shows that verification does not depend on iteration order.
        Map<String, String> reversed = new TreeMap<>(Comparator.reverseOrder());
        reversed.putAll(signed);
        assertTrue(SignUtil.verify(reversed, properties(60_000)));
    }

    @Test
    void refusesTamperedExpiredOrIncompleteRequests() {
        SignProperties props = properties(60_000);
        Map<String, String> tampered = signed();
        tampered.put("amount", "1000");
        assertFalse(SignUtil.verify(tampered, props));

        Map<String, String> expired = new LinkedHashMap<>(Map.of("user", "alice"));
        // A negative expiration puts exp in the past before verify runs.
        assertFalse(SignUtil.verify(SignUtil.sign(expired, properties(-1_000)), props));

        Map<String, String> noExpiry = signed();
        noExpiry.remove("exp");
        assertFalse(SignUtil.verify(noExpiry, props));

        Map<String, String> badExpiry = signed();
        badExpiry.put("exp", "soon");
        assertFalse(SignUtil.verify(badExpiry, props));

        Map<String, String> noSignature = signed();
        noSignature.remove("sig");
        assertFalse(SignUtil.verify(noSignature, props));
    }
}
