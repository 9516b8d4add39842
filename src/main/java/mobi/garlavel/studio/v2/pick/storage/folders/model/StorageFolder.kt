/*
 * One storage folder's id, name, preview URI and content count, made Parcelable via
 * kotlinx.parcelize.
 */
package mobi.garlavel.studio.v2.pick.storage.folders.model

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StorageFolder(
        val id: Int,
        val name: String,
        val previewContentUri: Uri,
        val contentCount: Int
) : Parcelable
