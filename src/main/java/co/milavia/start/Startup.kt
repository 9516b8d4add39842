package co.`milavia`.start

/**
 * One step of the app start, run by [StartupController]: it waits for the startups named in
 * [dependencies], then [initialize] runs.
 */
public interface Startup {

    /** Classes of the startups that must finish before this one initializes. */
    public val dependencies: List<Class<out Startup>>
        get() = emptyList()

    /** Among startups that can go at the same time, a higher priority is launched first. */
    public val priority: Int
        get() = 0

    public suspend fun initialize()
}
