/*
 * Supplies an Accept-Language request header whose value is rebuilt from the device's default
 * locale on every call.
 */
package mobi.garlavel.rest.retrofit

import co.`milavia`.bricks.nets.rest.RestHeaderProvider

import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LanguageHeaderProvider @Inject constructor() : RestHeaderProvider() {

    override fun getValue(): String {
        // Yields a BCP 47 tag such as "en-US", so a locale change is reflected on the next
        // request.
        return Locale.getDefault().toLanguageTag()
    }

    override fun getName(): String {
        return "Accept-Language"
    }
}
