package mobi.garlavel.bans.user

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import mobi.garlavel.R
import mobi.garlavel.bans.BanType
import mobi.garlavel.bans.unification.BanAccessFragment

/**
 * The layout of the ban popup.
 */
@LayoutRes
internal fun getPopupLayout(): Int = R.layout.ban_popup_layout

/**
 * What the ban popup shows above its conditions: the banned comment or content when the server sent
 * it (a strike is always about content), what the ban forbids otherwise. Null leaves the space empty.
 */
internal fun getPreviewFragment(banInfo: BanInfo): Fragment? = when {
    banInfo is StrikeInfo -> if (banInfo.relatedContent != null) BanContentFragment() else null
    banInfo.banType == BanType.COMMENT -> if (banInfo.relatedComment != null) BanCommentFragment() else null
    banInfo.banType == BanType.CONTENT -> if (banInfo.relatedContent != null) BanContentFragment() else null
    else -> BanAccessFragment()
}
