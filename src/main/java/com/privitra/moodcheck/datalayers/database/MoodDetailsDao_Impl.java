/*
 * Maps the MoodDetailsDao interface onto SQLite through Room. Five insertion adapters write mood,
 * notification-mood, photo, activity and habit rows. Five shared statements change progress or
 * achievement columns or clear the habit table, and the query methods turn cursors back into model
 * objects, lists or counts. Every write opens a transaction on the shared RoomDatabase, marks it
 * successful only after its statement has run, and ends it in a finally block, so an exception
 * thrown by the statement rolls that write back. Reads bind their arguments into a pooled
 * RoomSQLiteQuery, walk the cursor row by row, and then close the cursor and release the query in
 * a finally block.
 */
package com.privitra.moodcheck.datalayers.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.privitra.moodcheck.datalayers.model.NameWithCountModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Unchecked and deprecation warnings are silenced for the whole class, which changes no runtime
 * behaviour.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MoodDetailsDao_Impl implements MoodDetailsDao {
  // The database that every adapter, statement and query here runs against. It also supplies the
  // begin, success and end calls that wrap each write.
  private final RoomDatabase __db;

  // Inserts into mood_detail_table and hands back the new row id. Only insertMood uses it.
  private final EntityInsertionAdapter<MoodDetailsModel> __insertionAdapterOfMoodDetailsModel;

  // Writes attachment_table rows for insertAttachPhotos. Only the attachmentPhotoId slot goes
  // through nullif, so only that key is assigned when it is 0.
  private final EntityInsertionAdapter<AttachPhotoModel> __insertionAdapterOfAttachPhotoModel;

  // Writes activity_table rows for insertActivity, covering all nine columns including the
  // progress and achievement counters.
  private final EntityInsertionAdapter<ActivityModel> __insertionAdapterOfActivityModel;

  // Writes habit_table rows for insertHabit. It has the same layout as the activity adapter, minus
  // activityWeekDayName.
  private final EntityInsertionAdapter<HabitModel> __insertionAdapterOfHabitModel;

  // Inserts into mood_notification_table and returns the row id. It is used by
  // insertMoodInNotificationTable.
  private final EntityInsertionAdapter<MoodFromNotificationModel> __insertionAdapterOfMoodFromNotificationModel;

  // Each shared UPDATE or DELETE statement is acquired, bound, executed and released by exactly
  // one DAO method. Keeping it as a field lets repeated calls reuse one compiled statement instead
  // of recompiling the SQL each time.
  private final SharedSQLiteStatement __preparedStmtOfUpdateProgressOfActivity;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProgressOfHabit;

  private final SharedSQLiteStatement __preparedStmtOfAddAchievementForActivity;

  private final SharedSQLiteStatement __preparedStmtOfAddAchievementForHabit;

  // Holds the unconditional DELETE used by deleteHabits. It binds no arguments, so it can run as
  // soon as it is acquired.
  private final SharedSQLiteStatement __preparedStmtOfDeleteHabits;

  // Only objects are built here. Each statement's SQL is compiled when that statement is first
  // acquired, so a typo in any query string surfaces on first use rather than at construction.
  public MoodDetailsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMoodDetailsModel = new EntityInsertionAdapter<MoodDetailsModel>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint clash, such as an existing moodId, fail the statement
        // and throw, so the caller's transaction then rolls back. The nullif(?, 0) turns a bound 0
        // into NULL, which lets SQLite assign the key: an entity with moodId 0 gets a new id,
        // while one with moodId 7 is stored as 7.
        return "INSERT OR ABORT INTO `mood_detail_table` (`moodId`,`moodName`,`moodCategory`,`recordingFilePath`,`moodNotes`,`dateAndTime`,`moodAddedFromType`,`moodActivity`,`moodActivityIcon`,`isSelected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      // Slot numbers follow the column list in createQuery, from slot 1 (moodId) to slot 10
      // (isSelected). Reordering one side without the other silently stores values in the wrong
      // columns. Null strings are bound as SQL NULL, not as text.
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final MoodDetailsModel entity) {
        statement.bindLong(1, entity.getMoodId());
        if (entity.getMoodName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMoodName());
        }
        if (entity.getMoodCategory() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMoodCategory());
        }
        if (entity.getRecordingFilePath() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRecordingFilePath());
        }
        if (entity.getMoodNotes() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMoodNotes());
        }
        // Bound through bindLong with no null branch, so the stored value is exactly the number
        // the getter returns.
        statement.bindLong(6, entity.getDateAndTime());
        if (entity.getMoodAddedFromType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getMoodAddedFromType());
        }
        if (entity.getMoodActivity() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getMoodActivity());
        }
        // The icon is bound as a plain integer, unlike the mood text columns beside it, which may
        // be NULL.
        statement.bindLong(9, entity.getMoodActivityIcon());
        final int _tmp;
        // SQLite has no boolean type, so isSelected is stored as 1 for true and 0 for false. The
        // readers further down treat any non-zero value as true.
        _tmp = entity.isSelected() ? 1 : 0;
        statement.bindLong(10, _tmp);
      }
    };
    this.__insertionAdapterOfAttachPhotoModel = new EntityInsertionAdapter<AttachPhotoModel>(__db) {
      @Override
      public String createQuery() {
        // The same abort-on-conflict rule applies here. attachmentPhotoId is the slot that goes
        // through nullif, so 0 there means "assign a key".
        return "INSERT OR ABORT INTO `attachment_table` (`attachmentPhotoId`,`id`,`path`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final AttachPhotoModel entity) {
        statement.bindLong(1, entity.getAttachmentPhotoId());
        // Unlike slot 1, id in slot 2 is bound as-is with no nullif, so an id of 0 is stored as 0.
        // It is the column that getAttachedPhoto later filters on.
        statement.bindLong(2, entity.getId());
        if (entity.getPath() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPath());
        }
      }
    };
    this.__insertionAdapterOfActivityModel = new EntityInsertionAdapter<ActivityModel>(__db) {
      @Override
      public String createQuery() {
        // activity_table insert. attachmentPhotoId-style key handling applies to activityId, so an
        // activityId of 0 is replaced by a key SQLite assigns.
        return "INSERT OR ABORT INTO `activity_table` (`activityId`,`activityName`,`dateAndTime`,`activityImage`,`activityWeekDayName`,`msgDescription`,`totalProgress`,`currentProgress`,`achievement`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ActivityModel entity) {
        // Only activityName and msgDescription may be bound as NULL. Image, weekday, the two
        // progress values and achievement always go in as integers.
        statement.bindLong(1, entity.getActivityId());
        if (entity.getActivityName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getActivityName());
        }
        statement.bindLong(3, entity.getDateAndTime());
        statement.bindLong(4, entity.getActivityImage());
        statement.bindLong(5, entity.getActivityWeekDayName());
        if (entity.getMsgDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getMsgDescription());
        }
        // totalProgress and currentProgress are stored side by side. After insert,
        // updateProgressOfActivity later rewrites only currentProgress.
        statement.bindLong(7, entity.getTotalProgress());
        statement.bindLong(8, entity.getCurrentProgress());
        statement.bindLong(9, entity.getAchievement());
      }
    };
    this.__insertionAdapterOfHabitModel = new EntityInsertionAdapter<HabitModel>(__db) {
      @Override
      public String createQuery() {
        // habit_table insert with eight columns. habitId 0 becomes NULL through nullif, so SQLite
        // assigns the key.
        return "INSERT OR ABORT INTO `habit_table` (`habitId`,`habitName`,`dateAndTime`,`habitImage`,`msgDescription`,`totalProgress`,`currentProgress`,`achievement`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final HabitModel entity) {
        // Slots mirror the column order above. habitName and msgDescription are the nullable text
        // values, and the rest are integers.
        statement.bindLong(1, entity.getHabitId());
        if (entity.getHabitName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getHabitName());
        }
        statement.bindLong(3, entity.getDateAndTime());
        statement.bindLong(4, entity.getHabitImage());
        if (entity.getMsgDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMsgDescription());
        }
        statement.bindLong(6, entity.getTotalProgress());
        statement.bindLong(7, entity.getCurrentProgress());
        statement.bindLong(8, entity.getAchievement());
      }
    };
    this.__insertionAdapterOfMoodFromNotificationModel = new EntityInsertionAdapter<MoodFromNotificationModel>(__db) {
      @Override
      public String createQuery() {
        // mood_notification_table holds six columns. It stores no category, recording path, notes
        // or selection flag, so those fields are absent from this adapter and from its reader.
        return "INSERT OR ABORT INTO `mood_notification_table` (`moodId`,`moodName`,`dateAndTime`,`moodAddedFromType`,`moodActivity`,`moodActivityIcon`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final MoodFromNotificationModel entity) {
        // moodId goes through nullif here too, so 0 asks SQLite for a new key. The id is then
        // returned by insertMoodInNotificationTable.
        statement.bindLong(1, entity.getMoodId());
        if (entity.getMoodName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMoodName());
        }
        statement.bindLong(3, entity.getDateAndTime());
        if (entity.getMoodAddedFromType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMoodAddedFromType());
        }
        if (entity.getMoodActivity() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMoodActivity());
        }
        statement.bindLong(6, entity.getMoodActivityIcon());
      }
    };
    this.__preparedStmtOfUpdateProgressOfActivity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first ? is the new value and the second the id. updateProgressOfActivity binds in
        // that same order, and swapping them would write the id into currentProgress.
        final String _query = "UPDATE activity_table SET currentProgress=? WHERE activityId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProgressOfHabit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same shape as the activity progress update, keyed on habitId.
        final String _query = "UPDATE habit_table SET currentProgress=? WHERE habitId=?";
        return _query;
      }
    };
    this.__preparedStmtOfAddAchievementForActivity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Replaces the achievement value outright rather than adding to it.
        final String _query = "UPDATE activity_table SET achievement=? WHERE activityId=?";
        return _query;
      }
    };
    this.__preparedStmtOfAddAchievementForHabit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same as the activity achievement update, applied to habit_table by habitId.
        final String _query = "UPDATE habit_table SET achievement=? WHERE habitId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteHabits = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of habit_table is removed.
        final String _query = "DELETE  FROM habit_table";
        return _query;
      }
    };
  }

  // Returns the row id SQLite reports for the insert. For example, passing moodId 0 into a table
  // whose highest id is 11 would typically yield a larger new id, which is how the caller learns
  // the assigned key.
  @Override
  public long insertMood(final MoodDetailsModel moodDetailsModel) {
    // Blocking DAO calls are rejected while a suspending transaction is active on this thread. The
    // check runs before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint failure throws here, inside try. setTransactionSuccessful is then skipped and
      // endTransaction rolls the insert back.
      final long _result = __insertionAdapterOfMoodDetailsModel.insertAndReturnId(moodDetailsModel);
      // endTransaction commits only if this flag was set. Any throw before this line leaves the
      // insert rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and failure alike, so no transaction is left open on this connection.
      __db.endTransaction();
    }
  }

  // Inserts one attachment row inside its own transaction and returns nothing, so the caller does
  // not receive the generated attachmentPhotoId.
  @Override
  public void insertAttachPhotos(final AttachPhotoModel attachPhotoModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAttachPhotoModel.insert(attachPhotoModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts one activity row in its own transaction. A conflicting activityId throws and is rolled
  // back.
  @Override
  public void insertActivity(final ActivityModel activityModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfActivityModel.insert(activityModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts one habit row in its own transaction. Nothing is returned, so a habit added with id 0
  // does not expose its assigned key here.
  @Override
  public void insertHabit(final HabitModel habitModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHabitModel.insert(habitModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same flow as insertMood but targets mood_notification_table, returning the row id produced by
  // the insert.
  @Override
  public long insertMoodInNotificationTable(final MoodFromNotificationModel moodFromNotification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfMoodFromNotificationModel.insertAndReturnId(moodFromNotification);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Arguments are bound before the transaction opens, and the update runs inside it. If no row has
  // the given activityId, zero rows change and no error is raised. The changed-row count from
  // executeUpdateDelete is not returned.
  @Override
  public void updateProgressOfActivity(final int activityId, final int currentProgress) {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the shared compiled statement, or a new one if another caller currently
    // holds it. Every path must later pass it to release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProgressOfActivity.acquire();
    int _argIndex = 1;
    // Slot 1 is the SET value and slot 2 the WHERE id, matching the query text. For example,
    // activityId 4 with currentProgress 3 runs SET currentProgress=3 WHERE activityId=4.
    _stmt.bindLong(_argIndex, currentProgress);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, activityId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release follows endTransaction, so the statement returns to the shared slot only after it
      // has finished. The next caller rebinds all of its slots.
      __preparedStmtOfUpdateProgressOfActivity.release(_stmt);
    }
  }

  // Same flow as updateProgressOfActivity, keyed on habitId in habit_table. A missing id changes
  // nothing.
  @Override
  public void updateProgressOfHabit(final int habitId, final int currentProgress) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProgressOfHabit.acquire();
    int _argIndex = 1;
    // Slot 1 carries currentProgress and slot 2 the habitId, in the order the UPDATE text expects.
    _stmt.bindLong(_argIndex, currentProgress);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, habitId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProgressOfHabit.release(_stmt);
    }
  }

  // Writes the given achievement value over the stored one. Calling twice with 2 leaves 2, not 4.
  @Override
  public void addAchievementForActivity(final int activityId, final int achievement) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfAddAchievementForActivity.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, achievement);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, activityId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfAddAchievementForActivity.release(_stmt);
    }
  }

  // Overwrites achievement for one habit row. Passing an unknown habitId updates zero rows without
  // error.
  @Override
  public void addAchievementForHabit(final int habitId, final int achievement) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfAddAchievementForHabit.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, achievement);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, habitId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfAddAchievementForHabit.release(_stmt);
    }
  }

  // Clears habit_table in one transaction. Afterwards getHabitDetails and getAllHabits return
  // empty lists until new habits are inserted.
  @Override
  public void deleteHabits() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHabits.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteHabits.release(_stmt);
    }
  }

  // Returns every attachment row whose id column equals the argument, or an empty list if none
  // match. There is no ORDER BY, so row order is whatever SQLite yields.
  @Override
  public List<AttachPhotoModel> getAttachedPhoto(final int id) {
    final String _sql = "SELECT * FROM attachment_table WHERE id=?";
    // acquire takes the SQL and its number of ? slots, here one. The object comes from a pool and
    // must be released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal. The cursor is consumed here and closed before returning.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A column missing from the
      // table throws rather than reading the wrong data.
      final int _cursorIndexOfAttachmentPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "attachmentPhotoId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      // Pre-sized to the row count. With no matching rows, the method returns an empty list, never
      // null.
      final List<AttachPhotoModel> _result = new ArrayList<AttachPhotoModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AttachPhotoModel _item;
        final int _tmpAttachmentPhotoId;
        _tmpAttachmentPhotoId = _cursor.getInt(_cursorIndexOfAttachmentPhotoId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpPath;
        // A NULL path comes back as a Java null instead of an empty string.
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        }
        _item = new AttachPhotoModel(_tmpAttachmentPhotoId,_tmpId,_tmpPath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // DISTINCT collapses rows with exactly the same dateAndTime. Moods at 1000, 1000 and 1500 give
  // two entries, 1000 and 1500, in no fixed order. BETWEEN includes both ends, so start 1000 and
  // end 1500 keeps both.
  @Override
  public List<Long> getDatesOfMoods(final long startDate, final long endDate) {
    final String _sql = "SELECT DISTINCT dateAndTime FROM mood_detail_table WHERE dateAndTime BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both bounds are bound as longs, in the same units as the stored dateAndTime values they are
    // compared against.
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        // Column 0 is the only selected column. A NULL date becomes a null list element rather
        // than being skipped.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every mood_detail_table row with dateAndTime from startDate to endDate inclusive. If
  // startDate is greater than endDate, BETWEEN matches nothing and the list is empty.
  @Override
  public List<MoodDetailsModel> getDailyMoodDetails(final long startDate, final long endDate) {
    final String _sql = "SELECT * FROM mood_detail_table WHERE dateAndTime BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The ten indexes are resolved by name, so the reader does not depend on the table's
      // physical column order.
      final int _cursorIndexOfMoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "moodId");
      final int _cursorIndexOfMoodName = CursorUtil.getColumnIndexOrThrow(_cursor, "moodName");
      final int _cursorIndexOfMoodCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "moodCategory");
      final int _cursorIndexOfRecordingFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "recordingFilePath");
      final int _cursorIndexOfMoodNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "moodNotes");
      final int _cursorIndexOfDateAndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAndTime");
      final int _cursorIndexOfMoodAddedFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "moodAddedFromType");
      final int _cursorIndexOfMoodActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "moodActivity");
      final int _cursorIndexOfMoodActivityIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "moodActivityIcon");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final List<MoodDetailsModel> _result = new ArrayList<MoodDetailsModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MoodDetailsModel _item;
        final int _tmpMoodId;
        // moodId, dateAndTime and moodActivityIcon are read without an isNull check. Each text
        // column maps SQL NULL back to a Java null.
        _tmpMoodId = _cursor.getInt(_cursorIndexOfMoodId);
        final String _tmpMoodName;
        if (_cursor.isNull(_cursorIndexOfMoodName)) {
          _tmpMoodName = null;
        } else {
          _tmpMoodName = _cursor.getString(_cursorIndexOfMoodName);
        }
        final String _tmpMoodCategory;
        if (_cursor.isNull(_cursorIndexOfMoodCategory)) {
          _tmpMoodCategory = null;
        } else {
          _tmpMoodCategory = _cursor.getString(_cursorIndexOfMoodCategory);
        }
        final String _tmpRecordingFilePath;
        if (_cursor.isNull(_cursorIndexOfRecordingFilePath)) {
          _tmpRecordingFilePath = null;
        } else {
          _tmpRecordingFilePath = _cursor.getString(_cursorIndexOfRecordingFilePath);
        }
        final String _tmpMoodNotes;
        if (_cursor.isNull(_cursorIndexOfMoodNotes)) {
          _tmpMoodNotes = null;
        } else {
          _tmpMoodNotes = _cursor.getString(_cursorIndexOfMoodNotes);
        }
        final long _tmpDateAndTime;
        _tmpDateAndTime = _cursor.getLong(_cursorIndexOfDateAndTime);
        final String _tmpMoodAddedFromType;
        if (_cursor.isNull(_cursorIndexOfMoodAddedFromType)) {
          _tmpMoodAddedFromType = null;
        } else {
          _tmpMoodAddedFromType = _cursor.getString(_cursorIndexOfMoodAddedFromType);
        }
        final String _tmpMoodActivity;
        if (_cursor.isNull(_cursorIndexOfMoodActivity)) {
          _tmpMoodActivity = null;
        } else {
          _tmpMoodActivity = _cursor.getString(_cursorIndexOfMoodActivity);
        }
        final int _tmpMoodActivityIcon;
        _tmpMoodActivityIcon = _cursor.getInt(_cursorIndexOfMoodActivityIcon);
        final boolean _tmpIsSelected;
        final int _tmp;
        // Reads the stored 1 or 0 and turns it back into a boolean, treating any non-zero value as
        // true.
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        // Constructor arguments follow the same field order that the mood insert adapter binds.
        _item = new MoodDetailsModel(_tmpMoodId,_tmpMoodName,_tmpMoodCategory,_tmpRecordingFilePath,_tmpMoodNotes,_tmpDateAndTime,_tmpMoodAddedFromType,_tmpMoodActivity,_tmpMoodActivityIcon,_tmpIsSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the same query and mapping as getDailyMoodDetails. Only the range the caller passes
  // differs, for example a month's first and last instants instead of a day's.
  @Override
  public List<MoodDetailsModel> getMonthlyMoodDetails(final long startDate, final long endDate) {
    final String _sql = "SELECT * FROM mood_detail_table WHERE dateAndTime BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    __db.assertNotSuspendingTransaction();
    // The inclusive range is bound first. The cursor is then opened, and it can be empty when no
    // mood falls inside the month.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "moodId");
      final int _cursorIndexOfMoodName = CursorUtil.getColumnIndexOrThrow(_cursor, "moodName");
      final int _cursorIndexOfMoodCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "moodCategory");
      final int _cursorIndexOfRecordingFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "recordingFilePath");
      final int _cursorIndexOfMoodNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "moodNotes");
      final int _cursorIndexOfDateAndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAndTime");
      final int _cursorIndexOfMoodAddedFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "moodAddedFromType");
      final int _cursorIndexOfMoodActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "moodActivity");
      final int _cursorIndexOfMoodActivityIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "moodActivityIcon");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final List<MoodDetailsModel> _result = new ArrayList<MoodDetailsModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MoodDetailsModel _item;
        final int _tmpMoodId;
        _tmpMoodId = _cursor.getInt(_cursorIndexOfMoodId);
        final String _tmpMoodName;
        if (_cursor.isNull(_cursorIndexOfMoodName)) {
          _tmpMoodName = null;
        } else {
          _tmpMoodName = _cursor.getString(_cursorIndexOfMoodName);
        }
        final String _tmpMoodCategory;
        if (_cursor.isNull(_cursorIndexOfMoodCategory)) {
          _tmpMoodCategory = null;
        } else {
          _tmpMoodCategory = _cursor.getString(_cursorIndexOfMoodCategory);
        }
        final String _tmpRecordingFilePath;
        if (_cursor.isNull(_cursorIndexOfRecordingFilePath)) {
          _tmpRecordingFilePath = null;
        } else {
          _tmpRecordingFilePath = _cursor.getString(_cursorIndexOfRecordingFilePath);
        }
        final String _tmpMoodNotes;
        if (_cursor.isNull(_cursorIndexOfMoodNotes)) {
          _tmpMoodNotes = null;
        } else {
          _tmpMoodNotes = _cursor.getString(_cursorIndexOfMoodNotes);
        }
        final long _tmpDateAndTime;
        _tmpDateAndTime = _cursor.getLong(_cursorIndexOfDateAndTime);
        final String _tmpMoodAddedFromType;
        if (_cursor.isNull(_cursorIndexOfMoodAddedFromType)) {
          _tmpMoodAddedFromType = null;
        } else {
          _tmpMoodAddedFromType = _cursor.getString(_cursorIndexOfMoodAddedFromType);
        }
        final String _tmpMoodActivity;
        if (_cursor.isNull(_cursorIndexOfMoodActivity)) {
          _tmpMoodActivity = null;
        } else {
          _tmpMoodActivity = _cursor.getString(_cursorIndexOfMoodActivity);
        }
        final int _tmpMoodActivityIcon;
        _tmpMoodActivityIcon = _cursor.getInt(_cursorIndexOfMoodActivityIcon);
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        _item = new MoodDetailsModel(_tmpMoodId,_tmpMoodName,_tmpMoodCategory,_tmpRecordingFilePath,_tmpMoodNotes,_tmpDateAndTime,_tmpMoodAddedFromType,_tmpMoodActivity,_tmpMoodActivityIcon,_tmpIsSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Filters by date range only, with no condition on moodAddedFromType, so every mood_detail_table
  // row in the range is returned. Rows in mood_notification_table are not included.
  @Override
  public List<MoodDetailsModel> getTodayManualEntryMood(final long startDate, final long endDate) {
    final String _sql = "SELECT * FROM mood_detail_table WHERE dateAndTime BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    __db.assertNotSuspendingTransaction();
    // Same read path as the daily and monthly queries. The returned list is independent of the
    // cursor, which is closed before returning.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "moodId");
      final int _cursorIndexOfMoodName = CursorUtil.getColumnIndexOrThrow(_cursor, "moodName");
      final int _cursorIndexOfMoodCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "moodCategory");
      final int _cursorIndexOfRecordingFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "recordingFilePath");
      final int _cursorIndexOfMoodNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "moodNotes");
      final int _cursorIndexOfDateAndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAndTime");
      final int _cursorIndexOfMoodAddedFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "moodAddedFromType");
      final int _cursorIndexOfMoodActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "moodActivity");
      final int _cursorIndexOfMoodActivityIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "moodActivityIcon");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final List<MoodDetailsModel> _result = new ArrayList<MoodDetailsModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MoodDetailsModel _item;
        final int _tmpMoodId;
        _tmpMoodId = _cursor.getInt(_cursorIndexOfMoodId);
        final String _tmpMoodName;
        if (_cursor.isNull(_cursorIndexOfMoodName)) {
          _tmpMoodName = null;
        } else {
          _tmpMoodName = _cursor.getString(_cursorIndexOfMoodName);
        }
        final String _tmpMoodCategory;
        if (_cursor.isNull(_cursorIndexOfMoodCategory)) {
          _tmpMoodCategory = null;
        } else {
          _tmpMoodCategory = _cursor.getString(_cursorIndexOfMoodCategory);
        }
        final String _tmpRecordingFilePath;
        if (_cursor.isNull(_cursorIndexOfRecordingFilePath)) {
          _tmpRecordingFilePath = null;
        } else {
          _tmpRecordingFilePath = _cursor.getString(_cursorIndexOfRecordingFilePath);
        }
        final String _tmpMoodNotes;
        if (_cursor.isNull(_cursorIndexOfMoodNotes)) {
          _tmpMoodNotes = null;
        } else {
          _tmpMoodNotes = _cursor.getString(_cursorIndexOfMoodNotes);
        }
        final long _tmpDateAndTime;
        _tmpDateAndTime = _cursor.getLong(_cursorIndexOfDateAndTime);
        final String _tmpMoodAddedFromType;
        if (_cursor.isNull(_cursorIndexOfMoodAddedFromType)) {
          _tmpMoodAddedFromType = null;
        } else {
          _tmpMoodAddedFromType = _cursor.getString(_cursorIndexOfMoodAddedFromType);
        }
        final String _tmpMoodActivity;
        if (_cursor.isNull(_cursorIndexOfMoodActivity)) {
          _tmpMoodActivity = null;
        } else {
          _tmpMoodActivity = _cursor.getString(_cursorIndexOfMoodActivity);
        }
        final int _tmpMoodActivityIcon;
        _tmpMoodActivityIcon = _cursor.getInt(_cursorIndexOfMoodActivityIcon);
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        _item = new MoodDetailsModel(_tmpMoodId,_tmpMoodName,_tmpMoodCategory,_tmpRecordingFilePath,_tmpMoodNotes,_tmpDateAndTime,_tmpMoodAddedFromType,_tmpMoodActivity,_tmpMoodActivityIcon,_tmpIsSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads mood_notification_table for the inclusive range. Its rows carry six columns, so each
  // item is built from fewer fields than a MoodDetailsModel.
  @Override
  public List<MoodFromNotificationModel> getTodayReportFromNotificationMoodDetails(
      final long startDate, final long endDate) {
    final String _sql = "SELECT * FROM mood_notification_table WHERE dateAndTime BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by column name, just as in the mood_detail_table readers, so a
      // renamed column throws immediately.
      final int _cursorIndexOfMoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "moodId");
      final int _cursorIndexOfMoodName = CursorUtil.getColumnIndexOrThrow(_cursor, "moodName");
      final int _cursorIndexOfDateAndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAndTime");
      final int _cursorIndexOfMoodAddedFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "moodAddedFromType");
      final int _cursorIndexOfMoodActivity = CursorUtil.getColumnIndexOrThrow(_cursor, "moodActivity");
      final int _cursorIndexOfMoodActivityIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "moodActivityIcon");
      final List<MoodFromNotificationModel> _result = new ArrayList<MoodFromNotificationModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MoodFromNotificationModel _item;
        final int _tmpMoodId;
        _tmpMoodId = _cursor.getInt(_cursorIndexOfMoodId);
        final String _tmpMoodName;
        if (_cursor.isNull(_cursorIndexOfMoodName)) {
          _tmpMoodName = null;
        } else {
          _tmpMoodName = _cursor.getString(_cursorIndexOfMoodName);
        }
        final long _tmpDateAndTime;
        _tmpDateAndTime = _cursor.getLong(_cursorIndexOfDateAndTime);
        final String _tmpMoodAddedFromType;
        if (_cursor.isNull(_cursorIndexOfMoodAddedFromType)) {
          _tmpMoodAddedFromType = null;
        } else {
          _tmpMoodAddedFromType = _cursor.getString(_cursorIndexOfMoodAddedFromType);
        }
        final String _tmpMoodActivity;
        if (_cursor.isNull(_cursorIndexOfMoodActivity)) {
          _tmpMoodActivity = null;
        } else {
          _tmpMoodActivity = _cursor.getString(_cursorIndexOfMoodActivity);
        }
        final int _tmpMoodActivityIcon;
        _tmpMoodActivityIcon = _cursor.getInt(_cursorIndexOfMoodActivityIcon);
        // Constructor arguments mirror the slot order used by the notification insert adapter: id,
        // name, date, source type, activity and icon.
        _item = new MoodFromNotificationModel(_tmpMoodId,_tmpMoodName,_tmpDateAndTime,_tmpMoodAddedFromType,_tmpMoodActivity,_tmpMoodActivityIcon);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts activity_table rows whose achievement equals the argument; habit_table is not counted.
  // Stored achievements 1, 2 and 2 with an argument of 2 give 2.
  @Override
  public int getCountAchievement(final int achievement) {
    final String _sql = "SELECT COUNT(achievement) FROM activity_table WHERE achievement=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, achievement);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate COUNT always yields one row, so the 0 fallback applies only if the cursor
      // comes back empty.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every habit_table row with no filter and no ordering. getAllHabits runs the identical
  // query and mapping.
  @Override
  public List<HabitModel> getHabitDetails() {
    final String _sql = "SELECT * FROM habit_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHabitId = CursorUtil.getColumnIndexOrThrow(_cursor, "habitId");
      final int _cursorIndexOfHabitName = CursorUtil.getColumnIndexOrThrow(_cursor, "habitName");
      final int _cursorIndexOfDateAndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAndTime");
      final int _cursorIndexOfHabitImage = CursorUtil.getColumnIndexOrThrow(_cursor, "habitImage");
      final int _cursorIndexOfMsgDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "msgDescription");
      final int _cursorIndexOfTotalProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "totalProgress");
      final int _cursorIndexOfCurrentProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProgress");
      final int _cursorIndexOfAchievement = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement");
      // After deleteHabits, or before any insertHabit, the loop body never runs and an empty list
      // is returned.
      final List<HabitModel> _result = new ArrayList<HabitModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HabitModel _item;
        final int _tmpHabitId;
        _tmpHabitId = _cursor.getInt(_cursorIndexOfHabitId);
        final String _tmpHabitName;
        if (_cursor.isNull(_cursorIndexOfHabitName)) {
          _tmpHabitName = null;
        } else {
          _tmpHabitName = _cursor.getString(_cursorIndexOfHabitName);
        }
        final long _tmpDateAndTime;
        _tmpDateAndTime = _cursor.getLong(_cursorIndexOfDateAndTime);
        final int _tmpHabitImage;
        _tmpHabitImage = _cursor.getInt(_cursorIndexOfHabitImage);
        final String _tmpMsgDescription;
        if (_cursor.isNull(_cursorIndexOfMsgDescription)) {
          _tmpMsgDescription = null;
        } else {
          _tmpMsgDescription = _cursor.getString(_cursorIndexOfMsgDescription);
        }
        final int _tmpTotalProgress;
        _tmpTotalProgress = _cursor.getInt(_cursorIndexOfTotalProgress);
        final int _tmpCurrentProgress;
        _tmpCurrentProgress = _cursor.getInt(_cursorIndexOfCurrentProgress);
        final int _tmpAchievement;
        _tmpAchievement = _cursor.getInt(_cursorIndexOfAchievement);
        // Built in the same field order that the habit insert adapter binds.
        _item = new HabitModel(_tmpHabitId,_tmpHabitName,_tmpDateAndTime,_tmpHabitImage,_tmpMsgDescription,_tmpTotalProgress,_tmpCurrentProgress,_tmpAchievement);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Identical query and row mapping to getHabitDetails, so both methods return the same rows for
  // the same table contents.
  @Override
  public List<HabitModel> getAllHabits() {
    final String _sql = "SELECT * FROM habit_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHabitId = CursorUtil.getColumnIndexOrThrow(_cursor, "habitId");
      final int _cursorIndexOfHabitName = CursorUtil.getColumnIndexOrThrow(_cursor, "habitName");
      final int _cursorIndexOfDateAndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAndTime");
      final int _cursorIndexOfHabitImage = CursorUtil.getColumnIndexOrThrow(_cursor, "habitImage");
      final int _cursorIndexOfMsgDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "msgDescription");
      final int _cursorIndexOfTotalProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "totalProgress");
      final int _cursorIndexOfCurrentProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProgress");
      final int _cursorIndexOfAchievement = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement");
      final List<HabitModel> _result = new ArrayList<HabitModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HabitModel _item;
        final int _tmpHabitId;
        _tmpHabitId = _cursor.getInt(_cursorIndexOfHabitId);
        final String _tmpHabitName;
        if (_cursor.isNull(_cursorIndexOfHabitName)) {
          _tmpHabitName = null;
        } else {
          _tmpHabitName = _cursor.getString(_cursorIndexOfHabitName);
        }
        final long _tmpDateAndTime;
        _tmpDateAndTime = _cursor.getLong(_cursorIndexOfDateAndTime);
        final int _tmpHabitImage;
        _tmpHabitImage = _cursor.getInt(_cursorIndexOfHabitImage);
        final String _tmpMsgDescription;
        if (_cursor.isNull(_cursorIndexOfMsgDescription)) {
          _tmpMsgDescription = null;
        } else {
          _tmpMsgDescription = _cursor.getString(_cursorIndexOfMsgDescription);
        }
        final int _tmpTotalProgress;
        _tmpTotalProgress = _cursor.getInt(_cursorIndexOfTotalProgress);
        final int _tmpCurrentProgress;
        _tmpCurrentProgress = _cursor.getInt(_cursorIndexOfCurrentProgress);
        final int _tmpAchievement;
        _tmpAchievement = _cursor.getInt(_cursorIndexOfAchievement);
        _item = new HabitModel(_tmpHabitId,_tmpHabitName,_tmpDateAndTime,_tmpHabitImage,_tmpMsgDescription,_tmpTotalProgress,_tmpCurrentProgress,_tmpAchievement);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Two scalar subqueries are added inside one SELECT, so the single result row holds their sum.
  // For example, 3 rows in mood_detail_table and 4 in mood_notification_table give 7.
  // COUNT(moodId) skips NULL moodIds.
  @Override
  public int getCombineCountOfMoodFromMoodAndNotificationTable() {
    final String _sql = "SELECT (SELECT COUNT(moodId) FROM mood_detail_table) + (SELECT COUNT(moodId) FROM mood_notification_table) AS totalCount";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // The sum sits in column 0 of the only row. The 0 fallback covers an empty cursor.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every activity_table row with no filter or ordering, each mapped with all nine
  // columns.
  @Override
  public List<ActivityModel> getAllActivities() {
    final String _sql = "SELECT * FROM activity_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
      final int _cursorIndexOfActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "activityName");
      final int _cursorIndexOfDateAndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAndTime");
      final int _cursorIndexOfActivityImage = CursorUtil.getColumnIndexOrThrow(_cursor, "activityImage");
      final int _cursorIndexOfActivityWeekDayName = CursorUtil.getColumnIndexOrThrow(_cursor, "activityWeekDayName");
      final int _cursorIndexOfMsgDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "msgDescription");
      final int _cursorIndexOfTotalProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "totalProgress");
      final int _cursorIndexOfCurrentProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProgress");
      final int _cursorIndexOfAchievement = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement");
      // An empty table yields an empty list rather than null.
      final List<ActivityModel> _result = new ArrayList<ActivityModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ActivityModel _item;
        final int _tmpActivityId;
        _tmpActivityId = _cursor.getInt(_cursorIndexOfActivityId);
        final String _tmpActivityName;
        if (_cursor.isNull(_cursorIndexOfActivityName)) {
          _tmpActivityName = null;
        } else {
          _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName);
        }
        final long _tmpDateAndTime;
        _tmpDateAndTime = _cursor.getLong(_cursorIndexOfDateAndTime);
        final int _tmpActivityImage;
        _tmpActivityImage = _cursor.getInt(_cursorIndexOfActivityImage);
        final int _tmpActivityWeekDayName;
        _tmpActivityWeekDayName = _cursor.getInt(_cursorIndexOfActivityWeekDayName);
        final String _tmpMsgDescription;
        if (_cursor.isNull(_cursorIndexOfMsgDescription)) {
          _tmpMsgDescription = null;
        } else {
          _tmpMsgDescription = _cursor.getString(_cursorIndexOfMsgDescription);
        }
        final int _tmpTotalProgress;
        _tmpTotalProgress = _cursor.getInt(_cursorIndexOfTotalProgress);
        final int _tmpCurrentProgress;
        _tmpCurrentProgress = _cursor.getInt(_cursorIndexOfCurrentProgress);
        final int _tmpAchievement;
        _tmpAchievement = _cursor.getInt(_cursorIndexOfAchievement);
        _item = new ActivityModel(_tmpActivityId,_tmpActivityName,_tmpDateAndTime,_tmpActivityImage,_tmpActivityWeekDayName,_tmpMsgDescription,_tmpTotalProgress,_tmpCurrentProgress,_tmpAchievement);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Each table is grouped by moodName within the inclusive range. UNION ALL stacks both sets
  // without dropping equal rows, and the outer GROUP BY adds the per-table counts. A name counted
  // 2 times in mood_detail_table and 3 in mood_notification_table becomes one row with count 5.
  // Rows come back highest count first, and ties have no fixed order.
  @Override
  public List<NameWithCountModel> getMoodNameWithCountFromMoodAndNotificationTables(
      final long startDate, final long endDate) {
    final String _sql = "SELECT moodName, SUM(count) as count FROM ( SELECT moodName, COUNT(*) as count FROM mood_detail_table WHERE dateAndTime BETWEEN ? AND ? GROUP BY moodName UNION ALL SELECT moodName, COUNT(*) as count FROM mood_notification_table WHERE dateAndTime BETWEEN ? AND ? GROUP BY moodName ) AS combinedTable GROUP BY moodName ORDER BY count DESC";
    // The query has four slots because each inner query needs its own range. Slots 1 and 3 take
    // startDate, and slots 2 and 4 take endDate.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    _argIndex = 3;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each result row holds a name and its summed count, wrapped in a NameWithCountModel.
      final List<NameWithCountModel> _result = new ArrayList<NameWithCountModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NameWithCountModel _item;
        final String _tmpName;
        // Columns are read by position: 0 is moodName and 1 is the summed count. All moods with a
        // NULL moodName fall into one group, which comes back with a null name.
        if (_cursor.isNull(0)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(0);
        }
        final int _tmpCount;
        // SUM over COUNT values is read as an int, so each count is the total across both tables
        // for that name.
        _tmpCount = _cursor.getInt(1);
        _item = new NameWithCountModel(_tmpName,_tmpCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the activity_table row with the greatest dateAndTime inside the inclusive range, or
  // null when none falls within it. If two rows share that greatest time, which one is returned is
  // not fixed.
  @Override
  public ActivityModel getCurrentDayLastAddedActivityDetails(final long startDate,
      final long endDate) {
    // ORDER BY dateAndTime DESC with LIMIT 1 leaves at most one row, so the cursor is checked with
    // moveToFirst instead of looped.
    final String _sql = "SELECT * FROM activity_table WHERE dateAndTime BETWEEN ? AND ? ORDER BY dateAndTime DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startDate);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endDate);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityId");
      final int _cursorIndexOfActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "activityName");
      final int _cursorIndexOfDateAndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAndTime");
      final int _cursorIndexOfActivityImage = CursorUtil.getColumnIndexOrThrow(_cursor, "activityImage");
      final int _cursorIndexOfActivityWeekDayName = CursorUtil.getColumnIndexOrThrow(_cursor, "activityWeekDayName");
      final int _cursorIndexOfMsgDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "msgDescription");
      final int _cursorIndexOfTotalProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "totalProgress");
      final int _cursorIndexOfCurrentProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "currentProgress");
      final int _cursorIndexOfAchievement = CursorUtil.getColumnIndexOrThrow(_cursor, "achievement");
      final ActivityModel _result;
      // A row exists only when some activity fell within the range. Its columns are mapped exactly
      // as in getAllActivities.
      if (_cursor.moveToFirst()) {
        final int _tmpActivityId;
        _tmpActivityId = _cursor.getInt(_cursorIndexOfActivityId);
        final String _tmpActivityName;
        if (_cursor.isNull(_cursorIndexOfActivityName)) {
          _tmpActivityName = null;
        } else {
          _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName);
        }
        final long _tmpDateAndTime;
        _tmpDateAndTime = _cursor.getLong(_cursorIndexOfDateAndTime);
        final int _tmpActivityImage;
        _tmpActivityImage = _cursor.getInt(_cursorIndexOfActivityImage);
        final int _tmpActivityWeekDayName;
        _tmpActivityWeekDayName = _cursor.getInt(_cursorIndexOfActivityWeekDayName);
        final String _tmpMsgDescription;
        if (_cursor.isNull(_cursorIndexOfMsgDescription)) {
          _tmpMsgDescription = null;
        } else {
          _tmpMsgDescription = _cursor.getString(_cursorIndexOfMsgDescription);
        }
        final int _tmpTotalProgress;
        _tmpTotalProgress = _cursor.getInt(_cursorIndexOfTotalProgress);
        final int _tmpCurrentProgress;
        _tmpCurrentProgress = _cursor.getInt(_cursorIndexOfCurrentProgress);
        final int _tmpAchievement;
        _tmpAchievement = _cursor.getInt(_cursorIndexOfAchievement);
        _result = new ActivityModel(_tmpActivityId,_tmpActivityName,_tmpDateAndTime,_tmpActivityImage,_tmpActivityWeekDayName,_tmpMsgDescription,_tmpTotalProgress,_tmpCurrentProgress,_tmpAchievement);
      } else {
        // With no activity in the range, callers receive null and must check for it before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because no column here needs a type converter: every value is bound as a
  // long, a string or NULL.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
