package mobi.garlavel.util.workmanager

import mobi.garlavel.common.mobi.garlavel.notifications.recreate.NotificationRecreateWork
import mobi.garlavel.debugpanel.NotificationWork
import mobi.garlavel.di.Injector
import mobi.garlavel.jobs.work.CheckNativeCrashesWork
import mobi.garlavel.jobs.work.GAIDUpdateWork
import mobi.garlavel.jobs.work.InAppsBackendTransactionWork
import mobi.garlavel.jobs.work.MediaCacheClearWork
import mobi.garlavel.jobs.work.PushRegisterWork
import mobi.garlavel.jobs.work.SendTimezoneWork
import mobi.garlavel.jobs.work.UnreadContentWork
import mobi.garlavel.jobs.work.status.AppStatusWork
import mobi.garlavel.notifications.handlers.thumb.LoadThumbNotificationWork
import mobi.garlavel.safenet.SafetyNetWork

/**
 * Fills the injected fields of a work. The app component injects by declared type, so each work
 * with fields of its own goes to its own method; any other work gets the BaseWork fields.
 */
object WorkerInjector {

    @JvmStatic
    fun inject(work: BaseWork) {
        val component = Injector.getAppComponent()
        when (work) {
            is CheckNativeCrashesWork -> component.inject(work)
            is GAIDUpdateWork -> component.inject(work)
            is InAppsBackendTransactionWork -> component.inject(work)
            is MediaCacheClearWork -> component.inject(work)
            is PushRegisterWork -> component.inject(work)
            is SendTimezoneWork -> component.inject(work)
            is UnreadContentWork -> component.inject(work)
            is AppStatusWork -> component.inject(work)
            is NotificationWork -> component.inject(work)
            is LoadThumbNotificationWork -> component.inject(work)
            is NotificationRecreateWork -> component.inject(work)
            is SafetyNetWork -> component.inject(work)
            else -> component.inject(work)
        }
    }
}
