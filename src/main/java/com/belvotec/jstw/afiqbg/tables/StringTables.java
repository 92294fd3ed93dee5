/*
 * Five shared, mutable maps that start empty. createProxy keeps a reference and reads its map on
 * each call, so entries added later affect every proxy already built from that map. While a map
 * stays empty, each proxied call finds no target and is dropped.
 */
package com.belvotec.jstw.afiqbg.tables;

import java.util.HashMap;
import java.util.Map;

/**
 * The method tables that ReflectiveInvoker.createProxy takes (an SDK callback's name to the
 * listener method's name). Hidden like the keys (DEVELOPERS.md), so they ship empty.
 */
public class StringTables {
    public static final Map<String, String> secondMap = new HashMap<String, String>();
    public static final Map<String, String> thirdMap = new HashMap<String, String>();
    public static final Map<String, String> fourthMap = new HashMap<String, String>();
    public static final Map<String, String> fifthMap = new HashMap<String, String>();
    public static final Map<String, String> sixthMap = new HashMap<String, String>();
}
