package melderia.apps.tools.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * InterpreterProxy hands each call of an object's interfaces on to the object.
 */
public class InterpreterProxy implements InvocationHandler {
    private Object obj;

    public static Object newInstance(Object obj) {
        return Proxy.newProxyInstance(obj.getClass().getClassLoader(),
                obj.getClass().getInterfaces(), new InterpreterProxy(obj));
    }

    private InterpreterProxy(Object obj) {
        this.obj = obj;
    }

    @Override
    public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
        try {
            return m.invoke(obj, args);
        } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
        }
    }
}
