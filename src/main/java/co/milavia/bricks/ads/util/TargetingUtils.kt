/*
 * Reads ad-targeting values (birthday, location, sex) out of a loosely typed extras map and
 * returns 0 or null when a key is absent, has the wrong type, or holds the -1 birthday marker. The
 * age helper turns a birthday timestamp into whole years at a target time by comparing calendar
 * year, month and day fields.
 */
package co.`milavia`.bricks.ads.util

import android.location.Location
import co.`milavia`.bricks.Assert
import java.util.Calendar
import java.util.Date

@Suppress("MagicNumber")
fun getAgeFromLocalExtras(localExtras: Map<String, Any?>): Int {
    val birthDayMills = localExtras["USER_BIRTHDAY_TIMESTAMP"]

    return if (birthDayMills is Long && birthDayMills != -1L) {
        // Age is measured against the current wall-clock time, so the same extras give a higher
        // age once a birthday passes.
        getAgeFromMills(birthDayMills, System.currentTimeMillis())
    } else {
        0
    }
}

@Suppress("MagicNumber")
fun getAgeFromMills(birthDayTimestamp: Long, targetTime: Long): Int {
    // A birthday of -1 falls through to the else branch, where both checks pass when the target
    // time is valid, so a missing birthday returns 0 without failing either check.
    if (birthDayTimestamp != -1L
            && targetTime >= 0L
            && targetTime >= birthDayTimestamp
    ) {
        // Calendar.getInstance uses the default time zone, so the fields come from the device's
        // local calendar.
        with(Calendar.getInstance()) {
            timeInMillis = birthDayTimestamp
            val birthYear = get(Calendar.YEAR)
            val birthMonth = get(Calendar.MONTH)
            val birthDay = get(Calendar.DAY_OF_MONTH)

            timeInMillis = targetTime
            val targetYear = get(Calendar.YEAR)
            val targetMonth = get(Calendar.MONTH)
            val targetDay = get(Calendar.DAY_OF_MONTH)

            // Example: a year difference of 24 with birth month 5 day 15 and target month 5 day 10
            // reaches the equal-month branch, where day 10 < 15 gives 23.
            var age = targetYear - birthYear

            if (targetMonth > birthMonth) {
                return age
            } else if (targetMonth < birthMonth) {
                age--
                return age
            } else {
                if (targetDay < birthDay) {
                    age--
                }
                return age
            }
        }
    } else {
        Assert.assertTrue("target time must be positive or zero", targetTime >= 0L)
        Assert.assertTrue("target time must be after birthday", targetTime >= birthDayTimestamp)

        return 0
    }
}

fun getBirthDayFromLocalExtras(localExtras: Map<String, Any?>): Date? {
    val birthDayMills = localExtras["USER_BIRTHDAY_TIMESTAMP"]

    return if (birthDayMills is Long && birthDayMills != -1L) {
        Date(birthDayMills)
    } else {
        null
    }
}

fun getYearOfBirthFromExtras(localExtras: Map<String, Any?>): Int {
    val birthDayMills = localExtras["USER_BIRTHDAY_TIMESTAMP"]

    return if (birthDayMills is Long && birthDayMills != -1L) {
        getYearOfBirthFromMills(birthDayMills)
    } else {
        0
    }
}

/**
 * Returns the year field in the device's default time zone, so a timestamp near midnight on New
 * Year can give a different year elsewhere.
 */
fun getYearOfBirthFromMills(birthDayTimestamp: Long) =
        with(Calendar.getInstance()) {
            timeInMillis = birthDayTimestamp
            get(Calendar.YEAR);
        }

fun getLocationExtras(localExtras: Map<String, Any?>): Location? {
    val location = localExtras["LOCATION_KEY"]

    return if (location is Location) {
        location
    } else {
        null
    }
}

fun getSexFromLocalExtras(localExtras: Map<String, Any?>): String? {
    val sex = localExtras["USER_SEX"]

    return if (sex is String) {
        sex
    } else {
        null
    }
}
