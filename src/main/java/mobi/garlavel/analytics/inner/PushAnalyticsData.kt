/*
 * Carries push notification analytics fields between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must stay in step: both walk the same fixed field
 * order, so adding, removing or reordering a field means changing both. Nullable primitives get
 * their own encodings: featuredShowAt is written as a presence flag plus a long, and the two
 * nullable booleans are written as ints.
 */
package mobi.garlavel.analytics.inner

import android.os.Parcel
import android.os.Parcelable
import mobi.garlavel.notifications.channels.Channel

data class PushAnalyticsData(
    val typeId: String?,
    val text: String?,
    val contentId: String?,
    val cause: String?,
    val featuredShowAt: Long? = null,
    val issueId: String? = null,
    val issueType: String? = null,
    val title: String? = null,
    val isExpanded: Boolean? = null,
    val isFullscreen: Boolean? = null,
    val channel: Channel? = null,
    val visualType: String? = null,
    val countShown: Int = DEFAULT_VALUE_COUNT_SHOWN
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag tells the reader whether the following long is real. The long is written even
        // when absent, as 0, so every later field stays at the same position.
        val hasFeaturedShowAt: Int = if (featuredShowAt == null) 0 else 1
        val tempFeaturedShowAt: Long = featuredShowAt ?: 0L

        // Nullable booleans are written as -1 (null), 1 (true) or 0 (false)
        val expandedValue: Int = when (isExpanded) {
            null -> -1
            true -> 1
            else -> 0
        }
        val fullscreenValue: Int = when (isFullscreen) {
            null -> -1
            true -> 1
            else -> 0
        }

        // Write order must mirror the read order in createFromParcel exactly. Strings carry no
        // names, so swapping two of them here would silently swap them on the other side.
        parcel.writeInt(hasFeaturedShowAt)
        parcel.writeLong(tempFeaturedShowAt)
        parcel.writeString(typeId)
        parcel.writeString(text)
        parcel.writeString(contentId)
        parcel.writeString(cause)
        parcel.writeString(issueId)
        parcel.writeString(issueType)
        parcel.writeString(title)
        parcel.writeInt(expandedValue)
        parcel.writeInt(fullscreenValue)
        parcel.writeParcelable(channel, flags)
        parcel.writeString(visualType)
        parcel.writeInt(countShown)
    }

    companion object {
        /**
         * Value of countShown when the caller gives none.
         */
        const val DEFAULT_VALUE_COUNT_SHOWN = -1

        @JvmField
        val CREATOR: Parcelable.Creator<PushAnalyticsData> = object : Parcelable.Creator<PushAnalyticsData> {
            override fun createFromParcel(parcel: Parcel): PushAnalyticsData {
                val hasFeaturedAt: Int = parcel.readInt()
                // The long is always consumed to keep the stream aligned. With a flag of 0 it is
                // discarded, so a written pair (0, 0) yields null.
                val featuredShowAt: Long? = parcel.readLong().takeIf { hasFeaturedAt != 0 }
                val typeId: String? = parcel.readString()
                val text: String? = parcel.readString()
                val pushId: String? = parcel.readString()
                val pushCause: String? = parcel.readString()
                val issueId: String? = parcel.readString()
                val issueType: String? = parcel.readString()
                val title: String? = parcel.readString()

                val readExpanded: Int = parcel.readInt()
                val readFullscreen: Int = parcel.readInt()
                // Any int other than -1 or 1 decodes as false, so 0 maps back to false as it was
                // written.
                val isExpandedAllowed: Boolean? = when (readExpanded) {
                    -1 -> null
                    1 -> true
                    else -> false
                }
                val isFullscreenAllowed: Boolean? = when (readFullscreen) {
                    -1 -> null
                    1 -> true
                    else -> false
                }

                val channel: Channel? = parcel.readParcelable(Channel::class.java.classLoader)
                val visualType: String? = parcel.readString()
                val countShown: Int = parcel.readInt()
                // Arguments are positional: pushId fills contentId and pushCause fills cause,
                // matching the order in which they were written.
                return PushAnalyticsData(
                    typeId,
                    text,
                    pushId,
                    pushCause,
                    featuredShowAt,
                    issueId,
                    issueType,
                    title,
                    isExpandedAllowed,
                    isFullscreenAllowed,
                    channel,
                    visualType,
                    countShown
                )
            }

            override fun newArray(size: Int): Array<PushAnalyticsData?> = arrayOfNulls(size)
        }
    }
}
