package mobi.garlavel.social.auth

import mobi.garlavel.KeyboardController
import mobi.garlavel.di.scope.ActivityScope
import javax.inject.Inject

/**
 * One per auth activity; holds the activity's keyboard controller for the auth screens.
 */
@ActivityScope
class AuthScreenManager @Inject constructor(
    private val keyboardController: KeyboardController
)
