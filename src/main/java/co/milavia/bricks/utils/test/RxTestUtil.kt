package co.`milavia`.bricks.utils.test

import androidx.annotation.VisibleForTesting
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.functions.Function
import io.reactivex.internal.operators.observable.ObservableSubscribeOn
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers

@VisibleForTesting
object RxTestUtil {
    private var previousAssemblyHandler: Function<in Observable<*>, out Observable<*>>? = null

    /**
     * Any previously installed handler runs first. Only a result that is an ObservableSubscribeOn
     * is rebuilt around its source on the io scheduler; anything else passes through unchanged.
     */
    private val assemblyHandler = Function<Observable<*>, Observable<*>> { observable ->
        val assembled = previousAssemblyHandler?.apply(observable) ?: observable
        @Suppress("UNCHECKED_CAST")
        (assembled as? ObservableSubscribeOn<Any?>)?.run {
            ObservableSubscribeOn(source(), Schedulers.io())
        } ?: assembled
    }

    /**
     * With calling this method all functions that subscribes operations that on other than IO scheduler
     * will be replaced dynamically by calling [ObservableSubscribeOn.source] to original [Observable]
     * after it subscribes on IO scheduler.
     *
     * Eg:
     * ```
     * someObservable().subscribeOn(Schedulers.newThread())
     * ```
     * will be replaced as
     * ```
     * someObservable().subscribeOn(Schedulers.io())
     * ```
     *
     * As far as each operator declaration in the Rx chain is represented by the instance of [Observable]
     * then each [ObservableSubscribeOn] instance will be replaced separately.
     * Previous handler of the method will be called first and its result is the [Observable]
     * that gets checked and replaced.
     */
    fun forceIoSchedulers() {
        @Suppress("UNCHECKED_CAST")
        previousAssemblyHandler = RxJavaPlugins.getOnObservableAssembly().takeIf { it != assemblyHandler } as? Function<in Observable<*>, out Observable<*>>
        RxJavaPlugins.setOnObservableAssembly(assemblyHandler)
    }

    /**
     * Replace all scheduler handlers with passed scheduler.
     * Similar effect as [forceIoSchedulers] in oppsite direction.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun <T : Scheduler> setScheduler(scheduler: T): T {
        // Every scheduler hook returns the same instance. The instance is returned so the caller
        // can keep driving it, for example a TestScheduler.
        RxJavaPlugins.setIoSchedulerHandler { scheduler }
        RxJavaPlugins.setSingleSchedulerHandler { scheduler }
        RxJavaPlugins.setNewThreadSchedulerHandler { scheduler }
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
        RxAndroidPlugins.setMainThreadSchedulerHandler { scheduler }
        return scheduler
    }
}
