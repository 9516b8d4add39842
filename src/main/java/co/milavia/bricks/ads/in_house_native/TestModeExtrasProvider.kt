package co.`milavia`.bricks.ads.in_house_native

/**
 * Which native networks run in test mode, by network name, for the native waterfall's extras.
 */
interface TestModeExtrasProvider {

    fun getNativeTestModeExtras(): Map<String, Boolean>
}
