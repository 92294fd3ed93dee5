/*
 * Checks ReflectiveInvoker against a local class and interface, so the present, missing and
 * throwing paths can all be reached without any SDK.
 */
package com.belvotec.jstw.afiqbg.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class ReflectiveInvokerTest {

    /**
     * The methods are public and static because invokeForResult calls them with a null target.
     */
    public static class Sdk {
        public static int twice(int n) {
            return 2 * n;
        }

        public static int broken(int n) {
            throw new IllegalStateException("broken");
        }
    }

    /**
     * The interface is public, and Class.getName gives its binary name with '$', which
     * Class.forName accepts.
     */
    public interface SdkCallback {
        void adFailed(int code);
    }

    @Test
    public void staticCallReachesPresentClassElseFallback() {
        String sdk = Sdk.class.getName();
        // The fallback -1 is autoboxed, which fixes T as Integer; 21 doubled comes back as a boxed
        // 42.
        assertEquals(Integer.valueOf(42), ReflectiveInvoker.invokeForResult(sdk, "twice", -1, new Object[]{21}));
        // The thrown IllegalStateException reaches invokeForResult wrapped as
        // InvocationTargetException, so the fallback is returned.
        assertEquals(Integer.valueOf(-1), ReflectiveInvoker.invokeForResult(sdk, "broken", -1, new Object[]{21}));
        assertEquals(Integer.valueOf(-1), ReflectiveInvoker.invokeForResult(sdk, "absent", -1, new Object[]{21}));
        assertEquals(Integer.valueOf(-1), ReflectiveInvoker.invokeForResult("no.such.Sdk", "twice", -1, new Object[]{21}));
    }

    @Test
    public void proxyHandsCallOnThroughItsTable() {
        FacadeTest.Printer listener = new FacadeTest.Printer("listener");
        Object proxy = ReflectiveInvoker.createProxy(listener, SdkCallback.class.getName(), Collections.singletonMap("adFailed", "onFailed"));
        ((SdkCallback) proxy).adFailed(3);
        // Printer is package-private, so this forward works only because find calls setAccessible.
        assertEquals(Arrays.asList("onFailed 3"), listener.heard);
        // An interface that cannot be loaded gives null instead of a proxy.
        assertNull(ReflectiveInvoker.createProxy(listener, "no.such.Callback", Collections.<String, String>emptyMap()));
    }
}
