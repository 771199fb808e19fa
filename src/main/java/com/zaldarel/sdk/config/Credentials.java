/*
 * Holds a key, secret, token and expiry as four strings, each stored as given with no validation,
 * encoding or expiry check.
 */
package com.zaldarel.sdk.config;

public class Credentials {
    private String key;
    private String secret;
    private String token;
    private String expiry;

    public void setKey(String key) {
        this.key = key;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }
}
