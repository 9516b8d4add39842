/*
 * No-op checked-state callback that SignUpTermsController starts with.
 */
package mobi.garlavel.social.auth.email

internal object DefaultCallback: (Boolean) -> Unit {
    override fun invoke(checked: Boolean) = Unit
}
