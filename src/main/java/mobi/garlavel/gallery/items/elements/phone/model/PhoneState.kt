package mobi.garlavel.gallery.items.elements.phone.model

/**
 * Whether the user's phone number has been verified.
 */
enum class PhoneState {
    NOT_VERIFIED,
    VERIFIED
}
