package mobi.garlavel.messenger2.media

/**
 * Where the upload of a file message stands. [messageId] is the message's local id; [status] is a
 * message status: 3 while uploading, 0 when done, 2 when failed ([errorDescription] then tells why,
 * when the server said).
 */
data class UploadState(
    val messageId: String,
    val chatName: String,
    val status: Int,
    val errorDescription: String? = null
)
