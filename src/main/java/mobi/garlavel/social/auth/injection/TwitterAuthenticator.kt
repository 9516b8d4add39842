package mobi.garlavel.social.auth.injection

import javax.inject.Qualifier

/**
 * The SocialAuthenticator of the Twitter sign-in.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class TwitterAuthenticator
