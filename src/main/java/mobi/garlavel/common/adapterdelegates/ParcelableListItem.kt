package mobi.garlavel.common.adapterdelegates

import android.os.Parcelable

/**
 * A list item that can be kept in saved state.
 */
interface ParcelableListItem : ListItem, Parcelable
