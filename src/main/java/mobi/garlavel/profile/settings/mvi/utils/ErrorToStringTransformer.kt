/*
 * Supplies one fixed, localized general error message as the text for any Throwable, reading the
 * string resource only on the first call and reusing it afterwards.
 */
package mobi.garlavel.profile.settings.mvi.utils

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.util.resources.ResourcesProvider

class ErrorToStringTransformer @Inject constructor(resourcesProvider: ResourcesProvider) : (Throwable) -> String {

    private val errorLazy = lazy { resourcesProvider.getString(R.string.error_webapps_general) }
    private val error: String by errorLazy

    override fun invoke(error: Throwable): String = resolveMessage()

    /**
     * This reads the class property, not the invoke parameter of the same name, so the thrown
     * error never changes the result.
     */
    private fun resolveMessage(): String = error
}
