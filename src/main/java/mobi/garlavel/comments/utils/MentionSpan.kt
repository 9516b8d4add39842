/*
 * A text appearance span that also carries a mentioned user's id and writes it into a Parcel after
 * the base span's fields.
 */
package mobi.garlavel.comments.utils

import android.content.Context
import android.os.Parcel
import android.text.style.TextAppearanceSpan

class MentionSpan : TextAppearanceSpan {

    val userId : String

    constructor(context: Context, appearance: Int, userId : String) : super(context, appearance) {
        this.userId = userId
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // The id is written after the superclass fields, so the Parcel constructor must read in
        // the same order.
        dest.writeString(userId)
    }

    constructor(src: Parcel) : super(src) {
        // Throws if the Parcel holds a null string at this position.
        userId = src.readString()!!
    }
}
