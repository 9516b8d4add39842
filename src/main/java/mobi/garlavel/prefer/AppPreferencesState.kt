package mobi.garlavel.prefer

import mobi.garlavel.prefer.list.AppPreferencesData

/**
 * What the interests screen shows: loading, the list, or the end of the screen (sent or failed).
 */
sealed class AppPreferencesState

object AppPreferencesLoading : AppPreferencesState()

class PreferencesDataLoaded(val preferences: List<AppPreferencesData>) : AppPreferencesState()

object NewAppPreferencesSent : AppPreferencesState()

object GeneralErrorReceived : AppPreferencesState()
