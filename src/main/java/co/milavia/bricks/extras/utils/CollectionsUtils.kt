package co.`milavia`.bricks.extras.utils

import co.`milavia`.bricks.extras.func.Predicate

object CollectionsUtils {

    /** Index of the first item that passes [predicate], or -1 (also for a null list). */
    @JvmStatic
    fun <T> find(list: List<T>?, predicate: Predicate<in T>): Int {
        list ?: return -1
        for (i in list.indices) {
            if (predicate.test(list[i])) {
                return i
            }
        }
        return -1
    }

    /** A new list of the items that pass [predicate], in order. */
    @JvmStatic
    fun <T> filter(list: List<T>?, predicate: Predicate<in T>): MutableList<T> {
        val result = ArrayList<T>()
        list?.forEach { if (predicate.test(it)) result.add(it) }
        return result
    }
}
