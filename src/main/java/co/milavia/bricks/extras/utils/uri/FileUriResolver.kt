/*
 * Turns file-scheme URIs, matched case-insensitively, into file info holding the URI's path and a
 * generic binary MIME type; other schemes give null.
 */
package co.`milavia`.bricks.extras.utils.uri

import android.content.Context
import android.net.Uri
import co.`milavia`.bricks.extras.utils.FileInfo

class FileUriResolver : UriResolver {

  override fun resolveUri(context: Context, uri: Uri): FileInfo? {
    val scheme = uri.scheme ?: return null
    if ("file".equals(scheme, true)) {
      return FileInfo(uri.path!!, "application/octet-stream")
    }
    return null
  }

}
