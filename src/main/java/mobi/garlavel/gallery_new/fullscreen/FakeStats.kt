/*
 * Mutable pair of like counts, plain and boosted, with data-class equality and copy.
 */
package mobi.garlavel.gallery_new.fullscreen

data class FakeStats(
    var fakeLikes: Int,
    var fakeBoostedLikes: Int
)
