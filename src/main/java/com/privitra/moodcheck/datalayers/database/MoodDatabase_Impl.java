/*
 * Implements MoodDatabase for Room by declaring the SQL schema of five tables, checking an
 * existing file against that schema when it is opened, emptying every table on request, and
 * creating the DAO on first use. Room calls createOpenHelper when the database is first needed.
 * The delegate passed there creates the tables on a new file. On every open it switches on foreign
 * keys and starts change tracking. It also forwards create, open and destructive-migration events
 * to the callbacks registered on the builder. The invalidation tracker, clearAllTables and the
 * schema check all cover the same five table names.
 */
package com.privitra.moodcheck.datalayers.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MoodDatabase_Impl extends MoodDatabase {
    /**
     * Declared volatile so that a DAO assigned inside the synchronized block in moodDetailDao is
     * visible to threads that read this field without taking the lock.
     */
    private volatile MoodDetailsDao _moodDetailsDao;

    @Override
    public void clearAllTables() {
        // Room's main-thread check, which is skipped when the builder allowed main-thread queries,
        // as MoodDatabase.getInstance does.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Foreign-key checks are deferred until commit, so deleting mood_detail_table before
            // its child attachment_table cannot fail midway; at commit both tables are empty.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            // All five deletes run in one transaction, so either every table is emptied or, if any
            // statement throws, none is.
            _db.execSQL("DELETE FROM `mood_detail_table`");
            _db.execSQL("DELETE FROM `attachment_table`");
            _db.execSQL("DELETE FROM `activity_table`");
            _db.execSQL("DELETE FROM `habit_table`");
            _db.execSQL("DELETE FROM `mood_notification_table`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally so the transaction always closes: it commits if
            // setTransactionSuccessful was reached and rolls back otherwise.
            super.endTransaction();
            // The checkpoint runs after the transaction ends, so the write-ahead log holding the
            // deletes is copied into the main file before VACUUM rebuilds it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // No shadow tables or views are mapped; change notifications are tracked for exactly these
        // five tables, which must stay in step with the CREATE statements below.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, new String[]{"mood_detail_table", "attachment_table", "activity_table", "habit_table", "mood_notification_table"});
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 passed to the delegate is the schema version. The first string after the delegate
        // is the identity hash also written into room_master_table at creation; Room compares the
        // stored value with it on open to detect a changed schema.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Runs only when the file is new or after dropAllTables; IF NOT EXISTS keeps a
                // repeated run harmless. AUTOINCREMENT means a deleted moodId is never handed out
                // again.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `mood_detail_table` (`moodId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `moodName` TEXT NOT NULL, `moodCategory` TEXT NOT NULL, `recordingFilePath` TEXT NOT NULL, `moodNotes` TEXT NOT NULL, `dateAndTime` INTEGER NOT NULL, `moodAddedFromType` TEXT NOT NULL, `moodActivity` TEXT NOT NULL, `moodActivityIcon` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL)");
                // attachment_table.id points at mood_detail_table.moodId with ON DELETE CASCADE,
                // so deleting a mood removes its attachment rows, but only on connections where
                // onOpen has turned foreign keys on.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `attachment_table` (`attachmentPhotoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `path` TEXT NOT NULL, FOREIGN KEY(`id`) REFERENCES `mood_detail_table`(`moodId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `activity_table` (`activityId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `activityName` TEXT NOT NULL, `dateAndTime` INTEGER NOT NULL, `activityImage` INTEGER NOT NULL, `activityWeekDayName` INTEGER NOT NULL, `msgDescription` TEXT NOT NULL, `totalProgress` INTEGER NOT NULL, `currentProgress` INTEGER NOT NULL, `achievement` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `habit_table` (`habitId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `habitName` TEXT NOT NULL, `dateAndTime` INTEGER NOT NULL, `habitImage` INTEGER NOT NULL, `msgDescription` TEXT NOT NULL, `totalProgress` INTEGER NOT NULL, `currentProgress` INTEGER NOT NULL, `achievement` INTEGER NOT NULL)");
                // This table reuses the column name moodId but keeps its own id sequence; no
                // foreign key links it to mood_detail_table.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `mood_notification_table` (`moodId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `moodName` TEXT NOT NULL, `dateAndTime` INTEGER NOT NULL, `moodAddedFromType` TEXT NOT NULL, `moodActivity` TEXT NOT NULL, `moodActivityIcon` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps exactly one row holding the identity
                // hash that is checked on later opens.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c137683af4e77b6fdea4d21a794f66fd')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Used for destructive migration: the five data tables are dropped,
                // room_master_table is left in place, and each registered callback is then told.
                _db.execSQL("DROP TABLE IF EXISTS `mood_detail_table`");
                _db.execSQL("DROP TABLE IF EXISTS `attachment_table`");
                _db.execSQL("DROP TABLE IF EXISTS `activity_table`");
                _db.execSQL("DROP TABLE IF EXISTS `habit_table`");
                _db.execSQL("DROP TABLE IF EXISTS `mood_notification_table`");
                // mCallbacks is null when the builder registered no callbacks, so the loop is
                // skipped.
                if (MoodDatabase_Impl.this.mCallbacks != null) {
                    int _size = MoodDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) MoodDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (MoodDatabase_Impl.this.mCallbacks != null) {
                    int _size = MoodDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) MoodDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The open connection is stored first so that the tracker setup and the callbacks
                // below work against it.
                MoodDatabase_Impl.this.mDatabase = _db;
                _db.execSQL("PRAGMA foreign_keys = ON");
                // Prepares change tracking on this connection for the tables listed in
                // createInvalidationTracker, before callbacks can start writing.
                MoodDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (MoodDatabase_Impl.this.mCallbacks != null) {
                    int _size = MoodDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) MoodDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Runs before any migration step and removes full-text-search sync triggers from
                // the file.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsMood_detail_table = new HashMap<>(10);
                // Column arguments are name, SQL type, not-null true, primary-key position (1 for
                // the id, 0 otherwise), no default value, and 1 to mark a column declared by an
                // entity.
                _columnsMood_detail_table.put("moodId", new TableInfo.Column("moodId", "INTEGER", true, 1, null, 1));
                _columnsMood_detail_table.put("moodName", new TableInfo.Column("moodName", "TEXT", true, 0, null, 1));
                _columnsMood_detail_table.put("moodCategory", new TableInfo.Column("moodCategory", "TEXT", true, 0, null, 1));
                _columnsMood_detail_table.put("recordingFilePath", new TableInfo.Column("recordingFilePath", "TEXT", true, 0, null, 1));
                _columnsMood_detail_table.put("moodNotes", new TableInfo.Column("moodNotes", "TEXT", true, 0, null, 1));
                _columnsMood_detail_table.put("dateAndTime", new TableInfo.Column("dateAndTime", "INTEGER", true, 0, null, 1));
                _columnsMood_detail_table.put("moodAddedFromType", new TableInfo.Column("moodAddedFromType", "TEXT", true, 0, null, 1));
                _columnsMood_detail_table.put("moodActivity", new TableInfo.Column("moodActivity", "TEXT", true, 0, null, 1));
                _columnsMood_detail_table.put("moodActivityIcon", new TableInfo.Column("moodActivityIcon", "INTEGER", true, 0, null, 1));
                _columnsMood_detail_table.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
                // Empty foreign-key and index sets mean that any index or foreign key added to
                // this table in the file makes the comparison fail.
                HashSet<TableInfo.ForeignKey> _foreignKeysMood_detail_table = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesMood_detail_table = new HashSet<>(0);
                TableInfo _infoMood_detail_table = new TableInfo("mood_detail_table", _columnsMood_detail_table, _foreignKeysMood_detail_table, _indicesMood_detail_table);
                TableInfo _existingMood_detail_table = TableInfo.read(_db, "mood_detail_table");
                if (!_infoMood_detail_table.equals(_existingMood_detail_table)) {
                    // The message names the model class mapped to the table, which shows what to
                    // change when the schema drifts.
                    return new RoomOpenHelper.ValidationResult(false, "mood_detail_table(com.privitra.moodcheck.datalayers.database.MoodDetailsModel).\n Expected:\n" + _infoMood_detail_table + "\n Found:\n" + _existingMood_detail_table);
                }
                HashMap<String, TableInfo.Column> _columnsAttachment_table = new HashMap<>(3);
                _columnsAttachment_table.put("attachmentPhotoId", new TableInfo.Column("attachmentPhotoId", "INTEGER", true, 1, null, 1));
                _columnsAttachment_table.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                _columnsAttachment_table.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysAttachment_table = new HashSet<>(1);
                // Arguments are the referenced table, on-delete CASCADE, on-update NO ACTION, the
                // local column and the referenced column; they must match the CREATE statement for
                // attachment_table or every open fails.
                _foreignKeysAttachment_table.add(new TableInfo.ForeignKey("mood_detail_table", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("moodId")));
                HashSet<TableInfo.Index> _indicesAttachment_table = new HashSet<>(0);
                TableInfo _infoAttachment_table = new TableInfo("attachment_table", _columnsAttachment_table, _foreignKeysAttachment_table, _indicesAttachment_table);
                TableInfo _existingAttachment_table = TableInfo.read(_db, "attachment_table");
                if (!_infoAttachment_table.equals(_existingAttachment_table)) {
                    return new RoomOpenHelper.ValidationResult(false, "attachment_table(com.privitra.moodcheck.datalayers.database.AttachPhotoModel).\n Expected:\n" + _infoAttachment_table + "\n Found:\n" + _existingAttachment_table);
                }
                HashMap<String, TableInfo.Column> _columnsActivity_table = new HashMap<>(9);
                _columnsActivity_table.put("activityId", new TableInfo.Column("activityId", "INTEGER", true, 1, null, 1));
                _columnsActivity_table.put("activityName", new TableInfo.Column("activityName", "TEXT", true, 0, null, 1));
                _columnsActivity_table.put("dateAndTime", new TableInfo.Column("dateAndTime", "INTEGER", true, 0, null, 1));
                _columnsActivity_table.put("activityImage", new TableInfo.Column("activityImage", "INTEGER", true, 0, null, 1));
                _columnsActivity_table.put("activityWeekDayName", new TableInfo.Column("activityWeekDayName", "INTEGER", true, 0, null, 1));
                _columnsActivity_table.put("msgDescription", new TableInfo.Column("msgDescription", "TEXT", true, 0, null, 1));
                _columnsActivity_table.put("totalProgress", new TableInfo.Column("totalProgress", "INTEGER", true, 0, null, 1));
                _columnsActivity_table.put("currentProgress", new TableInfo.Column("currentProgress", "INTEGER", true, 0, null, 1));
                _columnsActivity_table.put("achievement", new TableInfo.Column("achievement", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysActivity_table = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesActivity_table = new HashSet<>(0);
                TableInfo _infoActivity_table = new TableInfo("activity_table", _columnsActivity_table, _foreignKeysActivity_table, _indicesActivity_table);
                TableInfo _existingActivity_table = TableInfo.read(_db, "activity_table");
                if (!_infoActivity_table.equals(_existingActivity_table)) {
                    return new RoomOpenHelper.ValidationResult(false, "activity_table(com.privitra.moodcheck.datalayers.database.ActivityModel).\n Expected:\n" + _infoActivity_table + "\n Found:\n" + _existingActivity_table);
                }
                HashMap<String, TableInfo.Column> _columnsHabit_table = new HashMap<>(8);
                _columnsHabit_table.put("habitId", new TableInfo.Column("habitId", "INTEGER", true, 1, null, 1));
                _columnsHabit_table.put("habitName", new TableInfo.Column("habitName", "TEXT", true, 0, null, 1));
                _columnsHabit_table.put("dateAndTime", new TableInfo.Column("dateAndTime", "INTEGER", true, 0, null, 1));
                _columnsHabit_table.put("habitImage", new TableInfo.Column("habitImage", "INTEGER", true, 0, null, 1));
                _columnsHabit_table.put("msgDescription", new TableInfo.Column("msgDescription", "TEXT", true, 0, null, 1));
                _columnsHabit_table.put("totalProgress", new TableInfo.Column("totalProgress", "INTEGER", true, 0, null, 1));
                _columnsHabit_table.put("currentProgress", new TableInfo.Column("currentProgress", "INTEGER", true, 0, null, 1));
                _columnsHabit_table.put("achievement", new TableInfo.Column("achievement", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysHabit_table = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesHabit_table = new HashSet<>(0);
                TableInfo _infoHabit_table = new TableInfo("habit_table", _columnsHabit_table, _foreignKeysHabit_table, _indicesHabit_table);
                TableInfo _existingHabit_table = TableInfo.read(_db, "habit_table");
                if (!_infoHabit_table.equals(_existingHabit_table)) {
                    return new RoomOpenHelper.ValidationResult(false, "habit_table(com.privitra.moodcheck.datalayers.database.HabitModel).\n Expected:\n" + _infoHabit_table + "\n Found:\n" + _existingHabit_table);
                }
                HashMap<String, TableInfo.Column> _columnsMood_notification_table = new HashMap<>(6);
                _columnsMood_notification_table.put("moodId", new TableInfo.Column("moodId", "INTEGER", true, 1, null, 1));
                _columnsMood_notification_table.put("moodName", new TableInfo.Column("moodName", "TEXT", true, 0, null, 1));
                _columnsMood_notification_table.put("dateAndTime", new TableInfo.Column("dateAndTime", "INTEGER", true, 0, null, 1));
                _columnsMood_notification_table.put("moodAddedFromType", new TableInfo.Column("moodAddedFromType", "TEXT", true, 0, null, 1));
                _columnsMood_notification_table.put("moodActivity", new TableInfo.Column("moodActivity", "TEXT", true, 0, null, 1));
                _columnsMood_notification_table.put("moodActivityIcon", new TableInfo.Column("moodActivityIcon", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysMood_notification_table = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesMood_notification_table = new HashSet<>(0);
                TableInfo _infoMood_notification_table = new TableInfo("mood_notification_table", _columnsMood_notification_table, _foreignKeysMood_notification_table, _indicesMood_notification_table);
                TableInfo _existingMood_notification_table = TableInfo.read(_db, "mood_notification_table");
                if (!_infoMood_notification_table.equals(_existingMood_notification_table)) {
                    return new RoomOpenHelper.ValidationResult(false, "mood_notification_table(com.privitra.moodcheck.datalayers.database.MoodFromNotificationModel).\n Expected:\n" + _infoMood_notification_table + "\n Found:\n" + _existingMood_notification_table);
                }
                // Reached only when all five tables match their expected form.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "c137683af4e77b6fdea4d21a794f66fd", "9a05e7f814c42bfdab8790e85348a454");
        // The RoomOpenHelper becomes the SQLite callback, and the helper is built by the
        // configured factory under config.name, the "mood_db" name given by MoodDatabase.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openHelper).build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so an empty list is returned.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration spec classes have to be supplied by the builder.
        return new HashSet<>();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Maps the DAO to the type-converter classes it needs, so Room can check that each one was
        // supplied to the builder.
        _typeConvertersMap.put(MoodDetailsDao.class, MoodDetailsDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public MoodDetailsDao moodDetailDao() {
        MoodDetailsDao moodDetailsDao;
        // Fast path: once the DAO exists, it is returned without taking the lock.
        if (this._moodDetailsDao != null) {
            return this._moodDetailsDao;
        }
        // The null check is repeated inside the lock, so callers that race on the first call all
        // get the same MoodDetailsDao_Impl.
        synchronized (this) {
            if (this._moodDetailsDao == null) {
                this._moodDetailsDao = new MoodDetailsDao_Impl(this);
            }
            moodDetailsDao = this._moodDetailsDao;
        }
        return moodDetailsDao;
    }
}
