/*
 * Resolves the current project's Config once per process and serves it statically to callers
 * outside DI. NewConfigProvider.selectConfig repeats the same mapping from Project to config.
 */
package mobi.garlavel.config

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

@Deprecated(message = "DI provides Config from NewConfigProvider. Use it")
object ConfigProvider {
    /**
     * Uses Kotlin's default synchronized lazy, so resolveConfig runs once even when the first
     * reads are concurrent, and later results of Project.getCurrent() are not seen.
     */
    private val lazyConfig by lazy { resolveConfig() }

    @get:JvmName("currentConfig")
    val currentConfig: Config
        get() = lazyConfig

    /**
     * Lets Java and Kotlin call ConfigProvider.getCurrentConfig() statically.
     */
    @JvmStatic
    fun getCurrentConfig(): Config = lazyConfig

    /**
     * There is no else branch, so the when compiles only while every Project value is listed; a
     * new project needs an entry here and in NewConfigProvider.
     */
    internal fun resolveConfig(): Config = when (Project.getCurrent()) {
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
