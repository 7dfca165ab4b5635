/*
 * Abstract main-thread coroutine dispatcher that also supports delays; subclasses can only
 * construct it through the DefaultConstructorMarker constructor.
 */
package c4;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class HandlerDispatcher extends MainCoroutineDispatcher implements Delay {
    private HandlerDispatcher() {
    }

    public HandlerDispatcher(DefaultConstructorMarker marker) {
        this();
    }
}
