/*
 * Resolves media-provider document URIs by splitting the document id into a media kind and row id,
 * picking the matching external MediaStore table for image, video or audio, and querying its data
 * column for that row. Other kinds yield null.
 */
package co.`milavia`.bricks.extras.utils.uri

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import co.`milavia`.bricks.extras.utils.FileInfo
import co.`milavia`.bricks.extras.utils.UriUtils

class MediaDocumentUriResolver : UriResolver {

  override fun resolveUri(context: Context, uri: Uri): FileInfo? {
    if (isMediaDocument(context, uri)) {
      val docId = DocumentsContract.getDocumentId(uri)
      val split = docId.split((":".toRegex())).dropLastWhile { it.isEmpty() }.toTypedArray()
      val type = split[0]
      val contentUri: Uri? = when (type) {
        IMAGE -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        VIDEO -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        AUDIO -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        else -> return null
      }
      val selection = "_id=?"
      // For "image:123" the query becomes "_id=?" bound to "123" on the external images table.
      val selectionArgs = arrayOf(split[1])
      return UriUtils.getDataColumn(context, contentUri!!, selection, selectionArgs)
    }
    return null
  }

  private fun isMediaDocument(context: Context, uri: Uri) =
    DocumentsContract.isDocumentUri(context, uri) &&
        MEDIA_DOCUMENT == uri.authority

  private companion object {
    const val IMAGE = "image"

    const val VIDEO = "video"

    const val AUDIO = "audio"

    const val MEDIA_DOCUMENT = "com.android.providers.media.documents"
  }
}
