package mobi.garlavel.comments.dialogs

import android.os.Parcel
import android.os.Parcelable

/**
 * Model that represents parameters of AttachmentBottomSheetDialog:
 *
 * @property attachedMentionCount count of mentions attached to current message
 * @property attachedReactionCount count of reactions attached to current message
 */
data class AttachmentBottomSheetDialogParameters(
    val attachedMentionCount: Int,
    val attachedReactionCount: Int
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them. Reordering either side silently
     * swaps the two counts.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(attachedMentionCount)
        writeInt(attachedReactionCount)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AttachmentBottomSheetDialogParameters> {
        override fun createFromParcel(parcel: Parcel): AttachmentBottomSheetDialogParameters {
            return AttachmentBottomSheetDialogParameters(parcel)
        }

        override fun newArray(size: Int): Array<AttachmentBottomSheetDialogParameters?> {
            return arrayOfNulls(size)
        }
    }
}
