/*
 * Calls methods by name through reflection, including private ones. It searches the target class
 * and its superclasses for a method whose parameter types accept the given arguments, makes it
 * accessible and invokes it. callMethod searches the target's runtime class, and callStaticMethod
 * invokes with no receiver.
 */
package com.renvivex.hiddenapi.utils;

import java.lang.reflect.Array;
import java.lang.reflect.Method;

public class Insider {

    private Insider() {
    }

    public static Object callMethod(Object target, String name, Object... args) throws Exception {
        return findMethod(target.getClass(), name, args).invoke(target, args);
    }

    public static Object callStaticMethod(Class<?> cls, String name, Object... args) throws Exception {
        return findMethod(cls, name, args).invoke(null, args);
    }

    private static Method findMethod(Class<?> cls, String name, Object[] args) throws NoSuchMethodException {
        // Walks up through the superclasses so inherited private methods are found too; the first
        // matching declaration wins.
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(name) && matches(method.getParameterTypes(), args)) {
                    method.setAccessible(true);
                    return method;
                }
            }
        }
        throw new NoSuchMethodException(cls.getName() + "." + name);
    }

    private static boolean matches(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            // A null argument matches any non-primitive parameter. A non-null one must be an
            // instance of the parameter type, with primitive types compared as their wrapper
            // classes.
            if (args[i] == null ? types[i].isPrimitive() : !wrap(types[i]).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> wrap(Class<?> type) {
        // A one-element primitive array holds the default value, and Array.get returns it boxed,
        // so int gives Integer.class.
        return type.isPrimitive() ? Array.get(Array.newInstance(type, 1), 0).getClass() : type;
    }
}
