/*
 * Signing settings bean with Lombok-generated accessors: key, hash algorithm, expiration and two
 * request parameter names.
 */
package com.el.core.util;

import lombok.Data;

@Data
public class SignProperties {

    private String privateKey;

    private HashUtil.Algorithm algorithm;

    private long expiration;

    private String reqExpName;

    private String reqSigName;
}
