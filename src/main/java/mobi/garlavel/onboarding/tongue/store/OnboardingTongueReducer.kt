/*
 * Applies executor messages to state, with each message replacing exactly one field through copy.
 * List messages swap in the whole list, so the executor must always send complete lists rather
 * than changes.
 */
package mobi.garlavel.onboarding.tongue.store

import com.arkivanov.mvikotlin.core.store.Reducer
import mobi.garlavel.onboarding.tongue.store.OnboardingTongueStore.Message
import mobi.garlavel.onboarding.tongue.store.OnboardingTongueStore.State

object OnboardingTongueReducer : Reducer<State, Message> {
    override fun State.reduce(msg: Message): State = when (msg) {
        is Message.LimitMaxCountChooseLanguage -> copy(maxCountChooseLanguage = msg.maxCount)
        Message.DisableContinue -> copy(isCanToContinue = false)
        Message.EnableContinue -> copy(isCanToContinue = true)
        is Message.UpdateChoseLanguages -> copy(choseLanguages = msg.languages)
        is Message.UpdateLanguages -> copy(languages = msg.languages)
    }
}
