package c4;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class d_2 extends MainCoroutineDispatcher implements Delay {
    /**
     * Private, so subclasses must go through the public constructor below.
     */
    private d_2() {
    }

    public d_2(DefaultConstructorMarker marker) {
        this();
    }
}
