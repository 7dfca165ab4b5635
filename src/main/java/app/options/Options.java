package app.options;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

/** A set of {@link Option}s and their associated values. */
public final class Options implements Key {

	/**
	 * Values are keyed by Option; equality, hashing and the digest are all derived from this one
	 * map.
	 */
	private final ArrayMap <Option<?>, Object> values = new CachedHashCodeArrayMap<>();

	/**
	 * Casts the stored Object back to T. The cast is unchecked, so it holds only because set()
	 * stores a T for that same option.
	 */
	private static < T > void updateEntry (Option <T> option, Object value, MessageDigest messageDigest) {
		option.update((T) value, messageDigest);
	}

	@Override
	public void updateDiskCacheKey (MessageDigest messageDigest) {
		// Walks the entries by index and feeds each option, with its own value, into the digest.
		for (int i = 0; i < values.size(); i++) {
			updateEntry(values.keyAt(i), values.valueAt(i), messageDigest);
		}
	}

	/**
	 * Returns the value set for the given {@link Option} or the option's default value if it was
	 * not set.
	 *
	 * @param option The option to retrieve the value for.
	 * @param <T> The type defined by the {@link Option}.
	 */
	public <T> T get (Option <T> option) {
		// containsKey decides whether the default is used; a null from get() alone does not.
		return values.containsKey(option) ? (T) values.get(option) : option.getDefaultValue();
	}

	/**
	 * Adds all of the options in the given {@link Options} object to this object.
	 *
	 * @param other The {@link Options} object to add options from.
	 */
	public void putAll (Options other) {
		values.putAll((SimpleArrayMap<Option<?>, Object>) other.values);
	}

	/**
	 * Sets the value of the given {@link Option} object.
	 *
	 * @param option The option to set.
	 * @param value The value to set for the {@link Option}.
	 * @param <T> The type defined by the {@link Option}.
	 */
	public <T> Options set (Option <T> option , T value) {
		values.put(option, value);
		return this;
	}

	@Override
	public boolean equals (Object o) {
		if (o instanceof Options) {
			Options other = (Options) o;
			return values.equals(other.values);
		}
		return false;
	}

	@Override
	public int hashCode () {
		return values.hashCode();
	}

	@Override
	public String toString () {
		return "Options{" + "values=" + values + '}';
	}
}
