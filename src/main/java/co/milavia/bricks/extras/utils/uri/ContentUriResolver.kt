/*
 * Resolves content-scheme URIs to file info by querying their data column; a missing or different
 * scheme yields null.
 */
package co.`milavia`.bricks.extras.utils.uri

import android.content.Context
import android.net.Uri
import co.`milavia`.bricks.extras.utils.FileInfo
import co.`milavia`.bricks.extras.utils.UriUtils

class ContentUriResolver : UriResolver {

  override fun resolveUri(context: Context, uri: Uri): FileInfo? {
    val scheme = uri.scheme ?: return null
    // The scheme match ignores case, so "CONTENT" also qualifies.
    if ("content".equals(scheme, true)) {
      return UriUtils.getDataColumn(context, uri, null, null)
    }
    return null
  }

}
