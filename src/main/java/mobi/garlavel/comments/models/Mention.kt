/*
 * Describes one user mention inside a piece of text, with its position given by start and stop
 * indexes. Gson fills it from JSON using the serialized names. The hand-written parcel constructor
 * and writeToParcel move it between Android components, and the CREATOR companion routes each
 * Parcel read into that constructor.
 */
package mobi.garlavel.comments.models

import android.os.Parcel
import android.os.Parcelable
import co.`milavia`.bricks.DontObfuscate
import com.google.gson.annotations.SerializedName

@DontObfuscate
data class Mention(
        @SerializedName("id")
        val id: String,
        /**
         * Identifier of user, which was mentioned
         */
        @SerializedName("user_id")
        val userId: String,
        @SerializedName("nick")
        val nick: String,
        @SerializedName("start_index")
        val startIndex: Int,
        @SerializedName("stop_index")
        val stopIndex: Int
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so a mismatch would shift
     * every later value. Each string must be non-null here, or !! throws.
     */
    constructor(parcel: Parcel) : this(
            id = parcel.readString()!!,
            userId = parcel.readString()!!,
            nick = parcel.readString()!!,
            startIndex = parcel.readInt(),
            stopIndex = parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(userId)
        parcel.writeString(nick)
        parcel.writeInt(startIndex)
        parcel.writeInt(stopIndex)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Mention> {
        override fun createFromParcel(parcel: Parcel): Mention =
                Mention(parcel)

        override fun newArray(size: Int): Array<Mention?> =
                arrayOfNulls(size)
    }
}
