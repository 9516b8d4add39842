/*
 * Services the host app must provide to build the challenges feature: invitations, preferences,
 * analytics, auth info, an MVIKotlin store factory, an Android context and a network provider.
 */
package mobi.garlavel.challenges.api.di

import android.content.Context
import com.arkivanov.mvikotlin.core.store.StoreFactory
import mobi.garlavel.common.di.FeatureDependencies
import mobi.garlavel.common.di.FeatureNetworkProvider

interface ChallengesDependencies : FeatureDependencies {
    fun getInvitationProvider(): InvitationProvider
    fun getChallengePrefsProvider(): ChallengePrefsProvider
    fun getChallengeAnalyticsProvider(): ChallengeAnalyticsProvider
    fun getChallengesAuthInformationProvider(): ChallengesAuthInformationProvider
    fun getStoreFactory(): StoreFactory
    fun getContext(): Context
    fun getChallengeNetworkProvider(): FeatureNetworkProvider
}
