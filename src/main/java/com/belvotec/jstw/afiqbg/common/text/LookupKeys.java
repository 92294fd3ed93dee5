/*
 * Returns its key argument unchanged and ignores the salt, so callers get back exactly the string
 * they pass.
 */
package com.belvotec.jstw.afiqbg.common.text;

/**
 * The hidden-key lookup of the facade. The keys stay hidden (DEVELOPERS.md): this is no decoder,
 * it hands back what it is given.
 */
public class LookupKeys {
    public static String decode(String key, String salt) {
        return key;
    }
}
