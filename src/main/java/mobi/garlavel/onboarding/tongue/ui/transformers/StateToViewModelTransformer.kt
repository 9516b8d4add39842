/*
 * Maps store state to the language screen's render model. The title, subtitle, save text and both
 * button colors are read from ResourcesProvider lazily, once, and reused for every state. The
 * per-state parts are the limit on chosen languages, the language list converted field by field to
 * row models, the continue flag, and a button color chosen from that flag.
 */
package mobi.garlavel.onboarding.tongue.ui.transformers

import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.onboarding.tongue.store.OnboardingTongueStore
import mobi.garlavel.onboarding.tongue.store.model.LanguageEntity
import mobi.garlavel.onboarding.tongue.ui.model.LanguageUiModel
import mobi.garlavel.onboarding.tongue.ui.view.OnboardingTongueView
import mobi.garlavel.util.kotlin.fastLazy
import mobi.garlavel.util.resources.ResourcesProvider

class StateToViewModelTransformer @Inject constructor(resourcesProvider: ResourcesProvider) :
    Function1<OnboardingTongueStore.State, OnboardingTongueView.Model> {

    private val title by fastLazy { resourcesProvider.getString(R.string.onboarding_tongue_title) }
    private val subtitle by fastLazy { resourcesProvider.getString(R.string.onboarding_tongue_subtitle) }
    private val saveButtonText by fastLazy { resourcesProvider.getString(R.string.onboarding_tongue_save) }

    private val activeColor by fastLazy { resourcesProvider.getColor(R.color.color_button_primary_foreground) }
    private val inactiveColor by fastLazy { resourcesProvider.getColor(R.color.color_text_alpha_medium) }

    private fun LanguageEntity.toUiModel() = LanguageUiModel(
        code,
        originalName,
        englishName,
        isSelected,
    )

    /**
     * Each call builds a new model and a new list of row models, while the resource-backed fields
     * are shared across calls.
     */
    override fun invoke(state: OnboardingTongueStore.State) = OnboardingTongueView.Model(
        title,
        subtitle,
        state.maxCountChooseLanguage,
        saveButtonText,
        state.languages.map { it.toUiModel() },
        state.isCanToContinue,
        state.pickButtonColor()
    )

    /**
     * When isCanToContinue is true this gives the primary-button foreground color; when false, the
     * medium-alpha text color.
     */
    private fun OnboardingTongueStore.State.pickButtonColor() = if (isCanToContinue) activeColor else inactiveColor
}
