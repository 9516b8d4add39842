package co.`milavia`.start.sort

import co.`milavia`.start.Startup

/** Orders startups for launch: every startup comes after the startups it depends on. */
public interface StartupsSorter {

    public fun sort(startups: Collection<Startup>): List<Startup>
}
