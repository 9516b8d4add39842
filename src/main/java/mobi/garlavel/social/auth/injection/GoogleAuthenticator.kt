package mobi.garlavel.social.auth.injection

import javax.inject.Qualifier

/**
 * The SocialAuthenticator of the Google sign-in.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class GoogleAuthenticator
