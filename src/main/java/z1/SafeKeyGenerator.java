/*
 * Turns Glide cache keys into SHA-256 hex strings. It keeps up to 1000 results in an LRU cache and
 * reuses MessageDigest objects through a thread-safe pool of at most ten.
 */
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
public class SafeKeyGenerator {

    /**
     * Sized by entry count; each access is wrapped in synchronized on this cache.
     */
    private final LruCache<Key, String> loadIdToSafeHash =
            new LruCache<>(1000L);

    /**
     * The factory is handed to FactoryPools.threadSafe with 10; each call builds a new SHA-256
     * container.
     */
    private final Pools.Pool<PoolableDigestContainer> digestPool =
            FactoryPools.threadSafe(10, new FactoryPools.Factory<PoolableDigestContainer>() {
                @Override
                public PoolableDigestContainer create() {
                    try {
                        return new PoolableDigestContainer(MessageDigest.getInstance("SHA-256"));
                    } catch (NoSuchAlgorithmException e) {
                        throw new RuntimeException(e);
                    }
                }
            });

    private String calculateHexStringDigest(Key key) {
        // acquire builds a new container through the factory when the pool is empty, so null would
        // only come from a broken pool.
        PoolableDigestContainer container = Preconditions.checkNotNull(digestPool.acquire());
        try {
            key.updateDiskCacheKey(container.messageDigest);
            // digest() also resets the MessageDigest, so the container goes back to the pool ready
            // for the next key.
            return Util.sha256BytesToHex(container.messageDigest.digest());
        } finally {
            // Returns the container even if updateDiskCacheKey throws.
            digestPool.release(container);
        }
    }

    private static final class PoolableDigestContainer implements FactoryPools.Poolable {
        private final StateVerifier stateVerifier = StateVerifier.newInstance();
        final MessageDigest messageDigest;

        PoolableDigestContainer(MessageDigest digest) {
            this.messageDigest = digest;
        }

        @Override
        public StateVerifier getVerifier() {
            return stateVerifier;
        }
    }

    public String getSafeKey(Key key) {
        String result;
        synchronized (loadIdToSafeHash) {
            result = loadIdToSafeHash.get(key);
        }
        // The lock is released while hashing, so two threads may both compute the same key; they
        // get the same string, and the second put overwrites the first.
        if (result == null) result = calculateHexStringDigest(key);

        synchronized (loadIdToSafeHash) {
            // Runs on hits as well as misses, refreshing the key's place in the LRU order.
            loadIdToSafeHash.put(key, result);
            return result;
        }
    }

}
