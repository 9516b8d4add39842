package mobi.garlavel.social.auth.injection

import javax.inject.Qualifier

/**
 * The SocialAuthenticator of the Apple sign-in.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class AppleAuthenticator
