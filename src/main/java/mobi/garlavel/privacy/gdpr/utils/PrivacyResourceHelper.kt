package mobi.garlavel.privacy.gdpr.utils

import android.content.Context

import javax.inject.Inject

import mobi.garlavel.R

/**
 * Sizes of the GDPR dialog that the binders set in code, in pixels.
 */
class PrivacyResourceHelper @Inject constructor(
    private val context: Context
) {

    val margin14Px: Int
        get() = context.resources.getDimensionPixelSize(R.dimen.privacy_margin_14)

    fun getMargin26Px(): Int = context.resources.getDimensionPixelSize(R.dimen.privacy_margin_26)
}
