/*
 * No-op callback that SignUpTermsController installs on detach to drop the caller's callback.
 */
package mobi.garlavel.social.auth.email

internal object ResetCallback: (Boolean) -> Unit {
    override fun invoke(checked: Boolean) = Unit
}
