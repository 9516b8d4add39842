package unnamed

import co.`milavia`.start.Startup
import co.`milavia`.start.sort.StartupsSorter

/**
 * Topological order of the startups (Kahn): a startup follows all of its dependencies; among the ones
 * that are ready together, the higher [Startup.priority] goes first, then the order given. Dependencies on
 * classes that are not in the collection are not waited for. A dependency cycle is an error.
 */
public class StartupsSorterImpl : StartupsSorter {

    override fun sort(startups: Collection<Startup>): List<Startup> {
        val byClass = startups.associateBy { it::class.java }
        val position = startups.withIndex().associate { it.value to it.index }
        val remainingDeps = HashMap<Startup, Int>()
        val dependents = HashMap<Startup, MutableList<Startup>>()
        for (startup in startups) {
            val deps = startup.dependencies.distinct().mapNotNull { byClass[it] }
            remainingDeps[startup] = deps.size
            deps.forEach { dependents.getOrPut(it) { ArrayList() }.add(startup) }
        }
        val order = compareByDescending<Startup> { it.priority }.thenBy { position.getValue(it) }
        val ready = java.util.PriorityQueue(order)
        startups.filterTo(ready) { remainingDeps.getValue(it) == 0 }
        val sorted = ArrayList<Startup>(startups.size)
        while (ready.isNotEmpty()) {
            val next = ready.poll()!!
            sorted.add(next)
            dependents[next]?.forEach { dependent ->
                val left = remainingDeps.getValue(dependent) - 1
                remainingDeps[dependent] = left
                if (left == 0) ready.add(dependent)
            }
        }
        if (sorted.size != startups.size) {
            val cyclic = startups.filter { remainingDeps.getValue(it) > 0 }.joinToString(",") { it::class.java.name }
            throw IllegalStateException("Cyclic startup dependencies: $cyclic")
        }
        return sorted
    }
}
