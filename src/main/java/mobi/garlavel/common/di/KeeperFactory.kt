/*
 * Contract for storing and fetching instance and state keepers under a string key, as UI
 * components use them.
 */
package mobi.garlavel.common.di

import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.statekeeper.StateKeeper

interface KeeperFactory {

    fun getInstanceKeeper(key: String): InstanceKeeper
    fun getStateKeeper(key: String): StateKeeper
    fun putInstanceKeeper(key: String, instanceKeeper: InstanceKeeper)
    fun putStateKeeper(key: String, stateKeeper: StateKeeper)
}
