package co.`milavia`.bricks.extras.utils

import java.util.Random

object RandomUtils {

    private val random = Random()

    /** One shared generator for the app. */
    @JvmStatic
    fun getRandom(): Random = random
}
