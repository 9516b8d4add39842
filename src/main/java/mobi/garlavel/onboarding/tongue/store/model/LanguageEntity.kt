/*
 * Carries one language's code, native name, English name and selection flag as a Parcelable value.
 */
package mobi.garlavel.onboarding.tongue.store.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LanguageEntity(
    val code: String,
    val originalName: String,
    val englishName: String,
    val isSelected: Boolean
) : Parcelable
