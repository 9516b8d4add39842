/*
 * Turns screen events into store intents one to one. Back and continue map to object intents, and
 * a language click carries the clicked row converted back to an entity with all four fields
 * copied.
 */
package mobi.garlavel.onboarding.tongue.ui.transformers

import javax.inject.Inject
import mobi.garlavel.onboarding.tongue.store.OnboardingTongueStore
import mobi.garlavel.onboarding.tongue.store.model.LanguageEntity
import mobi.garlavel.onboarding.tongue.ui.model.LanguageUiModel
import mobi.garlavel.onboarding.tongue.ui.view.OnboardingTongueView

class UIEventToIntentTransformer @Inject constructor() :
    Function1<OnboardingTongueView.UiEvent, OnboardingTongueStore.Intent> {

    private fun LanguageUiModel.toLanguageEntity() = LanguageEntity(
        code,
        originalName,
        englishName,
        isSelected,
    )

    /**
     * The when has no else branch, so adding a new UiEvent subtype stops compilation until it is
     * mapped here.
     */
    override fun invoke(uiEvent: OnboardingTongueView.UiEvent) = when (uiEvent) {
        OnboardingTongueView.UiEvent.BackClicked -> OnboardingTongueStore.Intent.OnBackClicked
        OnboardingTongueView.UiEvent.ContinueClicked -> OnboardingTongueStore.Intent.OnContinueClicked
        is OnboardingTongueView.UiEvent.LanguageClicked -> OnboardingTongueStore.Intent.OnLanguageClicked(uiEvent.language.toLanguageEntity())
    }
}
