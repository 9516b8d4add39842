package mobi.garlavel.config

import mobi.garlavel.BuildConfig

/**
 * The apps built from this code; the build's flavour names the current one.
 */
enum class Project {
    GARLAVEL,
    GARLAVEL_X,
    GARLAVEL_X2,
    IDP,
    WHLSM,
    KEKE_DE,
    AMERICA_BPV,
    MEMES99,
    YEPP,
    FUNXD,
    KDKD;

    val flavor: String
        get() = name.replace("_", "").lowercase()

    companion object {
        private val currentProject: Project by lazy {
            val flavor = BuildConfig.FLAVOR.lowercase()
            values().firstOrNull { it.flavor == flavor }
                ?: throw IllegalStateException("No project for flavour ${BuildConfig.FLAVOR}")
        }

        /**
         * The project whose flavour this build is (BuildConfig.FLAVOR, e.g. "funxd" for FUNXD).
         */
        val current: Project
            @JvmName("currentProject")
            get() = currentProject

        @JvmStatic
        fun getCurrent(): Project = currentProject

        @JvmStatic
        fun isCurrentProjectGarlaVelX(): Boolean = current == GARLAVEL_X || current == GARLAVEL_X2

        /**
         * The X apps share experiments with the main app under names prefixed with "x_".
         */
        @JvmStatic
        fun isPrefixNeeded(): Boolean = isCurrentProjectGarlaVelX()
    }
}
