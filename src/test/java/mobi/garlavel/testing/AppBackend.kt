package mobi.garlavel.testing

import backend.Backend
import backend.Store
import co.`milavia`.auth.entities.AuthInfo
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.bricks.nets.NetError
import co.`milavia`.bricks.subscribe.Subscription
import co.`milavia`.bricks.tasks.TaskManager
import co.`milavia`.bricks.tasks.TaskSubscriber
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.subjects.CompletableSubject
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import mobi.garlavel.app.GarlaVelApplication
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.start.AppInitWatcher
import mobi.garlavel.app.start.StartupsInjectablesHolder
import mobi.garlavel.app.start.forerunners.AppPrivacyHelperStartup
import mobi.garlavel.app.start.forerunners.CacheStartup
import mobi.garlavel.app.start.forerunners.DatabaseStartup
import mobi.garlavel.app.start.forerunners.PrefsStartup
import mobi.garlavel.app.start.forerunners.RxStartup
import mobi.garlavel.di.Injector
import mobi.garlavel.di.component.AppComponent
import mobi.garlavel.di.module.NavigationModule
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.rest.content.FunCorpRestError
import mobi.garlavel.rest.retrofit.GarlaVelOAuthRequest
import mobi.garlavel.rest.retrofit.GarlaVelRestCallback
import mobi.garlavel.rest.retrofit.RestResponse
import mobi.garlavel.rest.retrofit.Retrofit
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.social.auth.login.email.EmailLoginInteractor
import mobi.garlavel.social.auth.login.social.SocialLoginSessionUpdateInteractor
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import ru.terrakok.cicerone.Cicerone

/**
 * The app's own graph without its start-up run: use with
 * `@Config(application = GraphApplication::class)`. Robolectric builds it as the app, so its
 * constructor prepares the Injector as on a device; only onCreate's start-up graph is left out.
 */
class GraphApplication : GarlaVelApplication() {
    init {
        // The graph is a process singleton in the app; each test has a new application, so a new
        // graph. Dropped here, before the manifest's start-up provider may ask for it.
        Injector::class.java.getDeclaredField("appComponent").apply { isAccessible = true }.set(null, null)
        // The screens' navigation is process-wide too: let go of a screen an earlier test left open.
        (NavigationModule::class.java.getDeclaredField("cicerone").apply { isAccessible = true }.get(NavigationModule) as Lazy<*>)
            .takeIf { it.isInitialized() }?.let { (it.value as Cicerone<*>).navigatorHolder.removeNavigator() }
    }

    override fun onCreate() {
        instance = this
    }
}

/**
 * Test fixture: starts the backend stand-in on a free loopback port, points the app at it through
 * its stored endpoint setting, builds the app's Dagger graph and runs the start-up steps that the
 * REST clients need (prefs, the session, the installation hash, the REST facades' init). [signIn]
 * signs in by e-mail through the app's own OAuth request and session update. Call [stop] after the
 * test.
 */
class AppBackend {

    val store: Store = Store.seeded()
    val backend: Backend = Backend(store).start(0)
    val component: AppComponent
    val retrofit: Retrofit

    /** Where an action on a post comes from, as a Featured feed screen tells it. */
    val featuredTracking = object : TrackingValueProvider {
        override fun getCategory() = "featured"
        override fun getFromParam() = "featured"
        override fun getValue(): String? = null
    }

    init {
        val app = RuntimeEnvironment.getApplication() as GraphApplication
        runBlocking {
            // The forerunners of the app's start-up graph (FirebaseStartup, StrictMode and WebView left out).
            listOf(DatabaseStartup(app), CacheStartup(app), PrefsStartup(app), RxStartup(app), AppPrivacyHelperStartup(app))
                .forEach { it.initialize() }
        }
        Prefs.instance().putString(Prefs.ENDPOINT_ADDRESSES, """{"api": "${backend.host()}"}""")
        component = Injector.getAppComponent()
        retrofit = component.retrofit
        val steps = StartupsInjectablesHolder().also { component.inject(it) }
        runBlocking {
            steps.authSessionManagerStartupInit.get().performInit()
            steps.setupInstallationStartupInit.get().performInit()
            steps.onAppCreatedStartupInit.get().performInit()
        }
        // The installation hash is resolved on the main thread; the REST clients wait for it.
        repeat(2000) { if (!retrofit.isReady) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        check(retrofit.isReady) { "the REST clients did not get an installation hash" }
    }

    /** Signs in as the login screen does and returns the signed-in user's id. */
    fun signIn(email: String, password: String): String {
        val info = AuthInfo(AuthSystem.EMAIL).also { it.email = email; it.password = password }
        val oauth = GarlaVelOAuthRequest(retrofit)
        EmailLoginInteractor(RuntimeEnvironment.getApplication(), oauth::getTokenRx).performLogin(info)
            .flatMap { SocialLoginSessionUpdateInteractor(sessionManager()).updateSession(AuthSystem.EMAIL, it) }
            .blockingFirst()
        return AuthSessionManager.getSession().uid
    }

    /** The graph's session manager (the one whose session the REST clients read). */
    fun sessionManager(): AuthSessionManager =
        AuthSessionManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.get(null) as AuthSessionManager


    /** The outcome of a callback-style request: the status with the data, or with the error. */
    class Answer<V>(val status: Int, val data: V?, val error: FunCorpRestError?) {
        /** The data of a successful answer. */
        fun ok(): V = data ?: throw AssertionError("status $status, error ${error?.error}: ${error?.errorDescription}")
    }

    /**
     * Runs one GarlaVelRestRequest call as a screen does: [start] gets the subscriber and callback
     * to hand to it; its task runs on the network pool and answers on the main thread.
     */
    fun <V> await(start: (TaskSubscriber, GarlaVelRestCallback<V, TaskSubscriber>) -> Unit): Answer<V> {
        var answer: Answer<V>? = null
        val subscription = Subscription.createOrRestore<TaskSubscriber>(null)
        val subscriber = object : TaskSubscriber {
            override fun getSubscription() = subscription
            override fun getTaskManager(): TaskManager? = null
        }
        subscription.subscribe(subscriber)
        start(subscriber, object : GarlaVelRestCallback<V, TaskSubscriber>(null) {
            override fun onSuccessResponse(subscriber: TaskSubscriber, statusCode: Int, content: RestResponse<V>) {
                super.onSuccessResponse(subscriber, statusCode, content)
                answer = Answer(statusCode, content.data, null)
            }

            override fun onErrorResponse(subscriber: TaskSubscriber, errorCode: Int, content: FunCorpRestError?) {
                super.onErrorResponse(subscriber, errorCode, content)
                answer = Answer(errorCode, null, content)
            }

            override fun onNetError(subscriber: TaskSubscriber, error: NetError) {
                error.printStackTrace()
                answer = Answer(-1, null, null)
            }
        })
        repeat(4000) { if (answer == null) { ShadowLooper.idleMainLooper(); Thread.sleep(5) } }
        return answer ?: error("no answer")
    }

    /** Runs the main looper until the background work has brought the condition about (20 s at most: CI's machines are small). */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }

    /**
     * The app takes the backend's features as its start does: the features are fetched, then the
     * start's FeaturesStartup (it waits until the values are committed) and FeaturesSwapStartup
     * run off the main thread.
     */
    fun takeFeatures() {
        val facade = (RuntimeEnvironment.getApplication() as GraphApplication).also { component.inject(it) }.applicationController.get().featuresManagerFacade
        facade.connectWithRepository()
        facade.requestParams(true)
        waitFor { !facade.isAlreadyRunning }
        val steps = StartupsInjectablesHolder().also { component.inject(it) }
        val done = CoroutineScope(Dispatchers.Default).async { steps.featuresStartupInit.get().performInit(); steps.featuresSwapStartupInit.get().performInit() }
        waitFor { done.isCompleted }
        runBlocking { done.await() }
    }

    fun stop() {
        backend.stop()
        // The graph and whether the start-up graph has finished are process-wide: the next test's
        // app (GraphApplication or the real one) starts as a new process would, with neither.
        Injector::class.java.getDeclaredField("appComponent").apply { isAccessible = true }.set(null, null)
        val started = AppInitWatcher::class.java.getDeclaredField("appInitSubject").apply { isAccessible = true }.get(null)
        fun field(name: String) = CompletableSubject::class.java.getDeclaredField(name).apply { isAccessible = true }
        (field("once").get(started) as AtomicBoolean).set(false)
        @Suppress("UNCHECKED_CAST")
        (field("observers").get(started) as AtomicReference<Any>).set(field("EMPTY").get(null))
        // RxStartup's scheduler handlers are installed once per process, on this test's main looper
        // and pools: the next test's app runs on Rx's own schedulers
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }
}
