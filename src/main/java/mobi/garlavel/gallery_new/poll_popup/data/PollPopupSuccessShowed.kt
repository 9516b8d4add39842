package mobi.garlavel.gallery_new.poll_popup.data

/**
 * The poll last shown successfully: its url and when (elapsed realtime, ms). Stored as JSON.
 */
data class PollPopupSuccessShowed(
    val url: String,
    val time: Long
)
