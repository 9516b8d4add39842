/*
 * Describes a content-creation strike: a ban record whose type is fixed to "content_creation" and
 * that adds a ban length in days. Instances come from JSON through Gson field names or from a
 * Parcel. Writing appends the length after the superclass fields, and the Parcel constructor reads
 * the values back in the same order. A CREATOR companion lets Android rebuild instances from a
 * Parcel.
 */
package mobi.garlavel.bans.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.MyCommented

class StrikeInfo : BanInfo {
    /**
     * Filled from the JSON key "ban_days"; it may be null.
     */
    @SerializedName("ban_days")
    var banLength: Long? = null

    /**
     * Callers cannot choose the ban type: "content_creation" is always passed to the superclass at
     * this position.
     */
    constructor(
            id: String,
            creationDate: Long,
            reason: String,
            dateUntil: Long,
            dateUntilMinimum: Long?,
            isAppealed: Boolean,
            canBeAppealed: Boolean,
            wasShown: Boolean,
            isActive: Boolean,
            isShortable: Boolean,
            relatedContent: GarlaVel?,
            relatedComment: MyCommented.CommentedContent?,
            banLength: Long?,
            typeMessage: String?,
            banReasonMessage: String?
    ) : super(id,
            creationDate,
            reason,
            dateUntil,
            dateUntilMinimum,
            isAppealed,
            canBeAppealed,
            "content_creation",
            wasShown,
            isActive,
            isShortable,
            relatedContent,
            relatedComment,
            typeMessage,
            banReasonMessage
    ) {
        this.banLength = banLength
    }

    /**
     * The length is written last, after the superclass fields, and a null length is written as 0,
     * so after a round trip null comes back as 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeLong(this.banLength ?: 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Kotlin evaluates arguments in the order they are written at the call site, so typeMessage,
     * banReasonMessage and banLength are read in that order even though banLength comes before
     * them in the parameter list. This order must match what writeToParcel writes, with banLength
     * read last. The two leading strings must be present or the !! throws.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readParcelable<GarlaVel>(GarlaVel::class.java.classLoader),
            parcel.readParcelable<MyCommented.CommentedContent>(MyCommented.CommentedContent::class.java.classLoader),
            typeMessage = parcel.readString(),
            banReasonMessage = parcel.readString(),
            banLength = parcel.readLong()
    )

    /**
     * Rebuilds a StrikeInfo through the Parcel constructor; newArray returns an array of nulls for
     * the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<StrikeInfo> {
        override fun createFromParcel(parcel: Parcel): StrikeInfo {
            return StrikeInfo(parcel)
        }

        override fun newArray(size: Int): Array<StrikeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
