/*
 * Collects what the shop feature needs from the host app: Android Context, coroutine dispatchers,
 * the MVIKotlin StoreFactory for building stores, and providers for analytics, invitations,
 * experiments, rewarded state and ads, network and auth status.
 */
package mobi.garlavel.shop.api.di

import android.content.Context
import com.arkivanov.mvikotlin.core.store.StoreFactory
import mobi.garlavel.common.di.FeatureNetworkProvider
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

interface ShopDependencies {
    fun getContext(): Context

    val shopDispatchersProvider: CoroutinesDispatchersProvider

    val shopAnalyticsProvider: ShopAnalyticsProvider

    fun getStoreFactory(): StoreFactory

    val shopInvitationProvider: ShopInvitationProvider

    val experimentsProvider: ExperimentsProvider

    val shopRewardedController: ShopRewardedStateProvider

    val shopRewardedAdApi: ShopRewardedAdApi

    val featureNetworkProvider: FeatureNetworkProvider

    val authInformationProvider: ShopAuthInformationProvider
}
