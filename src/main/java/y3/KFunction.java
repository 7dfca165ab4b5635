/*
 * Joins Kotlin's KCallable and Function interfaces into one type, adding no members.
 */
package y3;

public interface KFunction<R> extends kotlin.reflect.KCallable<R>, kotlin.Function<R> {}
