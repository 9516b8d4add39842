/*
 * Builds the text spans of the privacy dialogs from the injected activity's resources. Each link
 * span is a PrivacyClickableSpan in the privacy_link colour, and its click calls one method of
 * PrivacyLinkClickInteractor. Bullets, the allowed and not allowed marks, and dimmed text take
 * their sizes and colours from privacy resources. Each call builds a new span object.
 */
package mobi.garlavel.privacy.common

import android.app.Activity
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.privacy.gdpr.utils.BulletSpanCompat
import mobi.garlavel.privacy.gdpr.utils.CustomDrawableSpan

/**
 * The spans of the privacy texts: links that open what the link names, the bullets and the
 * allowed/not allowed marks of the processing descriptions, and the dimmed text.
 */
class PrivacySpanFactory @Inject constructor(
    private val activity: Activity,
    private val linkClickInteractor: PrivacyLinkClickInteractor
) {

    /**
     * The url is captured by the click lambda and handed to the interactor only when the link is
     * tapped.
     */
    fun createLinkClickSpan(url: String): PrivacyClickableSpan =
        linkSpan { linkClickInteractor.onLinkClicked(url) }

    fun createMailLinkClickSpan(): PrivacyClickableSpan = linkSpan { linkClickInteractor.onSupportMailClicked() }

    fun createCcpaPrivacyLinkClickSpan(): PrivacyClickableSpan = linkSpan { linkClickInteractor.onCcpaPrivacyClicked() }

    fun createCcpaOptOutPrivacyLinkClickSpan(): PrivacyClickableSpan =
        linkSpan { linkClickInteractor.onCcpaOptOutPrivacyClicked() }

    fun createPrivacyLinkClickSpan(): PrivacyClickableSpan = linkSpan { linkClickInteractor.onPrivacyClicked() }

    fun createCustomizeLinkClickSpan(): PrivacyClickableSpan = linkSpan { linkClickInteractor.onCustomizeClicked() }

    fun createVendorsLinkClickSpan(): PrivacyClickableSpan = linkSpan { linkClickInteractor.onVendorsClicked() }

    fun createNonTcfVendorsLinkClickSpan(): PrivacyClickableSpan =
        linkSpan { linkClickInteractor.onNonTcfVendorsClicked() }

    /**
     * The gap is the same privacy_bullet_gap dimension that drawableSpan uses, so bullets and
     * marks share one spacing value.
     */
    fun createBulletSpan(): BulletSpanCompat =
        BulletSpanCompat(
            activity.resources.getDimensionPixelSize(R.dimen.privacy_bullet_gap),
            ContextCompat.getColor(activity, R.color.privacy_text_white)
        )

    fun createPositiveDrawableSpan(): CustomDrawableSpan = drawableSpan(R.drawable.ic_privacy_allowed)

    fun createNegativeDrawableSpan(): CustomDrawableSpan = drawableSpan(R.drawable.ic_privacy_not_allowed)

    fun createWhite60ColorTextSpan(): ForegroundColorSpan =
        ForegroundColorSpan(ContextCompat.getColor(activity, R.color.privacy_text_white_60))

    /**
     * Shared by all link spans. The colour is resolved when the span is built, while the click
     * action waits in the lambda until the user taps.
     */
    private fun linkSpan(onClick: () -> Unit): PrivacyClickableSpan =
        PrivacyClickableSpan(ContextCompat.getColor(activity, R.color.privacy_link), onClick)

    /**
     * Loads the given icon and pairs it with the bullet gap, so the allowed and not allowed marks
     * are spaced like the bullets.
     */
    private fun drawableSpan(drawableRes: Int): CustomDrawableSpan =
        CustomDrawableSpan(
            ContextCompat.getDrawable(activity, drawableRes)!!,
            activity.resources.getDimensionPixelSize(R.dimen.privacy_bullet_gap)
        )
}
