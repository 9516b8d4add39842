package mobi.garlavel.social.share.link

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mobi.garlavel.social.share.link.payload.LinkSharePayload

/**
 * A link to share: its address, the title shown with it and what it points at.
 */
@Parcelize
data class LinkShareData(
    val url: String,
    val title: String,
    val payload: LinkSharePayload? = null
) : Parcelable
