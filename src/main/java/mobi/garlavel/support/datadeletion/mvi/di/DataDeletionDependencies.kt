/*
 * Declares what the data deletion feature needs from its host: platform context, networking,
 * session, legal, resources, dispatchers, keyboard, analytics and MVI store creation. Every member
 * is a read-only property, so code built on this interface reads these objects without knowing how
 * they are created.
 */
package mobi.garlavel.support.datadeletion.mvi.di

import android.app.Activity
import android.content.Context
import com.arkivanov.mvikotlin.core.store.StoreFactory
import mobi.garlavel.KeyboardController
import mobi.garlavel.analytics.inner.InnerStatIntervalManager
import mobi.garlavel.legal.LegalInfoInteractor
import mobi.garlavel.privacy.common.PrivacyAnalyticsTracker
import mobi.garlavel.rest.retrofit.Retrofit
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider
import mobi.garlavel.util.resources.ResourcesProvider

interface DataDeletionDependencies {
    val activity: Activity
    val context: Context
    /**
     * This is the app's own Retrofit class, whose rest property DataDeletionModule passes to the
     * repository.
     */
    val retrofit: Retrofit
    val authSessionManager: AuthSessionManager
    val legalInfoInteractor: LegalInfoInteractor
    val resourcesProvider: ResourcesProvider
    val coroutinesDispatchersProvider: CoroutinesDispatchersProvider
    val storeFactory: StoreFactory
    val keyboardController: KeyboardController
    val innerStatIntervalManager: InnerStatIntervalManager
    val privacyAnalyticsTracker: PrivacyAnalyticsTracker
}
