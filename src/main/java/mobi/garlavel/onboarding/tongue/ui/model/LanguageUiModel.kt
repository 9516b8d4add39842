/*
 * Holds one language row's code, two display names and selection flag.
 */
package mobi.garlavel.onboarding.tongue.ui.model

data class LanguageUiModel(
    val code: String,
    val originalName: String,
    val englishName: String,
    val isSelected: Boolean
)
