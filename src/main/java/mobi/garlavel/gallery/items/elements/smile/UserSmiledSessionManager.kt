package mobi.garlavel.gallery.items.elements.smile

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Remembers a smile for the rest of the app session.
 */
@Singleton
class UserSmiledSessionManager @Inject constructor() : UserSmiledManager {

    override var isUserSmiled: Boolean = false
        private set

    override fun onUserSmiled() {
        isUserSmiled = true
    }
}
