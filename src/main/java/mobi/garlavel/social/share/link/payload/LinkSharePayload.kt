package mobi.garlavel.social.share.link.payload

import android.os.Parcelable

/**
 * What a shared link points at, for the share analytics.
 */
interface LinkSharePayload : Parcelable
