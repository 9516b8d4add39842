/*
 * Builds OkHttp multipart parts for Retrofit uploads from bytes, files or plain values. Each
 * builder returns null when its input or MIME type is null, so callers can drop absent parts.
 */
package mobi.garlavel.util

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

object RetrofitUtils {

    @JvmStatic
    fun createBytePart(name: String, mime: String?, file: ByteArray?): MultipartBody.Part? {
        if (mime == null || file == null) return null
        val requestBody = file.toRequestBody(mime.toMediaTypeOrNull())
        // Raw bytes have no file name, so the part name also serves as the file name.
        return MultipartBody.Part.createFormData(name, name, requestBody)
    }

    @JvmStatic
    fun createFilePart(name: String, mime: String?, file: File?): MultipartBody.Part? {
        if (mime == null || file == null) return null
        val requestBody = file.asRequestBody(mime.toMediaTypeOrNull())
        // The file part sends the file's own name.
        return MultipartBody.Part.createFormData(name, file.name, requestBody)
    }

    @JvmStatic
    fun getTypedStringFromStringArray(array: Array<String>?): String? {
        if (array.isNullOrEmpty()) return null

        // Example: `["a", "b"]` becomes `["a","b"]` as one string. A null or empty array gives
        // null.
        return array.joinToString(separator = ",", prefix = "[", postfix = "]") {
            "\"$it\""
        }
    }

    @JvmStatic
    fun createPrimitivePart(name: String, part: Any?): MultipartBody.Part? {
        part ?: return null
        // The value is sent as the text of its `toString()`.
        return MultipartBody.Part.createFormData(name, part.toString())
    }
}
