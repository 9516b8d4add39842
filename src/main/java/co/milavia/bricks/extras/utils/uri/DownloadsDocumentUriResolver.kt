/*
 * Resolves Downloads-provider document URIs to file info. It first reads the URI's own data
 * column, then retries against the public downloads table by numeric document id. A non-numeric id
 * makes the conversion throw, and the path is then cut from the URI itself.
 */
package co.`milavia`.bricks.extras.utils.uri

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import co.`milavia`.bricks.extras.utils.FileInfo
import co.`milavia`.bricks.extras.utils.UriUtils

class DownloadsDocumentUriResolver : UriResolver {

  override fun resolveUri(context: Context, uri: Uri): FileInfo? {
    if (isDownloadsDocument(context, uri)) {
      try {
        val fileInfo = UriUtils.getDataColumn(context, uri, null, null)
        if (fileInfo != null) return fileInfo
        val id = DocumentsContract.getDocumentId(uri)
        // An id of "42" becomes row 42 appended to the public downloads base URI.
        val contentUri = ContentUris.withAppendedId(Uri.parse(PUBLIC_DOWNLOAD_URL), id.toLong())
        return UriUtils.getDataColumn(context, contentUri, null, null)
      } catch (e: NumberFormatException) {
        // Non-numeric ids carry a raw file path after a "raw:" prefix
        val path = uri.path!!
        val withoutDocumentPrefix = path.replaceFirst("^/document/raw:".toRegex(), "")
        // So "/document/raw:/storage/a.pdf" yields "/storage/a.pdf"; the MIME type is fixed as
        // generic binary.
        val filePath = withoutDocumentPrefix.replaceFirst("^raw:".toRegex(), "")
        return FileInfo(filePath, "application/octet-stream")
      }

    }
    return null
  }

  private fun isDownloadsDocument(context: Context, uri: Uri) =
    DocumentsContract.isDocumentUri(context, uri)
        && DOWNLOADS_DOCUMENT == uri.authority

  private companion object {
    const val DOWNLOADS_DOCUMENT = "com.android.providers.downloads.documents"

    const val PUBLIC_DOWNLOAD_URL = "content://downloads/public_downloads"
  }
}
