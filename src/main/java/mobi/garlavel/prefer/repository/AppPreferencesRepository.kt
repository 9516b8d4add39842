package mobi.garlavel.prefer.repository

import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import mobi.garlavel.prefer.model.AppPreference
import mobi.garlavel.prefer.model.AppPreferencesHolder
import mobi.garlavel.prefer.repository.dto.AppPreferencesApplyingHolderDto
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx

/**
 * Reads the interests the user can pick from the server and sends the picked ones.
 */
class AppPreferencesRepository @Inject constructor() {

    /**
     * An interest without an id or a name is left out.
     */
    fun fetchAppPreferences(): Single<AppPreferencesHolder> =
        GarlaVelRestRequestRx.App.getAppPreferences()
            .map { response ->
                val preferences = response.data?.preferences.orEmpty().mapNotNull { dto ->
                    val id = dto.id
                    val name = dto.name
                    if (id != null && name != null) AppPreference(id, name) else null
                }
                AppPreferencesHolder(preferences)
            }

    fun applyAppPreferences(holder: AppPreferencesHolder): Completable =
        GarlaVelRestRequestRx.App.applyAppPreferences(
            AppPreferencesApplyingHolderDto(holder.preferences.map { it.id })
        ).ignoreElement()
}
