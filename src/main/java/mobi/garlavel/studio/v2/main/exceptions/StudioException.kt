package mobi.garlavel.studio.v2.main.exceptions

/**
 * An error whose message is shown to the user as it is.
 */
class StudioException(message: String) : Exception(message)
