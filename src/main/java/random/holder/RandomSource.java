/*
 * Abstract int generator with a shared Default instance that forwards each call to a
 * kotlin.random.Random, chosen once by the platform when the class initialises.
 */
package random.holder;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RandomSource {

    public static final DefaultRandomSource Default;
    private static final kotlin.random.Random IMPLEMENTATION;

    public static final kotlin.random.Random getImplementation() {
        return IMPLEMENTATION;
    }

    public abstract int nextInt();

    /**
     * Default passes i as the exclusive upper bound of nextInt(i), and kotlin.random.Random
     * rejects a bound of zero or less.
     */
    public abstract int nextIntBounded(int i);

    public RandomSource() {
    }

    static {
        // Default is built before IMPLEMENTATION is assigned, which works because Default reads it
        // only when a method is called.
        DefaultRandomSource defaultRandomSource = new DefaultRandomSource(null);
        Default = defaultRandomSource;
        IMPLEMENTATION = kotlin.internal.PlatformImplementationsKt.IMPLEMENTATIONS.defaultPlatformRandom();
    }

    // Delegates every call to the platform implementation
    public static final class DefaultRandomSource extends RandomSource implements Serializable {
        private DefaultRandomSource() {
        }

        /**
         * The marker argument is ignored; it only lets the static block reach the private
         * constructor.
         */
        public DefaultRandomSource(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public int nextInt() {
            return RandomSource.getImplementation().nextInt();
        }

        @Override
        public int nextIntBounded(int i) {
            return RandomSource.getImplementation().nextInt(i);
        }
    }
}
