/*
 * A ban record read by Gson and passed between components as a hand-written Parcelable.
 */
package mobi.garlavel.rest.content

import android.os.Parcel
import android.os.Parcelable

import co.`milavia`.bricks.DontObfuscate

import com.google.gson.annotations.SerializedName

@DontObfuscate
data class UserBan (
    @SerializedName("id") var id : String,
    @SerializedName("date_until") var dateUntilSec : Long,
    @SerializedName("type") var type : String
    ) : Parcelable {

    /**
     * A ban on posting content, the server's type "content_creation".
     */
    val isContentCreationBan: Boolean
        get() = type == "content_creation"

    /**
     * Reads the fields in the order writeToParcel writes them: id, then the long, then type. Each
     * string must be non-null, because the !! throws otherwise.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!) {
    }

    /**
     * Changing this write order breaks the parcel constructor above, which reads the values back
     * by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeLong(dateUntilSec)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator through the CREATOR name on the companion object to rebuild
     * UserBan instances and arrays from parcels.
     */
    companion object CREATOR : Parcelable.Creator<UserBan> {
        override fun createFromParcel(parcel: Parcel): UserBan {
            return UserBan(parcel)
        }

        override fun newArray(size: Int): Array<UserBan?> {
            return arrayOfNulls(size)
        }
    }
}
