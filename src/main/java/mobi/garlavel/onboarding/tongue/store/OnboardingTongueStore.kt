/*
 * MVIKotlin store contract for the onboarding language-choice screen. UI events arrive as intents
 * and bootstrap work as actions. The executor turns them into messages that the reducer folds into
 * a parcelable state. Exit leaves the screen through a label.
 */
package mobi.garlavel.onboarding.tongue.store

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import mobi.garlavel.onboarding.tongue.store.model.LanguageEntity

interface OnboardingTongueStore :
    Store<OnboardingTongueStore.Intent, OnboardingTongueStore.State, OnboardingTongueStore.Label> {

    sealed class Intent {
        class OnLanguageClicked(val language: LanguageEntity) : Intent()
        object OnContinueClicked : Intent()
        object OnBackClicked : Intent()
        object OnStoreIsLaunched : Intent()
    }

    /**
     * Actions are not sent by the UI; the factory wires OnboardingTongueBootstrapper to dispatch
     * them inside the store.
     */
    sealed class Action {
        object GetLanguages : Action()
        object GetLimitMaxCountChooseLanguage : Action()
    }

    /**
     * Parcelable so the factory can save this state through StateKeeper and restore it as the
     * store's initial state.
     */
    @Parcelize
    data class State(
        val maxCountChooseLanguage: Int,
        val languages: List<LanguageEntity>,
        val isCanToContinue: Boolean,
        val choseLanguages: List<LanguageEntity>
    ) : Parcelable

    /**
     * Executor output for the reducer, which derives the next State from each message.
     */
    sealed class Message {
        class LimitMaxCountChooseLanguage(val maxCount: Int) : Message()
        class UpdateLanguages(val languages: List<LanguageEntity>) : Message()
        class UpdateChoseLanguages(val languages: List<LanguageEntity>) : Message()
        object EnableContinue : Message()
        object DisableContinue : Message()
    }

    sealed class Label {
        object Exit : Label()
    }
}
