/*
 * Supplies app-wide networking. The REST interface is built by a request adapter that wraps the
 * API OkHttp client with an Authenticator. That Authenticator holds the accepted installation
 * hash, the auth session and OkAuthConfig. The API and content OkHttp clients are exposed under
 * string qualifiers. FeatureNetworkProvider lets feature modules create their own Retrofit-style
 * interfaces over the same API client. The nested Abstract module adds the captcha and ban
 * processors to a multibound set of CustomErrorProcessor.
 */
package mobi.garlavel.di.module

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import javax.inject.Named
import javax.inject.Singleton

import app.keys.OkAuthConfig

import mobi.garlavel.app.installation.AppInstallationManager
import mobi.garlavel.bans.unification.BanErrorProcessor
import mobi.garlavel.captcha.data.processor.CaptchaErrorProcessor
import mobi.garlavel.common.di.FeatureNetworkProvider
import mobi.garlavel.http.OkHttpClientFactory
import mobi.garlavel.rest.retrofit.Authenticator
import mobi.garlavel.rest.retrofit.RestDecoratorFactory
import mobi.garlavel.rest.retrofit.Retrofit
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.util.okhttp.CustomErrorProcessor

import okhttp3.OkHttpClient

@Module(
    includes = [
        NetworkModule.Abstract::class
    ]
)
class NetworkModule {

    companion object {
        const val NAME_FUN_REST_INTERFACE = "fun_rest_interface"
        const val NAME_API_OKHTTP_CLIENT = "api_okhttp_client"
        const val NAME_CONTENT_OKHTTP_CLIENT = "content_okhttp_client"
    }

    /**
     * The installation hash and auth session are read once, when this singleton is first built,
     * and handed to the Authenticator. A null OkAuthConfig is accepted here and passed on as is.
     */
    @Singleton
    @Named(NAME_FUN_REST_INTERFACE)
    @Provides
    fun provideRequestInterface(
        appInstallationManager: AppInstallationManager,
        okHttpClientFactory: OkHttpClientFactory,
        authSessionManager: AuthSessionManager,
        restDecoratorFactory: RestDecoratorFactory,
        secretKeeper: OkAuthConfig?
    ): Retrofit.FunRestInterface  {
        val funRestInterface = restDecoratorFactory.createRequestAdapter(
            Authenticator(
                appInstallationManager.acceptedInstallationHash,
                authSessionManager.authSession,
                secretKeeper
            ), okHttpClientFactory.apiClient()
        ).create(
            Retrofit.FunRestInterface::class.java
        )
        return funRestInterface
    }

    @Singleton
    @Named(NAME_API_OKHTTP_CLIENT)
    @Provides
    fun provideApiOkHttpClient(okHttpClientFactory: OkHttpClientFactory): OkHttpClient {
        // The API client is the one used for authenticated REST calls and by
        // FeatureNetworkProvider.
        return okHttpClientFactory.apiClient()
    }

    @Singleton
    @Named(NAME_CONTENT_OKHTTP_CLIENT)
    @Provides
    fun provideContentOkHttpClient(okHttpClientFactory: OkHttpClientFactory): OkHttpClient {
        // A separate client from the API one, kept under its own qualifier for content requests.
        return okHttpClientFactory.contentClient()
    }

    @Singleton
    @Provides
    fun provideFeatureNetworkProvider(
        @Named(NAME_API_OKHTTP_CLIENT) apiClient: OkHttpClient,
        appInstallationManager: AppInstallationManager,
        authSessionManager: AuthSessionManager,
        restDecoratorFactory: RestDecoratorFactory,
        secretKeeper: OkAuthConfig
    ): FeatureNetworkProvider = object : FeatureNetworkProvider {
        // Each call builds a new Authenticator and request adapter, reading the installation hash
        // and auth session at that moment. It then creates an implementation of clazz over the
        // shared singleton API client.
        override fun <T> provideNetworkApi(clazz: Class<T>): T {

            val authenticator = Authenticator(
                appInstallationManager.acceptedInstallationHash,
                authSessionManager.authSession,
                secretKeeper
            )

            val restInterface = restDecoratorFactory.createRequestAdapter(
                authenticator,
                apiClient
            )
            return restInterface.create(clazz)
        }
    }

    @Module
    interface Abstract {
        @Binds
        @IntoSet
        @Singleton
        fun bindCaptchaErrorProcessor(impl: CaptchaErrorProcessor): CustomErrorProcessor

        @Binds
        @IntoSet
        @Singleton
        fun bindBanErrorProcessor(impl: BanErrorProcessor): CustomErrorProcessor
    }
}
