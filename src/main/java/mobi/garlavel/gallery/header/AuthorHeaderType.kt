package mobi.garlavel.gallery.header

/**
 * Whether a content page shows its author: never, always, or only for content that has a source
 * (content republished from another author).
 */
enum class AuthorHeaderType(val isShowOnlyWithSource: Boolean) {
    NONE(false),
    ALWAYS(false),
    ONLY_WITH_SOURCE(true)
}
