package co.`milavia`.start.commons

/** The work of a startup, built lazily (usually by DI) only when the startup runs. */
public interface Initialization {

    public suspend fun performInit()
}
