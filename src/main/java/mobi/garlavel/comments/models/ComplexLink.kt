package mobi.garlavel.comments.models

/**
 * A link found in a comment's text: the matched text and where it stands (end exclusive).
 */
abstract class ComplexLink {
    abstract val url: String
    abstract val start: Int
    abstract val end: Int
}
