package z1;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import q2.k_2;
import q2.l_2;

/**
 * A helper class to cache the digests by keys.
 */
public class j_2 {

    /**
     * Holds up to 1000 computed strings; access is guarded by locking on this field.
     */
    private final q2.h_2<v1.f_2, String> a =
            new q2.h_2<>(1000L);

    /**
     * The factory is handed to r2.a_2.d with 10; each call builds a new SHA-256 container.
     */
    private final androidx.core.util.e_2<b_2> b =
            r2.a_2.d(10, new r2.a_2.d_2<b_2>() {
                @Override
                public b_2 a() {
                    try {
                        return new b_2(MessageDigest.getInstance("SHA-256"));
                    } catch (NoSuchAlgorithmException e) {
                        // Every Java platform must provide SHA-256, so this is rethrown unchecked
                        // rather than handled.
                        throw new RuntimeException(e);
                    }
                }
            });

    private String a(v1.f_2 key) {
        b_2 container = k_2.d(b.b());
        try {
            key.a(container.d);
            // digest() also resets the MessageDigest, so the container starts clean when it is
            // next taken.
            return l_2.v(container.d.digest());
        } finally {
            // Returns the container even if key.a throws.
            b.a(container);
        }
    }

    private static final class b_2 implements r2.a_2.f_2 {
        private final r2.c_2 e = r2.c_2.a();
        final MessageDigest d;

        b_2(MessageDigest digest) {
            this.d = digest;
        }

        @Override
        public r2.c_2 e() {
            return e;
        }
    }

    public String b(v1.f_2 key) {
        String result;
        synchronized (a) {
            result = a.g(key);
        }
        // Hashing runs outside the lock, so two threads missing the same key may both compute it;
        // the result is the same.
        if (result == null) result = a(key);

        synchronized (a) {
            a.e(key, result);
            return result;
        }
    }

}
