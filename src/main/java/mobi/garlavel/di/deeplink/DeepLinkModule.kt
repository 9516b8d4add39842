/*
 * Provides one app-wide HTTPS deep link parser, built from a fresh pattern set and three injected
 * chat and root menu inputs.
 */
package mobi.garlavel.di.deeplink

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import mobi.garlavel.gallery.recommended.RootMenuItemProvider
import mobi.garlavel.messenger2.NewChatCriterion
import mobi.garlavel.messenger2.criterion.OpenChatEnabledCriterion
import mobi.garlavel.util.deeplink.DeepLinkHTTPSSchemeParser
import mobi.garlavel.util.deeplink.DeepLinkHttpsSchemaPatterns

@Module
class DeepLinkModule {

    @Provides
    @Singleton
    fun provideBaseHttpsSchemeParser(
        openChatEnabledCriterion: OpenChatEnabledCriterion,
        newChatCriterion: NewChatCriterion,
        rootMenuItemProvider: RootMenuItemProvider
    ): DeepLinkHTTPSSchemeParser {
        // The pattern set is constructed here, not injected, so no other binding can replace it.
        return DeepLinkHTTPSSchemeParser(
            DeepLinkHttpsSchemaPatterns(),
            openChatEnabledCriterion,
            newChatCriterion,
            rootMenuItemProvider
        )
    }
}
