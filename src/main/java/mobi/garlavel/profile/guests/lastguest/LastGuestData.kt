package mobi.garlavel.profile.guests.lastguest

/**
 * The latest guest of the user's profile: who ([uid]) and when ([lastTime], seconds).
 */
open class LastGuestData(val uid: String?, val lastTime: Long)

/**
 * No guest known yet.
 */
class EmptyLastGuestData : LastGuestData(null, 0L)
