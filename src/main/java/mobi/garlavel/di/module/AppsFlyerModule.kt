/*
 * Binds two application-wide interfaces to their implementations and provides an AppsFlyer
 * LinkGenerator, with each binding held as a singleton.
 */
package mobi.garlavel.di.module

import android.content.Context

import com.appsflyer.share.LinkGenerator
import com.appsflyer.share.ShareInviteHelper

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import mobi.garlavel.analytics.flyer.analytics.AppsFlyerProxyAnalytics
import mobi.garlavel.analytics.flyer.analytics.AppsFlyerProxyAnalyticsImpl
import mobi.garlavel.common.mobi.garlavel.invitation.InvitationController
import mobi.garlavel.common.mobi.garlavel.invitation.InvitationControllerImpl

@Module
interface AppsFlyerModule {

    @Binds
    @Singleton
    fun bindAppsFlyerProxyAnalytics(
        analytics: AppsFlyerProxyAnalyticsImpl
    ): AppsFlyerProxyAnalytics

    @Binds
    @Singleton
    fun bindInvitationController(
        impl: InvitationControllerImpl
    ):InvitationController

    /**
     * Kept in the companion because an interface module cannot hold concrete provider bodies. The
     * generator is created once from the application Context and reused.
     */
    companion object {
        @Provides
        @Singleton
        fun provideLinkGenerator(context: Context): LinkGenerator {
            return ShareInviteHelper.generateInviteUrl(context)
        }
    }
}
