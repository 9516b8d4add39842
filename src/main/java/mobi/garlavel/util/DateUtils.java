/*
 * Formats and parses timestamps for chat and log display, using SimpleDateFormat instances created
 * once in static fields and shared by every call. formatDateTime picks a format by how far the
 * timestamp lies from now. It does this through the private isToday, isYesterday and isWithin
 * helpers, which compare against System.currentTimeMillis using default Calendar instances.
 */
package mobi.garlavel.util;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import mobi.garlavel.R;
import mobi.garlavel.messenger.ui.utils.SpannableUtils;

public class DateUtils {

	public static final SimpleDateFormat LOGS_HEADER_DATE_FORMAT =
			GarlaVelUtils.getDateFormatWithUsLocale("EEE, dd MMM yyyy HH:mm:ss z");
	public static final SimpleDateFormat TIMEZONE_FORMAT = GarlaVelUtils.getDateFormat("z");
	private static final long halfHourMillis = TimeUnit.MINUTES.toMillis(30);
	private static final long dayMillis = TimeUnit.DAYS.toMillis(1);
	private static final SimpleDateFormat timeFormat = GarlaVelUtils.getDateFormat("hh:mm a");
	private static final SimpleDateFormat dateTimeFormat = GarlaVelUtils.getDateFormat("dd MMM yyyy hh:mm a");
	private static final SimpleDateFormat isoDateFormat = GarlaVelUtils.getDateFormat("yyyy-MM-dd");
	private static final SimpleDateFormat slashDateFormat = GarlaVelUtils.getDateFormat("yyyy/MM/dd");
	private static final SimpleDateFormat weekdayDateTimeFormat = GarlaVelUtils.getDateFormat("EEE, dd MMM hh:mm a");
	private static final SimpleDateFormat shortDateTimeFormat = GarlaVelUtils.getDateFormat("dd MMM hh:mm a");
	private static final SimpleDateFormat scheduleDateTimeFormat = GarlaVelUtils.getDateFormat("MMM dd, hh:mm a");

	public static Calendar createCalendar(long millis) {
		return createCalendar(new Date(millis));
	}

	public static String formatDate(long millis) {
		return dateTimeFormat.format(millis);
	}

	public static String formatDateForSchedule(long millis) {
		return scheduleDateTimeFormat.format(millis);
	}

	public static String formatDateOnly(long millis) {
		return isoDateFormat.format(millis);
	}

	public static String formatDateOnlyWithSlashes(long millis) {
		return slashDateFormat.format(millis);
	}

	/**
	 * Any failure, including a null string or text not in yyyy-MM-dd form, is swallowed and
	 * reported as -1.
	 */
	public static long getMillisFromDateOnly(String date) {
		try {
			return isoDateFormat.parse(date).getTime();
		} catch (Exception e) {
			// do nothing
		}
		return -1;
	}

	public static CharSequence formatDateTime(@NonNull Resources res, long millis) {
		String result;
		// Branches go from nearest to farthest, so each one only sees timestamps rejected by those
		// before it. For example, 3 days ago uses the weekday format, 30 days ago uses day and
		// month without the year, and 200 days ago uses the full date with year.
		if (isToday(millis)) {
			result = res.getString(R.string.chat_message_today_date, formatTime(millis));
		} else if (isYesterday(millis)) {
			result = res.getString(R.string.chat_message_yesterday_date, formatTime(millis));
		} else if (isWithinLastWeek(millis)) {
			result = formatWeekdayDateTime(millis);
		} else if (isWithinLastHalfYear(millis)) {
			result = formatShortDateTime(millis);
		} else {
			result = formatDate(millis);
		}
		// The format-based branches all end in hh:mm a, such as "03:15 PM", which is 8 characters,
		// so the medium typeface lands on the time.
		return SpannableUtils.getMediumTypefaceSpan(result, result.length() - 8);
	}

	@NonNull
	private static String formatWeekdayDateTime(long millis) {
		return weekdayDateTimeFormat.format(millis);
	}

	@NonNull
	private static String formatShortDateTime(long millis) {
		return shortDateTimeFormat.format(millis);
	}

	public static String formatTime(long millis) {
		return timeFormat.format(millis);
	}

	public static Calendar createCalendar(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar;
	}

	/**
	 * This compares calendar year and day-of-year rather than a 24-hour difference, so 23:59 and
	 * 00:01 the next morning are different days.
	 */
	private static boolean isSameDay(long day1, long day2) {
		Calendar cal1 = createCalendar(day1);
		Calendar cal2 = createCalendar(day2);
		return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
				cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
	}

	private static boolean isToday(long millis) {
		return isSameDay(millis, System.currentTimeMillis());
	}

	private static boolean isYesterday(long millis) {
		// Shifting the timestamp forward one day and testing it against today means that 22:00
		// yesterday plus 24 h lands on today's date.
		return isSameDay(millis + dayMillis, System.currentTimeMillis());
	}

	private static boolean isWithinLastHalfYear(long millis) {
		long diff = System.currentTimeMillis() - millis;
		// toDays truncates, so a diff of 180.9 days still passes. A timestamp in the future gives
		// a negative diff and passes as well.
		return TimeUnit.MILLISECONDS.toDays(diff) <= 180;
	}

	private static boolean isWithinLastWeek(long millis) {
		long diff = System.currentTimeMillis() - millis;
		return TimeUnit.MILLISECONDS.toDays(diff) <= 7;
	}

	public static String getTimezone(long timestamp) {
		return TIMEZONE_FORMAT.format(timestamp);
	}

	/**
	 * Integer division truncates toward zero, so this holds only when time1 is at least 30 minutes
	 * after time2. A diff of 45 minutes gives 1, 29 minutes gives 0, and any negative diff gives 0
	 * or less.
	 */
	public static boolean hasTimeDiffMoreThanHalfHour(long time1, long time2) {
		long diff = time1 - time2;
		return diff / halfHourMillis >= 1;
	}

	private DateUtils() {}
}
