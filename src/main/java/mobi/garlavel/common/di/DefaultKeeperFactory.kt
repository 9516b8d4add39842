/*
 * Keeps instance and state keepers in two separate maps keyed by string, where a put on an
 * existing key replaces the earlier keeper.
 */
package mobi.garlavel.common.di

import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.statekeeper.StateKeeper

class DefaultKeeperFactory : KeeperFactory {

    private val instanceKeepers = LinkedHashMap<String, InstanceKeeper>()

    private val stateKeepers = LinkedHashMap<String, StateKeeper>()

    override fun getInstanceKeeper(key: String): InstanceKeeper {
        // A lookup of an unknown key throws IllegalStateException instead of returning null, so a
        // put under that key must come first.
        return instanceKeepers[key] ?: error("instanceKeeper for $key didn't exist")
    }

    override fun getStateKeeper(key: String): StateKeeper {
        return stateKeepers[key] ?: error("stateKeeper for $key didn't exist")
    }

    override fun putInstanceKeeper(key: String, instanceKeeper: InstanceKeeper) {
        instanceKeepers[key] = instanceKeeper
    }

    override fun putStateKeeper(key: String, stateKeeper: StateKeeper) {
        stateKeepers[key] = stateKeeper
    }
}
