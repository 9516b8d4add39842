package co.`milavia`.start

import android.os.SystemClock
import androidx.annotation.VisibleForTesting
import androidx.collection.ArrayMap
import androidx.collection.ArraySet
import co.`milavia`.start.sort.StartupsSorter
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.StartupsSorterImpl

/**
 *
 * Контроллер запуска стартапа.
 *
 * Предоставляет flow ЕЩЕ НЕ ЗАПУЩЕННЫХ стартапов. После старта, необходимо ожидать вызовов этих flow, чебы обработать стартеры.
 * ```
 * val finishFlow = controller.startupFinishedFlow
 * finishFlow
 *      .onEach { startup -> startup.onfinish() }
 *      .launchIn(this)
 * ```
 *
 * Стартовать можно вот так:
 * ```
 *  controller.start()
 * ```
 * Стартапы без зависимостей запустятся параллельно, на [dispatcher]
 * @param startups все стартапы, которые обрабатывает контроллер
 * @param onStartupFailed вызывается в случае ошибки старта стартапа
 */
public class StartupController(
    private val startups: Collection<Startup>,
    private val sorter: StartupsSorter = StartupsSorterImpl(),
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val onStartupFailed: (String, Throwable) -> Unit = { _, th -> th.printStackTrace() },
) {
    /**
     * Мьютекс готовности. Разлочивается, когда локи всех стартапов зарегистрированы, после чего ожидающие корутины продолжают работу
     */
    private val readyLock = Mutex(true)

    /**
     * Мьютекс, блокирующий модификацию мапы
     */
    private val stateLock = Mutex()

    /**
     * Был старт или нет
     */
    private val started = AtomicBoolean(true)

    /**
     * Локи выполняющихся стартапов, которые ожидает waitFor
     */
    private val startupLocks = ArrayMap<Class<out Startup>, Mutex>()

    /**
     * Собитие запуска стартапа
     */
    private val startedEvents = MutableSharedFlow<Startup>()

    /**
     * Собитие завершения стартапа
     */
    private val finishedEvents = MutableSharedFlow<StartupWithDowntime>()

    /**
     * Собитие начала работы стартапа
     */
    private val jobStartedEvents = MutableSharedFlow<Startup>()

    /**
     * Проверим, что все стартапы уникальны (не был добавлен дважды))
     */
    init {
        // Duplicates are detected by class, not by instance equality, because locks are keyed by
        // class.
        val duplicated = startups.groupBy { it::class.java }.filter { it.value.size > 1 }.map { it.key }
        if (duplicated.isNotEmpty()) {
            val startupNames = duplicated.joinToString(",")
            throw IllegalArgumentException("Duplicated startups: $startupNames")
        }
    }

    /**
     * Старт стартапов
     */
    public fun start(@VisibleForTesting scope: CoroutineScope = GlobalScope): Boolean =
        if (started.compareAndSet(true, false)) {
            // Only the first call flips started from true to false and launches; any later call
            // returns false without starting anything again.
            scope.launch {
                val sortedStartups = sorter.sort(startups)
                //запускаем стартапы с вычисленным порядком
                startStartups(sortedStartups)
            }
            true
        } else {
            false
        }

    /**
     *
     * Ожидать конкретные стартапы. Будет ожидать, пока не завершится выполнение стартапов.
     * После завершения, их lock будет в любом случае разлочен
     * @param startups стартапы, для которых следует ожидать выполнение таски.
     */
    public suspend fun waitFor(startups: List<Class<out Startup>>) {
        // An empty list returns before readyLock, so it never suspends, even before start.
        if (startups.isEmpty()) return
        // readyLock is created locked, so a call made before the locks are registered suspends
        // here until startStartups unlocks it.
        awaitLock(readyLock)
        startups.forEach { startupClass ->
            stateLock.withLock {
                // A class that is not in the map (never registered, or already released) yields
                // null, and the loop does not wait for it.
                startupLocks[startupClass] //take mutex for startup from map in safe mode
            }?.also { mutex ->
                awaitLock(mutex)
            }
        }
    }


    /**
     * Ожидать все стартапы
     * Ждет пока не будут завершены все стартапы
     */
    public suspend fun waitForAll() {
        awaitLock(readyLock)
        val locks = stateLock.withLock {
            startupLocks.values.toList()
        }
        // Locks removed after this snapshot are already unlocked, so waiting on them returns at
        // once.
        locks.forEach { lock -> awaitLock(lock) }
    }

    /**
     *
     * Ожидать конкретные стартапы. Будет ожидать, пока не завершится выполнение стартапов.
     * После завершения, их lock будет в любом случае разлочен
     * @param startups стартапы, для которых следует ожидать выполнение таски.
     */
    public suspend fun waitFor(vararg startups: Class<out Startup>) {
        waitFor(startups.asList())
    }

    /**
     * Возвращает список сейчас выполняющихся стартапов
     */
    public suspend fun getProcessingStartups(): Collection<Class<out Startup>> =
        stateLock.withLock { ArraySet(startupLocks.keys) }

    /**
     * Flow завершения стартапов
     */
    public val startupFinishedFlow: Flow<StartupWithDowntime> get() = finishedEvents

    /**
     * Flow начала работы стартапов
     */
    public val startupJobStartedFlow: Flow<Startup> get() = jobStartedEvents

    /**
     * Flow запуска стартапов
     */
    public val startupStartedFlow: Flow<Startup> get() = startedEvents


    /**
     * Ожидает, пока разлочится мьютекс, захватывает и сразу отпускает его
     */
    private suspend fun awaitLock(mutex: Mutex) {
        // Taking and releasing the mutex at once only waits for it to be unlocked, without holding
        // it afterwards.
        mutex.withLock {}
    }

    /**
     * Удаляет лок стартапа и разлочивает его
     */
    private suspend fun releaseStartup(startup: Startup) {
        stateLock.withLock {
            // Removing and unlocking under stateLock means a waiter sees either no entry or a
            // mutex that will be unlocked.
            startupLocks.remove(startup::class.java)?.unlock()
        }
    }

    /**
     * Запустить стартапы
     * @param startupsToStart стартапы в порядке запуска. Классы должны быть уникальны.
     */
    private suspend fun startStartups(startupsToStart: Collection<Startup>) {
        if (startupsToStart.isEmpty()) {
            readyLock.unlock()
            return
        }
        stateLock.withLock {
            startupsToStart.forEach { startup ->
                startupLocks[startup::class.java] = Mutex(true)
            }
            //проверка на то, что все классы стартапов были уникальны
            require(startupLocks.size == startupsToStart.size)
        }

        //передаем управление запущенным стартапам
        readyLock.unlock()

        // Returns only after every launched startup has completed.
        coroutineScope {
            for (startup in startupsToStart) {
                launch(dispatcher + CoroutineName(startup.toString())) {
                    // With no replay, emit does not wait when there are no collectors and the
                    // event is dropped, so collectors must subscribe before start.
                    val downTime = try {
                        jobStartedEvents.emit(startup)
                        //блокируем, пока не выполнятся все зависимости
                        val time = SystemClock.elapsedRealtime()
                        waitFor(startup.dependencies)
                        // Downtime is only the time spent waiting for dependencies, e.g. 1500 - 1200 =
                        // 300 ms.
                        SystemClock.elapsedRealtime() - time
                    } catch (cancel: Throwable) {
                        withContext(NonCancellable) { releaseStartup(startup) }
                        throw cancel
                    }
                    try {
                        startedEvents.emit(startup)
                        startup.initialize()
                    } catch (error: Throwable) {
                        //если таска выполнилась exceptionally, тогда нужно бросить на уровень выше. Ну, или издать об этом сообщение
                        onStartupFailed(startup.toString(), error)
                        // Rethrowing fails the coroutineScope, which cancels the other startups
                        // still running; no finished event is emitted for this one.
                        throw error
                    } finally {
                        // Runs on failure too, so dependents waiting on this startup are released
                        // even when initialize throws.
                        withContext(NonCancellable) { releaseStartup(startup) }
                    }

                    finishedEvents.emit(StartupWithDowntime(startup, downTime))
                }
            }
        }
    }
}
