package mobi.garlavel.prefer.model

/**
 * The interests offered by the server, or the ones the user picked, in order.
 */
class AppPreferencesHolder(val preferences: List<AppPreference>)
