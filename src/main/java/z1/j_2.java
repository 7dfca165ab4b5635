package z1;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import androidx.core.util.Pools;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

/**
 * A helper class to cache the digests by keys.
 */
public class j_2 {

    /**
     * Holds up to 1000 computed strings; access is guarded by locking on this field.
     */
    private final LruCache<Key, String> a =
            new LruCache<>(1000L);

    /**
     * The factory is handed to FactoryPools.threadSafe with 10; each call builds a new SHA-256
     * container.
     */
    private final Pools.Pool<b_2> b =
            FactoryPools.threadSafe(10, new FactoryPools.Factory<b_2>() {
                @Override
                public b_2 create() {
                    try {
                        return new b_2(MessageDigest.getInstance("SHA-256"));
                    } catch (NoSuchAlgorithmException e) {
                        // Every Java platform must provide SHA-256, so this is rethrown unchecked
                        // rather than handled.
                        throw new RuntimeException(e);
                    }
                }
            });

    private String a(Key key) {
        b_2 container = Preconditions.checkNotNull(b.acquire());
        try {
            key.updateDiskCacheKey(container.d);
            // digest() also resets the MessageDigest, so the container starts clean when it is
            // next taken.
            return Util.sha256BytesToHex(container.d.digest());
        } finally {
            // Returns the container even if updateDiskCacheKey throws.
            b.release(container);
        }
    }

    private static final class b_2 implements FactoryPools.Poolable {
        private final StateVerifier e = StateVerifier.newInstance();
        final MessageDigest d;

        b_2(MessageDigest digest) {
            this.d = digest;
        }

        @Override
        public StateVerifier getVerifier() {
            return e;
        }
    }

    public String b(Key key) {
        String result;
        synchronized (a) {
            result = a.get(key);
        }
        // Hashing runs outside the lock, so two threads missing the same key may both compute it;
        // the result is the same.
        if (result == null) result = a(key);

        synchronized (a) {
            a.put(key, result);
            return result;
        }
    }

}
