package mobi.garlavel.studio.v2.pick.storage.filter.model

/**
 * The kinds of media the storage grid can show; the saved state keeps the ordinal.
 */
enum class StorageFilter {
    ALL,
    PICTURE,
    VIDEO,
    GIF
}
