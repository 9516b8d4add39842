/*
 * Copies the stream behind an android.resource, content or file URI into a temporary file and
 * returns its path; other schemes, a null stream or a null copy yield null.
 */
package co.`milavia`.bricks.extras.utils.uri

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import co.`milavia`.bricks.extras.utils.FileInfo
import co.`milavia`.bricks.nets.client.BricksHttpClient
import java.io.IOException

class FallbackUriResolver : UriResolver {

  @Throws(IOException::class)
  override fun resolveUri(context: Context, uri: Uri): FileInfo? {
    if (isSupportedUri(uri).not()) {
      return null
    }

    // The use block closes the source stream even when the copy throws, and the IOException then
    // reaches the caller.
    context.contentResolver.openInputStream(uri)?.use { inputStream ->
      val file = BricksHttpClient.instance.saveToTempFile(inputStream, null, null)
      if (file != null) {
        return FileInfo(file.absolutePath, "application/octet-stream")
      }
    }

    return null
  }

  private fun isSupportedUri(uri: Uri) =
      uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE
          || uri.scheme == ContentResolver.SCHEME_CONTENT
          || uri.scheme == ContentResolver.SCHEME_FILE

}
