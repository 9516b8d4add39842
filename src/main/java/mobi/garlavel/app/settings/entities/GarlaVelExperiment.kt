package mobi.garlavel.app.settings.entities

/*
  Base class that all our experiments should be inherited from. It handles creating of correct AppSetting with
  structure which can be understood by lib (variant id parameter).
 */
abstract class GarlaVelExperiment(
    name: String,
    isEnabledByDefault: Boolean = false,
    isInstantByDefault: Boolean = false,
    //for example A_B, A_B_C_D
    val allPossibleVariants: List<String> = A_B,
    @param:Variant private val defaultVariant: String = VARIANT_A
) : GarlaVelTypedAppSetting(name, isEnabledByDefault, isInstantByDefault) {

    /**
     * Read under the "id" key and falls back to defaultVariant when absent.
     */
    @Variant
    private val variantParameter: String by parameter(VARIANT_PARAM_NAME, defaultVariant)

    /**
     * When the setting is disabled, the remote id is ignored and the constructor default is used,
     * so the isVariant flags follow defaultVariant.
     */
    private val variant: String
        get() = if (isEnabled) {
            variantParameter
        } else {
            defaultVariant
        }

    /**
     * These are exact, case-sensitive matches. An id matching none of the constants makes all five
     * checks false.
     */
    protected open fun isVariantA(): Boolean = VARIANT_A == variant

    protected fun isVariantB(): Boolean = VARIANT_B == variant

    protected fun isVariantC(): Boolean = VARIANT_C == variant

    protected fun isVariantD(): Boolean = VARIANT_D == variant

    protected fun isVariantE(): Boolean = VARIANT_E == variant

    @Retention(AnnotationRetention.RUNTIME)
    annotation class Variant

    companion object {
        const val VARIANT_PARAM_NAME = "id"

        const val VARIANT_A = "A"
        const val VARIANT_B = "B"
        const val VARIANT_C = "C"
        const val VARIANT_D = "D"
        const val VARIANT_E = "E"

        val A_B_C_D_E = listOf(VARIANT_A, VARIANT_B, VARIANT_C, VARIANT_D, VARIANT_E)

        val A_B_C_D = listOf(VARIANT_A, VARIANT_B, VARIANT_C, VARIANT_D)

        val A_B_C = listOf(VARIANT_A, VARIANT_B, VARIANT_C)

        val A_B = listOf(VARIANT_A, VARIANT_B)
    }
}
