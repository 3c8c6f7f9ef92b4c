/*
 * Reflection helpers for the device tests, for members those tests cannot reach directly: read a
 * static or instance field, write a static field, call a static method, or build an object through
 * its no-argument constructor. get, set and create turn reflection failures into AssertionError,
 * so a renamed member fails the test outright.
 */
package device;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Reads and writes the package-private state the device services keep, for the tests. */
final class Fields {
    private Fields() {
    }

    static Object get(Class<?> owner, Object target, String name) {
        try {
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static Object get(Class<?> owner, String name) {
        return get(owner, null, name);
    }

    static void set(Class<?> owner, String name, Object value) {
        try {
            Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * call rethrows the invoked method's own exception rather than the reflective wrapper, so
     * tests can assertThrows the real type. Lookup failures are not wrapped here.
     */
    static Object call(Class<?> owner, String name, Class<?>[] types, Object... args) throws Throwable {
        Method m = owner.getDeclaredMethod(name, types);
        m.setAccessible(true);
        try {
            return m.invoke(null, args);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw e.getCause();
        }
    }

    static Object create(String className) {
        try {
            Constructor<?> c = Class.forName(className).getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
