package mobi.garlavel.operation.download

/**
 * What one download loads: the media URL of a content item, whether it is a video, and the
 * streaming URL of a streamed video (null otherwise).
 */
class DownloadInfo(
    val contentId: String,
    val url: String,
    val isVideo: Boolean,
    val streamingUrl: String?
) {
    /**
     * The media URL, under the name the cache code reads it by.
     */
    val contentUrl: String
        get() = url
}
