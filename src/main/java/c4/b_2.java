package c4;

import android.os.Build;

import b4.a0_2;

import j3.g_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Registered under the a0_2.a key. g0 only forwards the exception on API 26 and 27; on every other
 * level it does nothing.
 */
public final class b_2 extends j3.a_2 implements a0_2 {

    private volatile Object _preHandler;

    public b_2() {
        super(a0_2.a);
        // The object itself marks "not looked up yet", so p0 can tell that state apart from a
        // cached null, which means "looked up and unavailable".
        this._preHandler = this;
    }

    // Looks the hidden pre-handler getter up once and caches the result (or null)
    private final Method p0() {
        Object obj = this._preHandler;
        if (obj != this) {
            return (Method) obj;
        }
        Method declaredMethod = null;
        try {
            Method candidate = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
            boolean usable = false;
            // invoke(null, ...) in g0 needs a static method, so any other match is cached as null.
            if (Modifier.isPublic(candidate.getModifiers()) && Modifier.isStatic(candidate.getModifiers())) {
                usable = true;
            }
            if (!usable) {
                candidate = null;
            }
            declaredMethod = candidate;
        } catch (Throwable th) {
        }
        // Concurrent first calls may each run the lookup, but every one stores the same outcome.
        this._preHandler = declaredMethod;
        return declaredMethod;
    }

    // Forwards the exception to the platform pre-handler on API 26 and 27
    @Override
    public void g0(g_2 context, Throwable th) throws IllegalAccessException, InvocationTargetException {
        Object invoke;
        if (Build.VERSION.SDK_INT < 28 && 26 <= Build.VERSION.SDK_INT) {
            Method preHandlerGetter = p0();
            if (preHandlerGetter != null) {
                invoke = preHandlerGetter.invoke(null, new Object[0]);
            } else {
                invoke = null;
            }
            // A null result or a non-handler result is dropped, so nothing is forwarded.
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) (invoke instanceof Thread.UncaughtExceptionHandler ? invoke : null);
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), th);
            }
        }
    }
}
