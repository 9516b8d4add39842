package mobi.garlavel.gallery_new.items.elements.verification.email.model

import mobi.garlavel.gallery_new.items.elements.verification.email.NewElementsEmailVerificationViewController
import mobi.garlavel.util.mapper.EnumMapper

/**
 * Turns a stored state name back into the element's state; an unknown name throws, which the
 * EnumMapper turns into null.
 */
class StateMapper : EnumMapper.EnumCreator<NewElementsEmailVerificationViewController.State> {

    override fun create(enumName: String) = NewElementsEmailVerificationViewController.State.valueOf(enumName)
}
