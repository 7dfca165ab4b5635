/*
 * Formats times as day-of-month or clock text, and counts the minutes to the next 09:00 or 21:00
 * local time. Each formatter builds its own SimpleDateFormat on every call and turns any exception
 * into an empty string.
 */
package app.dialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class DateUtils {
    public static final String formatDayOfMonth(long time) {
        String result;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd", Locale.getDefault());
            // UTC is forced here but not in formatDayOfMonthFromDate. For example, 01:00 on the
            // 6th at UTC+2 is 23:00 UTC on the 5th, so this returns "05".
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            result = sdf.format(new Date(time));
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }

        return result;
    }

    public static final String formatTimeOfDay(Long time) {
        String result;
        try {
            // hh is the 12-hour clock and a is the locale's AM/PM marker, so 13:05 prints as
            // "01:05 PM" in an English locale.
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            result = time != null ? sdf.format(new Date(time)) : null;
            result = String.valueOf(result);
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }

        return result;
    }

    public static final String formatDayOfMonthFromDate(Date time) {
        String result;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd", Locale.getDefault());
            // Uses the device time zone. A null date throws inside format, and the catch turns
            // that into an empty string.
            result = sdf.format(time);
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }

        return result;
    }

    public static final long getMinutesUntilNextSlot() {
        Calendar currentTime = Calendar.getInstance();
        Calendar nineAm = Calendar.getInstance();
        Calendar ninePm = Calendar.getInstance();

        // Milliseconds are left as they were.
        nineAm.set(Calendar.HOUR_OF_DAY, 9);
        nineAm.set(Calendar.MINUTE, 0);
        nineAm.set(Calendar.SECOND, 0);
        ninePm.set(Calendar.HOUR_OF_DAY, 21);
        ninePm.set(Calendar.MINUTE, 0);
        ninePm.set(Calendar.SECOND, 0);

        Date now = currentTime.getTime();
        Date nineAmTime = nineAm.getTime();
        Date ninePmTime = ninePm.getTime();

        long diffMillis = nineAmTime.getTime() - now.getTime();

        // Before 09:00 the target is 09:00, before 21:00 it is 21:00, and after 21:00 it is 09:00
        // the next day. At 08:30 it is 30, at 10:00 it is 660, and at 22:00 it is 660.
        if (diffMillis <= 0) {
            diffMillis = ninePmTime.getTime() - now.getTime();
        }
        if (diffMillis <= 0) {
            nineAm.add(Calendar.DAY_OF_MONTH, 1);
            diffMillis = nineAm.getTimeInMillis() - now.getTime();
        }

        // toMinutes truncates, so a target 30 minutes 59 seconds away counts as 30.
        return TimeUnit.MILLISECONDS.toMinutes(diffMillis);
    }

}
