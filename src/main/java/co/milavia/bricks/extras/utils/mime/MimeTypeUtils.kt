/*
 * Classifies MIME type strings by plain, case-sensitive prefix or equality checks.
 */
package co.`milavia`.bricks.extras.utils.mime

import kotlin.jvm.JvmStatic

object MimeTypeUtils {

  @JvmStatic
  fun generalize(mimeType: String) =
      when (mimeType) {
        "image", "video", "text" -> "${mimeType}/*"
        else -> mimeType
      }

  @JvmStatic
  fun isGif(mimeType: String) =
      "image/gif" == mimeType

  @JvmStatic
  fun isImage(mimeType: String) =
      mimeType.startsWith("image")

  @JvmStatic
  fun isText(mimeType: String) =
      mimeType.startsWith("text")

  @JvmStatic
  fun isVideo(mimeType: String) =
      mimeType.startsWith("video")

}
