/*
 * Runs the language-choice store's side effects. Actions from the bootstrapper set the selection
 * limit and build the language list from string resources. Intents toggle selections, report
 * analytics and finish the screen. State changes leave only as messages to the reducer, and
 * leaving the screen leaves as the Exit label. Selection keeps two lists in step, matched by
 * language code: the full list with isSelected flags and the separate list of chosen languages.
 * All work runs on the main dispatcher, except the send of chosen languages on continue.
 */
package mobi.garlavel.onboarding.tongue.store

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import mobi.garlavel.onboarding.tongue.OnboardingTongueExperimentManager
import mobi.garlavel.onboarding.tongue.analytics.OnboardingTongueAnalytics
import mobi.garlavel.onboarding.tongue.store.OnboardingTongueStore.Action
import mobi.garlavel.onboarding.tongue.store.OnboardingTongueStore.Intent
import mobi.garlavel.onboarding.tongue.store.OnboardingTongueStore.Label
import mobi.garlavel.onboarding.tongue.store.OnboardingTongueStore.Message
import mobi.garlavel.onboarding.tongue.store.OnboardingTongueStore.State
import mobi.garlavel.onboarding.tongue.store.model.LanguageEntity
import mobi.garlavel.onboarding.tongue.store.model.LanguageEnum
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider
import mobi.garlavel.util.resources.ResourcesProvider

class OnboardingTongueExecutor(
    private val analytics: OnboardingTongueAnalytics,
    private val onboardingTongueExperimentManager: OnboardingTongueExperimentManager,
    private val resourcesProvider: ResourcesProvider,
    dispatchersProvider: CoroutinesDispatchersProvider
) : CoroutineExecutor<
        Intent,
        Action,
        State,
        Message,
        Label>(dispatchersProvider.mainDispatcher) {

    /**
     * Both actions are handled synchronously, and the when is exhaustive over Action, so a new
     * action needs a branch here.
     */
    override fun executeAction(action: Action, getState: () -> State) {
        return when (action) {
            Action.GetLanguages -> loadLanguages()
            Action.GetLimitMaxCountChooseLanguage -> limitMaxCountChooseLanguage()
        }
    }

    override fun executeIntent(intent: Intent, getState: () -> State) {
        when (intent) {
            is Intent.OnLanguageClicked -> {
                // State is read once, so the count, the limit and both lists come from the same
                // snapshot.
                val state = getState()
                onLanguageClicked(
                    clickedLanguage = intent.language,
                    choseLanguagesCount = state.choseLanguages.size,
                    maxCountChooseLanguage = state.maxCountChooseLanguage,
                    languages = state.languages,
                    choseLanguages = state.choseLanguages
                )
            }
            Intent.OnContinueClicked -> onContinueClicked(getState().choseLanguages)
            // Back and continue both publish Exit, but only continue reports and sends the chosen
            // languages.
            Intent.OnBackClicked -> exitScreen()
            Intent.OnStoreIsLaunched -> onStoreLaunched()
        }
    }

    private fun exitScreen() {
        publish(Label.Exit)
    }

    /**
     * Reports the choice, then starts the send on GlobalScope, so the send is not cancelled with
     * this executor and does not delay leaving. It then hands the same list to the experiment
     * manager and publishes Exit; nothing here checks for an empty list.
     */
    private fun onContinueClicked(
        choseLanguages: List<LanguageEntity>
    ) {
        analytics.trackLanguageChoiceSaved(choseLanguages)
        GlobalScope.launch {
            onboardingTongueExperimentManager.sendChoseLanguages(choseLanguages)
        }
        onboardingTongueExperimentManager.onboardingTongueGetAnswer(choseLanguages)
        publish(Label.Exit)
    }

    /**
     * Builds entities from string resources for the fourteen listed languages, in the listed order
     * and all unselected. It replaces the full list and leaves the chosen list as it is.
     */
    private fun loadLanguages() {
        val languages = listOf(
            LanguageEnum.HINDI,
            LanguageEnum.BENGALI,
            LanguageEnum.MARATHI,
            LanguageEnum.TELUGU,
            LanguageEnum.TAMIL,
            LanguageEnum.GUJARATI,
            LanguageEnum.URDU,
            LanguageEnum.KANNADA,
            LanguageEnum.ODIA,
            LanguageEnum.MALAYALAM,
            LanguageEnum.PUNJABI,
            LanguageEnum.ASSAMESE,
            LanguageEnum.MAITHILI,
            LanguageEnum.ENGLISH
        )
        val preparedLanguages =
            languages.map {
                LanguageEntity(
                    code = resourcesProvider.getString(it.codeResId),
                    originalName = resourcesProvider.getString(it.originalNameResId),
                    englishName = resourcesProvider.getString(it.englishNameResId),
                    isSelected = false
                )
            }
        dispatch(Message.UpdateLanguages(languages = preparedLanguages))
    }

    /**
     * Toggles one language if the resulting count stays within the limit; the direction is read
     * from the clicked entity's isSelected, so that entity must carry its current flag. With a
     * limit of 3, clicking an unselected language while three are chosen gives 4, so nothing is
     * dispatched. Clicking the only chosen language gives 0, so both lists drop it and Continue is
     * disabled.
     */
    private fun onLanguageClicked(
        clickedLanguage: LanguageEntity,
        choseLanguagesCount: Int,
        maxCountChooseLanguage: Int,
        languages: List<LanguageEntity>,
        choseLanguages: List<LanguageEntity>
    ) {
        // Count of chosen languages after this click toggles the language
        val privateChoseLanguagesCount = if (clickedLanguage.isSelected) {
            choseLanguagesCount - 1
        } else {
            choseLanguagesCount + 1
        }
        if (privateChoseLanguagesCount > maxCountChooseLanguage) return
        val newSelectedLanguageState = !clickedLanguage.isSelected
        val updatedLanguages = updateLanguagesList(
            languages = languages,
            changedLanguageSelectedState = newSelectedLanguageState,
            changedLanguage = clickedLanguage
        )
        val updatedChoseLanguages = updateChoseLanguages(
            choseLanguages = choseLanguages,
            changedLanguageSelectedState = newSelectedLanguageState,
            changedLanguage = clickedLanguage
        )
        // Both lists are dispatched before the Continue flag, and each message is reduced on its
        // own.
        dispatch(Message.UpdateLanguages(updatedLanguages))
        dispatch(Message.UpdateChoseLanguages(updatedChoseLanguages))
        if (privateChoseLanguagesCount == 0) {
            dispatch(Message.DisableContinue)
        } else if (privateChoseLanguagesCount in 1..maxCountChooseLanguage) {
            dispatch(Message.EnableContinue)
        }
    }

    /**
     * Returns a new list in which the matching entry is replaced by a copy carrying the new flag;
     * the input list is left unmodified.
     */
    private fun updateLanguagesList(
        languages: List<LanguageEntity>,
        changedLanguageSelectedState: Boolean,
        changedLanguage: LanguageEntity
    ): List<LanguageEntity> {
        return languages
            .toMutableList()
            .also { updatedLanguages ->
                updatedLanguages.setLanguageSelected(
                    changedLanguageSelectedState = changedLanguageSelectedState,
                    changedLanguage = changedLanguage
                )
            }
    }

    private fun MutableList<LanguageEntity>.setLanguageSelected(
        changedLanguageSelectedState: Boolean,
        changedLanguage: LanguageEntity
    ) {
        // Matches by code rather than by whole-entity equality, since the clicked entity's
        // isSelected may differ from the stored one. Every entry with that code is updated.
        forEachIndexed { index, language ->
            if (language.code == changedLanguage.code) {
                this[index] = language.copy(isSelected = changedLanguageSelectedState)
            }
        }
    }

    /**
     * Adds the language on select, skipping a code already present, and on deselect removes every
     * entry with that code, so this path never adds a duplicate code.
     */
    private fun updateChoseLanguages(
        choseLanguages: List<LanguageEntity>,
        changedLanguageSelectedState: Boolean,
        changedLanguage: LanguageEntity
    ): List<LanguageEntity> {
        return choseLanguages
            .toMutableList()
            .also { updatedLanguages ->
                if (changedLanguageSelectedState) {
                    updatedLanguages.addLanguageIfAbsent(changedLanguage)
                } else {
                    updatedLanguages.removeAll { language -> language.code == changedLanguage.code }
                }
            }
    }

    private fun MutableList<LanguageEntity>.addLanguageIfAbsent(changedLanguage: LanguageEntity) {
        if (none { language -> language.code == changedLanguage.code }) {
            add(changedLanguage)
        }
    }

    /**
     * The limit is a fixed constant; the reducer stores it in state, where click handling reads
     * it.
     */
    private fun limitMaxCountChooseLanguage() {
        dispatch(Message.LimitMaxCountChooseLanguage(maxCount = MAX_COUNT_CHOOSE_LANGUAGE))
    }

    /**
     * Sends the viewed event each time the launch intent arrives.
     */
    private fun onStoreLaunched() {
        analytics.trackLanguageChoiceViewed()
    }

    private companion object {
        const val MAX_COUNT_CHOOSE_LANGUAGE = 3
    }
}
