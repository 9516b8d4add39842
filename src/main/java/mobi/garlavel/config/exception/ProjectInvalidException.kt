package mobi.garlavel.config.exception

/**
 * Raised by the placeholders a project gets for a part it does not support.
 */
class ProjectInvalidException(message: String) : IllegalStateException(message)
