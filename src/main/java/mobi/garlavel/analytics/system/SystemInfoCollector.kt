/*
 * Keeps values in the order they are saved, optionally skipping a value equal to the last one and
 * refusing new values once a positive cap is reached. infoList is the same list behind a read-only
 * type, so it always shows the current contents.
 */
package mobi.garlavel.analytics.system

class SystemInfoCollector<T>(private val maxEventsArraySize: Int = 0) {

    private val mutableInfoList = mutableListOf<T>()
    val infoList: List<T> = mutableInfoList

    private fun store(systemInfo: T, changesOnly: Boolean): Boolean {
        if (changesOnly && !isDifferentFromLast(systemInfo)) {
            return true
        }
        // A cap of zero or less means no limit; with a cap of 2 and two stored values, a third
        // save returns false and is dropped.
        if (maxEventsArraySize > 0 && mutableInfoList.size >= maxEventsArraySize) {
            return false
        }
        mutableInfoList.add(systemInfo)
        return true
    }

    private fun isDifferentFromLast(newInfo: T): Boolean {
        val lastInfo = mutableInfoList.lastOrNull()
        return newInfo != lastInfo
    }

    fun reset() {
        mutableInfoList.clear()
    }

    fun save(systemInfo: T): Boolean = store(systemInfo, false)

    fun saveChange(systemInfo: T): Boolean = store(systemInfo, true)
}
