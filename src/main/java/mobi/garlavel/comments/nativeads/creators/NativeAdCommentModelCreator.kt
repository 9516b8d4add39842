/*
 * Makes a NativeAdComment holding the ad's index, for comment lists.
 */
package mobi.garlavel.comments.nativeads.creators

import mobi.garlavel.rest.content.Comment

class NativeAdCommentModelCreator : NativeAdModelCreator<Comment> {

    override fun createNativeAdModel(adPosition: Int): Comment = NativeAdComment(adPosition)
}
