/*
 * Store hint experiment settings: enabled flag, two hint texts and a Long close value.
 */
package mobi.garlavel.shop.api.model.experiments

data class StoreScreenHint(
    val isEnabled: Boolean, val hintText: String, val hintTextHi: String,
    val hintClose: Long
)
