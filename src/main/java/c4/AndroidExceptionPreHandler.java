package c4;

import android.os.Build;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Registered under the CoroutineExceptionHandler.Key key. handleException only forwards the
 * exception on API 26 and 27; on every other level it does nothing.
 */
public final class AndroidExceptionPreHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    private volatile Object _preHandler;

    public AndroidExceptionPreHandler() {
        super(CoroutineExceptionHandler.Key);
        // The object itself marks "not looked up yet", so preHandler can tell that state apart from a
        // cached null, which means "looked up and unavailable".
        this._preHandler = this;
    }

    // Looks the hidden pre-handler getter up once and caches the result (or null)
    private final Method preHandler() {
        Object obj = this._preHandler;
        if (obj != this) {
            return (Method) obj;
        }
        Method declaredMethod = null;
        try {
            Method candidate = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
            boolean usable = false;
            // invoke(null, ...) in handleException needs a static method, so any other match is
            // cached as null.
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
    public void handleException(CoroutineContext context, Throwable th) {
        Object invoke;
        if (Build.VERSION.SDK_INT < 28 && 26 <= Build.VERSION.SDK_INT) {
            Method preHandlerGetter = preHandler();
            if (preHandlerGetter != null) {
                // Kotlin has no checked exceptions: a reflective failure propagates unchecked.
                try {
                    invoke = preHandlerGetter.invoke(null, new Object[0]);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new RuntimeException(e);
                }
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
