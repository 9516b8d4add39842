/*
 * Builds lifecycle observers for the auth flow that turn lifecycle callbacks into actions supplied
 * by the caller. The private helper creates a DefaultLifecycleObserver that forwards each
 * overridden callback to its lambda, and create fills in only the create and destroy slots.
 */
package mobi.garlavel.social.auth

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import javax.inject.Inject

class AuthLifecycleObserverFactory @Inject constructor() {

    /**
     * Each action defaults to an empty lambda, so callers pass only the events they need.
     */
    private fun createLifecycleObserver(
        onCreateAction: (owner: LifecycleOwner) -> Unit = {},
        onResumeAction: (owner: LifecycleOwner) -> Unit = {},
        onPauseAction: (owner: LifecycleOwner) -> Unit = {},
        onDestroyAction: (owner: LifecycleOwner) -> Unit = {}
    ) = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            onCreateAction(owner)
        }

        override fun onResume(owner: LifecycleOwner) {
            onResumeAction(owner)
        }

        override fun onPause(owner: LifecycleOwner) {
            onPauseAction(owner)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            onDestroyAction(owner)
        }
    }

    /**
     * The owner's create event runs continueAfterCaptchaIfNeeded and its destroy event runs
     * onCancelled, while resume and pause do nothing. An observer added after the owner is already
     * created still receives onCreate.
     */
    fun create(
        continueAfterCaptchaIfNeeded: () -> Unit,
        onCancelled: () -> Unit,
    ): LifecycleObserver {
        return createLifecycleObserver(
            onCreateAction = { continueAfterCaptchaIfNeeded() },
            onDestroyAction = { onCancelled() }
        )
    }

}
