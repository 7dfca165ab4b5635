/*
 * Returns the java.util.Random held in this holder's own ImplementationStorage.
 */
package random.holder;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class RandomHolder extends AbstractRandomHolder {
    private final ImplementationStorage implStorage = new ImplementationStorage();

    @Override
    public Random getRandom() {
        Object stored = this.implStorage.get();
        // Throws if storage yields null, and the cast throws if it holds anything but a Random.
        Intrinsics.checkNotNullExpressionValue(stored, "implStorage.get()");
        return (Random) stored;
    }
}
