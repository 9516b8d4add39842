package mobi.garlavel.operation.download

/**
 * Ends an operation that was cancelled before it finished.
 */
class CancelException(message: String) : Exception(message)
