/*
 * Builds a fresh PopupExecutor on each call, wiring in the prefs and analytics providers that
 * PopupStoreFactory holds.
 */
package mobi.garlavel.challenges.impl.popup.domain

import com.arkivanov.mvikotlin.core.store.Executor

internal class ExecutorFactory(private val factory: PopupStoreFactory) : () -> Executor<PopupStore.Intent, PopupStore.Action, PopupStore.State, Unit, PopupStore.Label> {
    override fun invoke() = PopupExecutor(factory.challengeInfoPrefsProvider, factory.challengeAnalyticsProvider)
}
