/*
 * Static helpers for a content app: shortening and localising counters, choosing plural resources,
 * sorting MIME types, computing displayed smile counts, building relative date strings, and
 * picking random colors or emoji. The relative-date methods share the private start-of-day and
 * between helpers, which divide millisecond differences by the DAY, HOUR, MINUTE and SECOND
 * constants, and they format dates through getDateFormat, which picks the locale. The counter
 * helpers build on one another: getFormattedNumber and the plurals helpers use formatNumber below
 * 1000 and numberShortyConvert from 1000 on. Shared state is static and made once when the class
 * loads: one NumberFormat, one SecureRandom and the pictures subfolder read from the current
 * config.
 */
package mobi.garlavel.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.milavia.bricks.extras.utils.FileUtils;

import java.io.File;
import java.security.SecureRandom;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import mobi.garlavel.R;
import mobi.garlavel.config.ConfigProvider;
import mobi.garlavel.messenger.ui.utils.ColorUtils;
import mobi.garlavel.rest.content.Comment;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.util.locale.LocalUtils;
import mobi.garlavel.util.locale.ifn.LocalUtilsIfn;

public class GarlaVelUtils {
    /**
     * Built once with the default locale at class load, so a locale change later is not picked up
     * by formatNumber.
     */
    private static final NumberFormat integerFormat = NumberFormat.getIntegerInstance();
    /**
     * getRoundedCounter pairs COUNTER_100 as threshold with COUNTER_99 as cap, and
     * getRoundedCounterUnreadContent uses COUNTER_999 as its cap.
     */
    public static final int COUNTER_100 = 100, COUNTER_99 = 99, COUNTER_999 = 999, COUNTER_10K = 10000;
    /**
     * Fixed millisecond lengths; the between helpers divide by these, so a DAY is always 24 hours
     * even across a clock change.
     */
    public static final long SECOND = TimeUnit.SECONDS.toMillis(1L);
    public static final long MINUTE = TimeUnit.MINUTES.toMillis(1L);
    public static final long HOUR = TimeUnit.HOURS.toMillis(1L);
    public static final long DAY = TimeUnit.DAYS.toMillis(1L);
    /**
     * One generator shared through randomFromTo by every random color and emoji pick.
     */
    private static final Random secureRandom = new SecureRandom();
    /**
     * Read from the config once when the class loads, so the three directory getters never see a
     * later config change.
     */
    private static final String picturesSubfolder = ConfigProvider.getCurrentConfig().getPicturesSubfolder();

    private GarlaVelUtils() {

    }

    /**
     * Works in the default time zone and moves the time to midnight of the same day, so callers
     * compare days with the time of day removed.
     */
    private static Calendar startOfDayCalendar(long date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    private static Calendar startOfDayCalendar(Date date) {
        return startOfDayCalendar(date.getTime());
    }

    private static Date startOfDay(Date date) {
        return startOfDayCalendar(date).getTime();
    }

    /**
     * These four helpers divide the raw difference and truncate toward zero, so they count full
     * elapsed periods, not calendar boundaries: 47 hours gives 1 day, and an end before the start
     * gives zero or a negative count.
     */
    private static int daysBetween(Date startDate, Date endDate) {
        final long millisecondsDiff = endDate.getTime() - startDate.getTime();
        return (int) (millisecondsDiff / DAY);
    }

    private static int hoursBetween(final Date startDate, final Date endDate) {
        final long millisecondsDiff = endDate.getTime() - startDate.getTime();
        return (int) (millisecondsDiff / HOUR);
    }

    private static int minutesBetween(final Date startDate, final Date endDate) {
        final long millisecondsDiff = endDate.getTime() - startDate.getTime();
        return (int) (millisecondsDiff / MINUTE);
    }

    private static int secondsBetween(final Date startDate, final Date endDate) {
        final long millisecondsDiff = endDate.getTime() - startDate.getTime();
        return (int) (millisecondsDiff / SECOND);
    }

    /**
     * A new LocalUtilsIfn is made on each call; getDateFormat asks it for the locale whenever the
     * device language is not Portuguese.
     */
    private static LocalUtils createLocalUtils() {
        return new LocalUtilsIfn();
    }

    /**
     * Compares two days, not their time parts.
     *
     * @return < 0 if date1 < date2
     *         0  if date1 = date2
     *         > 0 if date1 > date2
     */
    public static int compareDays(long date1, long date2) {
        // Both times go to midnight first, then the year and the day of year are compared, so the
        // last minute of one year against the first minute of the next returns -1 from the year
        // check.
        Calendar calendar1 = startOfDayCalendar(date1);
        Calendar calendar2 = startOfDayCalendar(date2);
        if (calendar1.get(Calendar.YEAR) > calendar2.get(Calendar.YEAR)) {
            return 1;
        }

        if (calendar1.get(Calendar.YEAR) < calendar2.get(Calendar.YEAR)) {
            return -1;
        }

        // Within one year Integer.compare gives only -1, 0 or 1, never the size of the gap.
        return Integer.compare(calendar1.get(Calendar.DAY_OF_YEAR), calendar2.get(Calendar.DAY_OF_YEAR));
    }

    @NonNull
    public static SimpleDateFormat getDateFormatWithUsLocale(String format) {
        // The month names and digits follow the US locale whatever the device language is.
        return new SimpleDateFormat(format, Locale.US);
    }

    @NonNull
    public static SimpleDateFormat getDateFormat(String format) {
        // A Portuguese device locale is used as it is; any other language gets the locale from
        // LocalUtilsIfn. A new formatter is returned on each call, so callers never share one
        // formatter.
        Locale locale = Locale.getDefault();
        if (locale.getLanguage().equals("pt")) {
            return new SimpleDateFormat(format, locale);
        } else {
            return new SimpleDateFormat(format, createLocalUtils().getLocale());
        }
    }

    @NonNull
    public static String numberShortyConvert(long number) {
        // Zero and negative numbers both give "0"; signedNumberShortyConvert passes the absolute
        // value to keep the sign.
        if (number <= 0) {
            return Integer.toString(0);
        }

        if (number < 1000) {
            return Long.toString(number);
        }

        // For four digits, the second digit becomes one decimal place, truncated and not rounded:
        // 1999 gives "1.9K", and 2050 gives "2K" because its second digit is 0.
        if (number >= 1000 && number < 10000) {
            String result = String.valueOf(number);
            StringBuilder sb = new StringBuilder();
            sb.append(result.charAt(0));
            char literal = result.charAt(1);
            if (literal == '0') {
                sb.append("K");
            } else {
                sb.append(".").append(literal).append("K");
            }
            return sb.toString();
        }

        // Five and six digits drop the remainder, so 15999 gives "15K"; from one million up,
        // 2500000 gives "2M".
        if (number >= 10000 && number < 1000000) {
            return Long.toString(number / 1000) + "K";
        }

        return Long.toString(number / 1000000) + "M";
    }

    @NonNull
    public static String signedNumberShortyConvert(long number) {
        // The magnitude is shortened and the sign is put back in front, so -1500 becomes "1.5K"
        // and then "-1.5K".
        String formatted = numberShortyConvert(Math.abs(number));
        if (number < 0) {
            formatted = "-" + formatted;
        }

        return formatted;
    }

    public static String formatNumber(int number) {
        return integerFormat.format(number);
    }

    public static String getFormattedNumber(int number) {
        // Below 1000 the number gets locale grouping via formatNumber, so negatives also go there;
        // from 1000 on it is shortened, so 25300 gives "25K".
        if (number < 1000) {
            return formatNumber(number);
        }
        return numberShortyConvert(number);
    }

    public static String getFormattedStringFromPlurals(Context context, @PluralsRes int pluralsResId, int quantity) {
        // The quantity chooses the plural form, while the grouped text fills the placeholder;
        // getStringFromPlurals below passes the plain digits with no grouping.
        String value = formatNumber(quantity);
        return context.getResources().getQuantityString(pluralsResId, quantity, value);
    }

    public static String getStringFromPlurals(Context context, @PluralsRes int pluralsResId, int quantity) {
        String value = Integer.toString(quantity);
        return context.getResources().getQuantityString(pluralsResId, quantity, value);
    }

    public static String pluralsOrEmptyString(Resources res, @PluralsRes int pluralsResId, int zeroStringResId, int quantity) {
        String value = formatNumber(quantity);
        return pluralsOrEmptyString(res, pluralsResId, zeroStringResId, quantity, value);
    }

    public static String pluralsOrEmptyString(Resources res, @PluralsRes int pluralsResId, int zeroStringResId, int quantity,
            String value) {
        // Zero takes a separate string resource, so its text can differ from the plural resource's
        // own zero form.
        return quantity == 0 ? res.getString(zeroStringResId) : res.getQuantityString(pluralsResId, quantity, value);
    }

    public static String pluralsInShort(Resources res, @PluralsRes int pluralsResId, int quantity) {
        // Quantities of 1000 or more all take the plural form for 1000, and no format arguments
        // are passed, so the resource text comes back unformatted.
        return quantity < 1000
                ? res.getQuantityString(pluralsResId, quantity)
                : res.getQuantityString(pluralsResId, 1000);
    }

    public static String pluralsInShortOrEmptyString(Resources res, @PluralsRes int pluralsResId, int zeroStringResId, int quantity) {
        if (quantity == 0) {
            return res.getString(zeroStringResId);
        }

        // From 1000 on, the plural form for 1000 is chosen and the shortened text fills it: 4200
        // takes the 1000 form with "4.2K".
        return quantity < 1000
                ? res.getQuantityString(pluralsResId, quantity, formatNumber(quantity))
                : res.getQuantityString(pluralsResId, 1000, numberShortyConvert(quantity));
    }

    public static String pluralsInShortOrEmptyString(Resources res, @PluralsRes int pluralsResId, int quantity) {
        // Same split as the four-argument form but with no zero branch, so 0 goes to the plural
        // resource with "0".
        return quantity < 1000
                ? res.getQuantityString(pluralsResId, quantity, formatNumber(quantity))
                : res.getQuantityString(pluralsResId, 1000, numberShortyConvert(quantity));
    }

    public static boolean isVideo(@NonNull String mimeType) {
        // image/gif counts as video here, so GIFs take the video path, and isStatic leaves it out.
        // Matching is exact and case-sensitive, and a switch on a null string throws
        // NullPointerException.
        switch (mimeType) {
            case "video/x-flv":
            case "video/mov":
            case "video/mp4":
            case "video/quicktime":
            case "video/webm":
            case "image/gif":
                return true;
            default:
                return false;
        }
    }

    public static boolean isGif(String mimeType) {
        // TextUtils.equals accepts null, so a null type gives false instead of throwing.
        return TextUtils.equals("image/gif", mimeType);
    }

    public static boolean isStatic(@NonNull String mimeType) {
        switch (mimeType) {
            case "image/jpeg":
            case "image/jpg":
            case "image/png":
            case "image/webp":
                return true;
            default:
                return false;
        }
    }

    public static boolean isLogged() {
        return AuthSessionManager.getSession().isValid();
    }

    @ColorInt
    @Deprecated
    public static int getRandomThumbBackgroundColor(Context context) {
        // randomFromTo(0, 5) includes both ends, giving six outcomes, one per thumb color; 5 falls
        // to the default.
        switch (randomFromTo(0, 5)) {
            case 0:
                return context.getColor(R.color.thumb1);
            case 1:
                return context.getColor(R.color.thumb2);
            case 2:
                return context.getColor(R.color.thumb3);
            case 3:
                return context.getColor(R.color.thumb4);
            case 4:
                return context.getColor(R.color.thumb5);
            default:
                return context.getColor(R.color.thumb6);
        }
    }

    public static String getDuration(long ms) {
        // Minutes are not wrapped into hours, and seconds are padded to two digits: 3725000 ms is
        // 62 minutes and 5 seconds, giving "62:05".
        return String.format(Locale.getDefault(), "%d:%02d", ms / MINUTE, (ms % MINUTE) / SECOND);
    }

    public static void colorSwipeToRefresh(SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.setColorSchemeResources(R.color.yellow);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.deepBlue);
    }

    public static String cropStringIfNecessary(String str, int len) {
        return cropStringIfNecessary(str, len, "…");
    }

    public static String cropStringIfNecessary(String str, int len, String ending) {
        // The ending counts toward len: "abcdefgh" cut to 5 with "…" keeps 4 characters and
        // returns "abcd…". Null comes back as null, and len must be at least the ending's length
        // or substring throws.
        if (str != null && str.length() > len) {
            return str.substring(0, len - ending.length()) + ending;
        } else {
            return str;
        }
    }

    public static int getTotalSmiles(GarlaVel content) {
        return content.num.smiles;
    }

    public static int calculateCommentSmiles(@NonNull Comment comment) {
        // The net score is smiles minus unsmiles, but if the current user smiled it shows at least
        // 1: with 2 smiles and 5 unsmiles it gives 1 when smiled and 0 otherwise.
        int likes = comment.num.smiles - comment.num.unsmiles;
        if (likes <= 0 && comment.is_smiled) {
            likes = 1;
        }
        if (likes < 0) {
            likes = 0;
        }

        return likes;
    }

    public static int calculateContentSmiles(@NonNull GarlaVel content, boolean isPost, boolean isFromFeed) {
        // Only feed items add guest smiles, and only posts subtract unsmiles: 10 smiles, 3 guest
        // smiles and 4 unsmiles on a post from the feed give 9. The same floor of 1 and clamp to 0
        // as for comments follow.
        int likes = content.num.smiles;

        if (isFromFeed) {
            likes += content.num.guest_smiles;
        }

        if (isPost) {
            likes -= content.num.unsmiles;
        }

        if (likes <= 0 && content.isSmiled()) {
            likes = 1;
        }
        if (likes < 0) {
            likes = 0;
        }

        return likes;
    }

    public static File getPicturesDirectory() {
        // FileUtils resolves each folder with the subfolder read from the config at class load.
        return FileUtils.getPicturesDirectory(picturesSubfolder);
    }

    public static File getVideosDirectory() {
        return FileUtils.getVideosDirectory(picturesSubfolder);
    }

    public static File getDownloadsDirectory() {
        return FileUtils.getDownloadsDirectory(picturesSubfolder);
    }

    @Nullable
    public static String getRoundedCounterString(int counter, int threshold, int maxIconValue) {
        // Zero or less gives null, so a caller can hide the badge. At or above the threshold it
        // shows the cap with "+", so 1500 with threshold 1000 and cap 999 gives "999+", while 42
        // gives "42".
        int limited = limitCounter(counter, threshold, maxIconValue);
        if (limited <= 0) {
            return null;
        } else if (counter >= threshold) {
            return String.format("%d+", maxIconValue);
        } else {
            return String.valueOf(counter);
        }
    }

    public static int getRoundedCounter(int counter) {
        // 150 gives 99, 57 gives 57, and zero or negative gives 0.
        return limitCounter(counter, COUNTER_100, COUNTER_99);
    }

    public static String getRoundedCounterUnreadContent(int unreadCount) {
        return GarlaVelUtils.getRoundedCounterString(
                unreadCount,
                1000,
                GarlaVelUtils.COUNTER_999);
    }

    private static int limitCounter(int counter, int threshold, int maxIconValue) {
        if (counter <= 0) {
            return 0;
        } else if (counter >= threshold) {
            return maxIconValue;
        } else {
            return counter;
        }
    }

    public static int randomFromTo(int min, int max) {
        // Returns a value from min to max, both ends included; max below min makes the bound zero
        // or negative and nextInt throws IllegalArgumentException.
        return secureRandom.nextInt((max - min) + 1) + min;
    }
    @NonNull
    public static String roundedNumberWithWithSuffix(long number) {
        // The power of 1000 comes from a ratio of logarithms: 1500 gives exponent 1, so 1.5 with
        // 'k' becomes "1.5k", and 2500000 gives "2.5M". The decimal separator follows the default
        // locale, and the suffix letters are upper-case except for 'k'.
        if (number < 1000) return "" + number;
        int exp = (int) (Math.log(number) / Math.log(1000));
        return String.format("%.1f%c", number / Math.pow(1000, exp), "kMGTPE".charAt(exp-1));
    }

    public static String getDateTimeStringForDailySmiles(Resources resources, long timestamp) {
        // The day before the timestamp, at midnight, is compared with today's midnight: a
        // timestamp from today gives 1 day and the yesterday text, and one from 10 days back gives
        // 11 days and a date. A 23-hour span across a clock change divides to 0 and still takes
        // the first branch.
        Date yesterday = startOfDay(new Date(timestamp - DAY));
        int days = daysBetween(yesterday, startOfDay(new Date(System.currentTimeMillis())));//"d"

        if (days <= 1) {
            return resources.getString(R.string.activity_smile_tracker_yesterday_text);
        } else if (days <= 180) {
            return resources.getString(R.string.activity_smile_tracker_text, getDateFormat("d MMM").format(yesterday).toLowerCase());
        } else {
            return resources.getString(R.string.activity_smile_tracker_text, getDateFormat("d MMM yyyy").format(yesterday).toLowerCase());
        }
    }

    public static String getDateTimeStringForLastMessage(long time) {
        // toDays truncates, so 90 minutes gives "1h" and three and a half days gives "3d". A
        // future time gives a negative delta, which falls into the "~1m" branch.
        long delta = System.currentTimeMillis() - time;
        long dayDelta = TimeUnit.MILLISECONDS.toDays(delta);
        if (dayDelta < 1) {
            if (delta < HOUR) {
                if (delta < MINUTE) {
                    return "~1m";
                } else {
                    return (int)  (delta/(MINUTE)) + "m";
                }
            } else {
                return (int) (delta/(HOUR)) + "h";
            }
        } else if (dayDelta <= 7) {
            return dayDelta + "d";
        } else if (dayDelta <= 180) {
            return getDateFormat("d MMM").format(new Date(time)).toLowerCase();
        } else {
            return getDateFormat("d MMM yyyy").format(new Date(time)).toLowerCase();
        }
    }

    public static String getFullMonthAndDayString(long time) {
        return getDateFormat("MMMM d").format(new Date(time));
    }

    public static String getDayAndShortMonthString(long time) {
        return getDateFormat("d MMM").format(new Date(time));
    }

    public static boolean isDateNeedPrefix(long time) {
        // This counts full 24-hour periods, so 30 days and 23 hours back still returns false.
        final int days = daysBetween(new Date(time), new Date(System.currentTimeMillis()));
        return days > 30;
    }

    public static String messengerToolbarDateString(long time, Context context) {
        return getDateString(time, context, true);
    }

    public static String getUserStatusDateString(long time, Context context) {
        return getDateString(time, context, false);
    }

    public static String getDateString(long time, Context context, boolean showAgo) {
        // A time of zero or less gives an empty string. Otherwise the ranges run from oldest to
        // newest: 31 to 180 days shows day and month, more than 180 days adds the year, then days,
        // hours and minutes are counted, and under a minute a just-now or zero-seconds text is
        // used.
        if (time <= 0) {
            return "";
        }

        SimpleDateFormat dateMonth = getDateFormat("d MMM");
        SimpleDateFormat dateMonthYear = getDateFormat("d MMM yyyy");
        String agoString;
        Resources resources = context.getResources();

        Date past = new Date(time);
        Date now = new Date(System.currentTimeMillis());

        // Counts are full elapsed periods, not calendar days: 25 hours back is 1 day, and 23 hours
        // back is 23 hours.
        int days = daysBetween(past, now);//"d"
        if (days > 30 && days <= 180) {
            agoString = dateMonth.format(past).toLowerCase();
            if (showAgo) {
                // showAgo wraps an absolute date in messenger_toolbar_timing, while a relative
                // count is wrapped in messenger_toolbar_timing_ago instead.
                agoString = String.format(resources.getString(R.string.messenger_toolbar_timing), agoString);
            }
            return agoString;
        } else if (days > 180) {
            agoString = dateMonthYear.format(past).toLowerCase();
            if (showAgo) {
                agoString = String.format(resources.getString(R.string.messenger_toolbar_timing), agoString);
            }
            return agoString;
        } else if (days > 0) { //d
            agoString = String.format(resources.getString(R.string.messenger_toolbar_timing_day), Integer.toString(days));
            if (showAgo) {
                agoString = String.format(resources.getString(R.string.messenger_toolbar_timing_ago), agoString);
            }
            return agoString;
        } else {
            int hours = hoursBetween(past, now);//"h"
            if (hours > 0) {
                agoString = String.format(resources.getString(R.string.messenger_toolbar_timing_hour), Integer.toString(hours));
                if (showAgo) {
                    agoString = String.format(resources.getString(R.string.messenger_toolbar_timing_ago), agoString);
                }
                return agoString;
            } else {
                int minutes = minutesBetween(past, now);//"min"
                if (minutes > 0) {
                    agoString = String.format(resources.getString(R.string.messenger_toolbar_timing_min), Integer.toString(minutes));
                    if (showAgo) {
                        agoString = String.format(resources.getString(R.string.messenger_toolbar_timing_ago), agoString);
                    }
                    return agoString;
                } else if (showAgo){
                    return resources.getString(R.string.messenger_toolbar_timing_ago_just_now);
                } else {
                    return resources.getString(R.string.plurals_seconds_ago_count_zero_android);
                }
            }
        }
    }

    public static String relativeDateString(long time, Context context) {
        return relativeDateString(time, context, R.string.activity_timing_now);
    }

    /**
     * The ranges match getDateString but use plural resources. time is not checked, so 0 means the
     * epoch and shows a date with a year.
     */
    public static String relativeDateString(long time, Context context, @StringRes int zeroTextRes) {
        SimpleDateFormat dateMonth = getDateFormat("d MMM");
        SimpleDateFormat dateMonthYear = getDateFormat("d MMM yyyy");
        Resources resources = context.getResources();

        Date past = new Date(time);
        Date now = new Date(System.currentTimeMillis());

        int days = daysBetween(past, now);//"d"
        if (days > 30 && days <= 180) {
            return dateMonth.format(past).toLowerCase();
        } else if (days > 180) {
            return dateMonthYear.format(past).toLowerCase();
        } else if (days > 0) { //d
            return String.format(resources.getQuantityString(R.plurals.comments_comment_timing_day, days), days);
        } else {
            int hours = hoursBetween(past, now);//"h"
            if (hours > 0) {
                return String.format(resources.getQuantityString(R.plurals.comments_comment_timing_hour, hours), hours);
            } else {
                int minutes = minutesBetween(past, now);//"min"
                if (minutes > 0) {
                    return String.format(resources.getQuantityString(R.plurals.comments_comment_timing_min, minutes), minutes);
                }
            }
        }

        // Reached only when less than a minute has passed or the time lies ahead; negative seconds
        // clamp to 0, which picks zeroTextRes, while 45 seconds picks the plural form for 45.
        final int seconds = secondsBetween(past, now);
        return pluralsOrEmptyString(context.getResources(), R.plurals.comments_comment_timing_sec, zeroTextRes, Math.max(seconds, 0));
    }

    public static boolean isContentDelayed(@Nullable GarlaVel garlaVel) {
        if(garlaVel == null) {
            return false;
        }
        // Null content counts as not delayed; the state must equal "delayed" exactly.
        return TextUtils.equals("delayed", garlaVel.state);
    }

    @Nullable
    public static String positiveNumberShortyConvert(int number) {
        // Zero and negative numbers give null instead of "0", so callers can leave the label out.
        if(number > 0) {
            return numberShortyConvert(number);
        }
        return null;
    }

    public static int convertAlphaFromFloatToInt(@FloatRange(from = 0.0, to = 1.0) float floatAlpha) {
        // The cast truncates, so 0.5f gives 127, not 128.
        return (int) (floatAlpha * 255);
    }

    public static int setAlphaForColor(Context context, String colorHex, int alpha) {
        @ColorInt int color;
        // An empty hex string, or any parse result of 0, falls back to darkBlue, and no alpha is
        // applied to it.
        if (!TextUtils.isEmpty(colorHex)) {
            color = ColorUtils.safeParseColor(colorHex);
            if (color != 0) {
                return setAlphaForColor(color, alpha);
            }
        }
        color = context.getResources().getColor(R.color.darkBlue);
        return color;
    }

    public static int setAlphaForColor(@ColorInt int color, int alpha) {
        // Keeps the red, green and blue channels and replaces only alpha, which is expected in 0
        // to 255, as convertAlphaFromFloatToInt gives.
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    public static long trimSecondsAndMilliseconds(long time) {
        // Truncates to the start of the minute in the default time zone, so 10:15:42.300 becomes
        // 10:15:00.000.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    @ColorInt
    public static int getRandomThumbBackgroundColor(int[] colors) {
        // Each entry is equally likely; an empty array leads to nextInt(0), which throws.
        return colors[randomFromTo(0, colors.length - 1)];
    }

    public static boolean isValidEmail(String email){
        // email must not be null. The pattern needs text before the @, text after it, and a final
        // dot followed by two or more letters or digits up to the end, so a one-character last
        // part fails.
        return email.matches("^.+@.+\\.([a-zA-Z0-9]{2,})$");
    }

    public static String getRandomEmoji() {
        // Eleven outcomes, 0 to 10; 10 falls to the default.
        switch (randomFromTo(0, 10)) {
            case 0:
                return "\uD83D\uDE12";
            case 1:
                return "\uD83D\uDE14";
            case 2:
                return "\uD83D\uDE22";
            case 3:
                return "\uD83D\uDE40";
            case 4:
                return "\uD83D\uDE11";
            case 5:
                return "\uD83D\uDE15";
            case 6:
                return "\uD83D\uDE27";
            case 7:
                return "\uD83D\uDE2F";
            case 8:
                return "\uD83D\uDE2D";
            case 9:
                return "\uD83D\uDE33";
            default:
                return "\uD83D\uDE10";
        }
    }
}
