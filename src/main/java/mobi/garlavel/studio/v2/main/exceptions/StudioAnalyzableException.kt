package mobi.garlavel.studio.v2.main.exceptions

/**
 * Wraps an error with what analytics reports about it: the content type and the screen it came
 * from.
 */
class StudioAnalyzableException(
    val exception: Throwable,
    val contentType: String,
    val screen: String,
    val errorType: String = "unexpected_error"
) : Exception(exception)
