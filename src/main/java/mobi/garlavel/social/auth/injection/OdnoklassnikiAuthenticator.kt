package mobi.garlavel.social.auth.injection

import javax.inject.Qualifier

/**
 * The SocialAuthenticator of the Odnoklassniki sign-in.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class OdnoklassnikiAuthenticator
