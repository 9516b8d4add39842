package mobi.garlavel.cache

/**
 * A failure of the media cache the user should hear of.
 */
enum class CacheError {
    NO_SPACE_LEFT
}
