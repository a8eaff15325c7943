/*
 * Routes each call made on a dynamic proxy to the wrapped target. It re-resolves the called method
 * by name and parameter types on the declaring class, loaded through the class loader of
 * ProxyTarget, and then invokes it reflectively.
 */
package app.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import callbacks.ProxyTarget;

public final class ReflectiveProxyHandler implements InvocationHandler {
    public final ProxyTarget target;

    public ReflectiveProxyHandler(ProxyTarget target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        ProxyTarget receiver = this.target;
        Class<?> callerClass = ProxyTarget.class;
        ClassLoader callerLoader = callerClass.getClassLoader();
        try {
            Class<?> clazz = Class.forName(method.getDeclaringClass().getName(), true, callerLoader);
            Class<?>[] paramTypes = method.getParameterTypes();
            Method resolved = clazz.getDeclaredMethod(method.getName(), paramTypes);
            return resolved.invoke(receiver, args);
        } catch (InvocationTargetException e) {
            // Rethrows the target's own exception unwrapped, so proxy callers see it as if they
            // had called the target directly.
            throw e.getTargetException();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Reflection failed for method " + method, e);
        }
    }
}
