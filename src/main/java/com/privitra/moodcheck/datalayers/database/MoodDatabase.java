/*
 * Keeps one process-wide Room database, named "mood_db", and hands out its DAO. The static
 * getInstance delegates to Companion.getInstance, which builds the database on the first call and
 * returns the cached instance on every later call.
 */
package com.privitra.moodcheck.datalayers.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class MoodDatabase extends RoomDatabase {
    public static final Companion Companion = new Companion();
    private static final String DB_NAME = "mood_db";
    private static MoodDatabase instance;

    public abstract MoodDetailsDao moodDetailDao();

    // Static form for Kotlin callers (MoodDatabase.getInstance(ctx)).
    public static MoodDatabase getInstance(Context context) {
        return Companion.getInstance(context);
    }

    public static final class Companion {
        private Companion() {}

        public MoodDatabase getInstance(Context context){
            if (MoodDatabase.instance == null) {
                // The application context is used so the cached database does not hold a reference
                // to the caller's Activity or Service.
                Context applicationContext = context.getApplicationContext();
                MoodDatabase.instance = Room.databaseBuilder(applicationContext, MoodDatabase.class, MoodDatabase.DB_NAME).allowMainThreadQueries().build();
            }
            return MoodDatabase.instance;
        }
    }

}
