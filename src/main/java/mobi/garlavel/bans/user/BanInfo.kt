/*
 * Carries one ban of the user between screens. Gson fills it from the server answer, and it is
 * written to and rebuilt from a Parcel by hand. banType and popupPreviewInfo are worked out from
 * the raw type string on each read. writeToParcel and createFromParcel must keep the same field
 * order, which is not the constructor's order.
 */
package mobi.garlavel.bans.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import mobi.garlavel.bans.BanType
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.MyCommented

/**
 * One ban of the current user as the server sends it (bans, bans/{id}); dates in seconds.
 * type is the raw key ("content_creation", "collective_shadow", …), banType its enum.
 */
open class BanInfo(
    @SerializedName("id") val id: String,
    @SerializedName("creation_date") val creationDate: Long,
    @SerializedName("reason") val reason: String,
    @SerializedName("date_until") val dateUntil: Long,
    @SerializedName("date_until_minimum") val dateUntilMinimum: Long?,
    @SerializedName("is_appealed") var isAppealed: Boolean,
    @SerializedName("can_be_appealed") val canBeAppealed: Boolean,
    @SerializedName("type") val type: String,
    @SerializedName("was_shown") val wasShown: Boolean,
    @SerializedName("is_active") val isActive: Boolean,
    @SerializedName("is_shortable") val isShortable: Boolean,
    @SerializedName("related_content") val relatedContent: GarlaVel?,
    @SerializedName("related_comment") val relatedComment: MyCommented.CommentedContent?,
    @SerializedName("type_message") val typeMessage: String?,
    @SerializedName("ban_reason_message") val banReasonMessage: String?
) : Parcelable {

    /**
     * Looked up anew on every access and never stored, so only the raw type goes into the parcel.
     */
    val banType: BanType
        get() = BanType.getTypeByValue(type)

    /**
     * What the popup previews: the related comment for a comment ban, the related content otherwise.
     */
    val popupPreviewInfo: Parcelable?
        get() = if (banType == BanType.COMMENT) relatedComment else relatedContent

    /**
     * This field order is what createFromParcel reads back, so a field that is added or moved must
     * change in both methods.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeLong(creationDate)
        dest.writeString(reason)
        dest.writeLong(dateUntil)
        // writeValue tags the kind of value it writes, so a missing minimum date is written as
        // null and read back as null.
        dest.writeValue(dateUntilMinimum)
        // Each boolean is one byte, 1 for true; reading treats any non-zero byte as true.
        dest.writeByte(if (isAppealed) 1 else 0)
        dest.writeByte(if (canBeAppealed) 1 else 0)
        dest.writeByte(if (wasShown) 1 else 0)
        dest.writeByte(if (isActive) 1 else 0)
        dest.writeByte(if (isShortable) 1 else 0)
        // Each related item is written with its class, or as null when the server sent none.
        dest.writeParcelable(relatedContent, flags)
        dest.writeParcelable(relatedComment, flags)
        dest.writeString(typeMessage)
        dest.writeString(banReasonMessage)
        // A strike's type is fixed, so StrikeInfo neither writes nor reads it.
        if (this !is StrikeInfo) dest.writeString(type)
    }

    override fun describeContents(): Int = 0

    /**
     * Kotlin compiles the companion named CREATOR into the static CREATOR field that Parcelable
     * needs.
     */
    companion object CREATOR : Parcelable.Creator<BanInfo> {
        override fun createFromParcel(parcel: Parcel): BanInfo {
            // The !! makes a parcel without an id, or later without a reason, fail here instead of
            // passing null on.
            val id = parcel.readString()!!
            val creationDate = parcel.readLong()
            val reason = parcel.readString()!!
            val dateUntil = parcel.readLong()
            // readValue returns the boxed Long or null, and the safe cast keeps the null.
            val dateUntilMinimum = parcel.readValue(Long::class.java.classLoader) as? Long
            val isAppealed = parcel.readByte() != 0.toByte()
            val canBeAppealed = parcel.readByte() != 0.toByte()
            val wasShown = parcel.readByte() != 0.toByte()
            val isActive = parcel.readByte() != 0.toByte()
            val isShortable = parcel.readByte() != 0.toByte()
            val relatedContent = parcel.readParcelable<GarlaVel>(GarlaVel::class.java.classLoader)
            val relatedComment = parcel.readParcelable<MyCommented.CommentedContent>(MyCommented.CommentedContent::class.java.classLoader)
            val typeMessage = parcel.readString()
            val banReasonMessage = parcel.readString()
            // The type is read last, where writeToParcel puts it, although the constructor takes
            // it eighth.
            val type = parcel.readString()!!
            // Always builds a plain BanInfo, whatever subclass wrote the parcel.
            return BanInfo(id, creationDate, reason, dateUntil, dateUntilMinimum, isAppealed, canBeAppealed, type,
                wasShown, isActive, isShortable, relatedContent, relatedComment, typeMessage, banReasonMessage)
        }

        override fun newArray(size: Int): Array<BanInfo?> = arrayOfNulls(size)
    }
}
