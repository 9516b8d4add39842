/*
 * Starts the store with two actions, sending the selection limit first so it is already in state
 * before the language list arrives.
 */
package mobi.garlavel.onboarding.tongue.store

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineBootstrapper
import mobi.garlavel.onboarding.tongue.store.OnboardingTongueStore.Action

class OnboardingTongueBootstrapper : CoroutineBootstrapper<Action>() {

    override fun invoke() {
        dispatch(Action.GetLimitMaxCountChooseLanguage)
        dispatch(Action.GetLanguages)
    }
}
