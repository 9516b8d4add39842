// Stand-in for Essenty InstanceKeeper, Parcelable era (not served by the registry): written from this project's callers.
package com.arkivanov.essenty.instancekeeper

/**
 * Keeps instances across configuration changes. Every kept [Instance] gets [Instance.onDestroy]
 * once its scope ends for good.
 */
interface InstanceKeeper {

    fun get(key: Any): Instance?

    fun put(key: Any, instance: Instance)

    interface Instance {
        fun onDestroy() {}
    }
}
