package mobi.garlavel.gallery.header

/**
 * Whether a content page shows its author: never, always, or only for content that has a source
 * (content republished from another author). A user's own gallery (ONLY_WITH_SOURCE) does not
 * name the reposter, who is that user.
 */
enum class AuthorHeaderType(val isShowOnlyWithSource: Boolean, val isShowReposter: Boolean) {
    NONE(false, false),
    ALWAYS(false, true),
    ONLY_WITH_SOURCE(true, false)
}
