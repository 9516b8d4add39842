/*
 * Gives DI the current project's keys provider and config, choosing both from Project.getCurrent()
 * on each call, with no caching. The singleton annotation keeps one provider instance, but that
 * instance holds no state, so every call re-reads the project and provideKeysProvider builds a
 * fresh object each time. selectConfig must stay in step with ConfigProvider.resolveConfig, which
 * caches its answer; if the two mappings differ, DI users and static users see different configs.
 */
package mobi.garlavel.config

import app.keys.AmericaBpvKeysProvider
import app.keys.FunXdKeysProvider
import app.keys.GarlaVelKeysProvider
import app.keys.GarlaVelX2KeysProvider
import app.keys.IdpKeysProvider
import app.keys.KdkdKeysProvider
import app.keys.KekeDeKeysProvider
import app.keys.KeysProvider
import keys.Memes99KeysProvider
import keys.WhlsmKeysProvider
import keys.YeppKeysProvider

import mobi.garlavel.config.americas.AmericaBPVConfig
import mobi.garlavel.config.funxd.FunXDConfig
import mobi.garlavel.config.idp.IdpConfig
import mobi.garlavel.config.garlavel.GarlaVelConfig
import mobi.garlavel.config.ifunnyx.GarlaVelXConfig
import mobi.garlavel.config.ifunnyx2.GarlaVelX2Config
import mobi.garlavel.config.kdkd.KdkdConfig
import mobi.garlavel.config.kekede.KekeDEConfig
import mobi.garlavel.config.memes99.Memes99Config
import mobi.garlavel.config.whlsm.WhlsmConfig
import mobi.garlavel.config.yepp.YeppConfig

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NewConfigProvider @Inject constructor() {

    /**
     * Builds a new KeysProvider on every call. GARLAVEL and GARLAVEL_X share GarlaVelKeysProvider even
     * though they have separate configs.
     */
    fun provideKeysProvider(): KeysProvider = when (Project.getCurrent()) {
        Project.GARLAVEL, Project.GARLAVEL_X -> GarlaVelKeysProvider()
        Project.GARLAVEL_X2 -> GarlaVelX2KeysProvider()
        Project.IDP -> IdpKeysProvider()
        Project.WHLSM -> WhlsmKeysProvider()
        Project.KEKE_DE -> KekeDeKeysProvider()
        Project.AMERICA_BPV -> AmericaBpvKeysProvider()
        Project.MEMES99 -> Memes99KeysProvider()
        Project.YEPP -> YeppKeysProvider()
        Project.FUNXD -> FunXdKeysProvider()
        Project.KDKD -> KdkdKeysProvider()
    }

    /**
     * This is exhaustive over Project with no else branch, so adding a project breaks compilation
     * until it is mapped here and in provideKeysProvider.
     */
    fun selectConfig(): Config = when (Project.getCurrent()) {
        Project.GARLAVEL -> GarlaVelConfig
        Project.GARLAVEL_X -> GarlaVelXConfig
        Project.GARLAVEL_X2 -> GarlaVelX2Config
        Project.IDP -> IdpConfig
        Project.WHLSM -> WhlsmConfig
        Project.KEKE_DE -> KekeDEConfig
        Project.AMERICA_BPV -> AmericaBPVConfig
        Project.MEMES99 -> Memes99Config
        Project.YEPP -> YeppConfig
        Project.FUNXD -> FunXDConfig
        Project.KDKD -> KdkdConfig
    }
}
