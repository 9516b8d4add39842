/*
 * Maps a blur type to a thumb decorator taken from its Provider. The when has no else branch, so
 * every BlurContentType value must be handled here before the code compiles.
 */
package mobi.garlavel.gallery_new.items.controllers.thumb.decorator

import javax.inject.Inject
import javax.inject.Provider
import mobi.garlavel.gallery.items.blur.BlurContentType

/**
 * Picks a new thumb decorator for a content page by its blur type.
 */
class NewThumbDecoratorFactory @Inject constructor(
    private val defaultThumbDecorator: Provider<NewDefaultThumbDecorator>,
    private val blockedContentThumbDecorator: Provider<NewBlockedContentThumbDecorator>
) {

    fun createDecorator(blurContentType: BlurContentType): NewThumbDecorator = when (blurContentType) {
        BlurContentType.FROM_BLOCKED_USER -> blockedContentThumbDecorator.get()
        BlurContentType.NONE -> defaultThumbDecorator.get()
    }
}
