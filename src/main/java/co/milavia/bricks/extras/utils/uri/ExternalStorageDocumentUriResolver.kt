/*
 * Maps primary-volume external-storage document URIs to paths under the external storage
 * directory. The document id splits into a volume type and a relative path, and the path is kept
 * only if its canonical form stays inside that directory.
 */
package co.`milavia`.bricks.extras.utils.uri

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import co.`milavia`.bricks.extras.utils.FileInfo
import java.io.File
import java.io.IOException

class ExternalStorageDocumentUriResolver : UriResolver {

  override fun resolveUri(context: Context, uri: Uri): FileInfo? {
    if (isExternalStorageDocument(context, uri)) {
      val docId = DocumentsContract.getDocumentId(uri)
      // "primary:DCIM/a.jpg" gives type "primary" and path "DCIM/a.jpg"; "primary:" drops its
      // empty tail, so the path defaults to empty.
      val split = docId.split((":".toRegex())).dropLastWhile { it.isEmpty() }.toTypedArray()
      val type = split[0]
      val relativePath = split.getOrElse(1) { "" }
      if (PRIMARY_TYPE.equals(type, true)) {
        val base = Environment.getExternalStorageDirectory()
        if (!isInsideBase(base, relativePath)) {
          return null
        }
        return FileInfo("${base}/${relativePath}", "application/octet-stream")
      }
    }
    return null
  }

  private fun isInsideBase(base: File, relativePath: String): Boolean {
    return try {
      val basePath = base.canonicalPath
      val targetPath = File(base, relativePath).canonicalPath
      // The added separator keeps a sibling like "/sdcard2" from matching base "/sdcard"; an I/O
      // failure rejects the path.
      targetPath == basePath || targetPath.startsWith(basePath + File.separator)
    } catch (e: IOException) {
      false
    }
  }

  private fun isExternalStorageDocument(context: Context, uri: Uri) =
    DocumentsContract.isDocumentUri(context, uri)
        && EXTERNAL_STORAGE_DOCUMENT == uri.authority

  private companion object {
    const val EXTERNAL_STORAGE_DOCUMENT = "com.android.externalstorage.documents"

    const val PRIMARY_TYPE = "primary"
  }
}
