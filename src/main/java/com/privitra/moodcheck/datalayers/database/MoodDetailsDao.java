/*
 * Declares the reads and writes used on the mood, attachment, activity, habit and
 * notification-mood tables; MoodDatabase_Impl returns the implementation through moodDetailDao.
 */
package com.privitra.moodcheck.datalayers.database;

import com.privitra.moodcheck.datalayers.model.NameWithCountModel;

import java.util.List;

public interface MoodDetailsDao {
    void addAchievementForActivity(int activityId, int achievement);

    void addAchievementForHabit(int habitId, int achievement);

    void deleteHabits();

    List<ActivityModel> getAllActivities();

    List<HabitModel> getAllHabits();

    List<AttachPhotoModel> getAttachedPhoto(int moodId);

    int getCombineCountOfMoodFromMoodAndNotificationTable();

    int getCountAchievement(int achievement);

    ActivityModel getCurrentDayLastAddedActivityDetails(long fromDate, long endDate);

    List<MoodDetailsModel> getDailyMoodDetails(long startDate, long endDate);

    List<Long> getDatesOfMoods(long fromDate, long endDate);

    List<HabitModel> getHabitDetails();

    List<MoodDetailsModel> getMonthlyMoodDetails(long startDate, long endDate);

    List<NameWithCountModel> getMoodNameWithCountFromMoodAndNotificationTables(long fromDate, long endDate);

    List<MoodDetailsModel> getTodayManualEntryMood(long startDate, long endDate);

    List<MoodFromNotificationModel> getTodayReportFromNotificationMoodDetails(long startDate, long endDate);

    void insertActivity(ActivityModel activityModel);

    void insertAttachPhotos(AttachPhotoModel attachPhotoModel);

    void insertHabit(HabitModel habitModel);

    /**
     * Room returns the row id of the inserted row; since moodId is an AUTOINCREMENT key, this is
     * the new moodId that attachment rows refer to through their id column.
     */
    long insertMood(MoodDetailsModel moodDetailsModel);

    /**
     * Returns the new row id in mood_notification_table, whose moodId sequence is separate from
     * mood_detail_table's.
     */
    long insertMoodInNotificationTable(MoodFromNotificationModel moodFromNotificationModel);

    void updateProgressOfActivity(int activityId, int progress);

    void updateProgressOfHabit(int habitId, int progress);
}
