package mobi.garlavel.gallery.items.elements.smile

import javax.inject.Inject

/**
 * The ask-to-smile element is shown only to a user who has not smiled yet.
 */
class AskToSmileElementCriterion @Inject constructor(
    private val userSmiledManager: UserSmiledManager
) {

    val isElementCanBeShown: Boolean
        get() = !userSmiledManager.isUserSmiled
}
