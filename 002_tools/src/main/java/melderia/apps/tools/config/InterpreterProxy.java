/*
 * Wraps an object in a JDK dynamic proxy and forwards each call to it by reflection.
 */
package melderia.apps.tools.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * InterpreterProxy hands each call of an object's interfaces on to the object.
 */
public class InterpreterProxy implements InvocationHandler {
    private Object target;

    public static Object newInstance(Object target) {
        // Only the interfaces that the runtime class declares directly are implemented; superclass
        // interfaces are not.
        return Proxy.newProxyInstance(target.getClass().getClassLoader(),
                target.getClass().getInterfaces(), new InterpreterProxy(target));
    }

    private InterpreterProxy(Object target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
        try {
            return m.invoke(target, args);
        } catch (InvocationTargetException ex) {
            // Rethrows the target's own exception, so callers never see InvocationTargetException.
            throw ex.getTargetException();
        }
    }
}
