/*
 * Calls into a class that may be absent at run time, going by class and method names through
 * java.lang.reflect, and never lets a missing class or failed call escape from the static-call
 * path. invokeForResult and invoke make static calls and fall back to a given value. createProxy
 * builds a java.lang.reflect.Proxy of a callback interface that forwards each call to a listener
 * method chosen through a name table. Both paths share find, which picks a public method by name
 * and argument count alone.
 */
package com.belvotec.jstw.afiqbg.facade;

import com.belvotec.jstw.afiqbg.common.text.LookupKeys;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;

/** Reaches the ad SDK by reflection: its classes, methods and listener interfaces go by name. */
public class ReflectiveInvoker {

    // Whether the ad SDK is present: its entry class loads.
    public static boolean isEnabled() {
        try {
            Class.forName(LookupKeys.decode("", ""));
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }

    // A proxy of the SDK's listener interface that hands each call on to the listener's method
    // that the table names for it; null when the interface is not there.
    public static Object createProxy(final Object listener, String interfaceName, final Map<String, String> methodTable) {
        // Loading the interface comes first, so an absent interface gives null before any proxy is
        // built.
        Class<?> type;
        try {
            type = Class.forName(interfaceName);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // The table is read on every call, not when the proxy is built, so later changes
                // to the map take effect. A callback missing from the table, or a null listener,
                // makes find return null.
                Method target = find(listener == null ? null : listener.getClass(), methodTable.get(method.getName()), args);
                // With no target the call is dropped and null is returned; a listener method that
                // throws passes its exception on to the proxy's caller.
                return target == null ? null : target.invoke(listener, args);
            }
        });
    }

    public static void invoke(String className, String methodName, Object[] args) {
        // The result is discarded and the fallback is null, so any failure is silent.
        invokeForResult(className, methodName, null, args);
    }

    // A static call by reflection; the fallback when the class or method is not there, the call
    // fails or it gives nothing.
    @SuppressWarnings("unchecked")
    public static <T> T invokeForResult(String className, String methodName, T fallback, Object[] args) {
        try {
            // Only public static methods work here: invoke(null, ...) on an instance method throws
            // NullPointerException, which is caught below and gives the fallback.
            Method method = find(Class.forName(className), methodName, args);
            Object result = method == null ? null : method.invoke(null, args);
            // The cast is unchecked and erased, so a result of the wrong type throws
            // ClassCastException in the caller, not inside this try.
            return result == null ? fallback : (T) result;
        } catch (Exception | LinkageError e) {
            // Example: a method that throws arrives here as InvocationTargetException and returns
            // the fallback; in the test, broken(21) gives -1.
            return fallback;
        }
    }

    /**
     * Matches on name and parameter count only, never on parameter types; mismatched types show up
     * later as IllegalArgumentException from invoke. Class.getMethods returns methods in no set
     * order, so among overloads with the same count, which one wins is not fixed.
     */
    private static Method find(Class<?> type, String name, Object[] args) {
        // A null args array counts as zero arguments, matching how Method.invoke treats it.
        int count = args == null ? 0 : args.length;
        if (type != null && name != null) {
            for (Method method : type.getMethods()) {
                if (method.getName().equals(name) && method.getParameterTypes().length == count) {
                    // getMethods yields only public methods, but the declaring class may not be
                    // public. FacadeTest.Printer is package-private, for example, and without this
                    // call invoke would throw IllegalAccessException.
                    method.setAccessible(true);
                    return method;
                }
            }
        }
        return null;
    }
}
