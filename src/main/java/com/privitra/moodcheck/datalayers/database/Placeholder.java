/*
 * Declares an empty final class with no fields or methods.
 */
package com.privitra.moodcheck.datalayers.database;

public final class Placeholder {
}
