package y3;

/**
 * Joins both parent interfaces under a single result type R.
 */
public interface d_2<R> extends a_2<R>, f3.c_2<R> {}
