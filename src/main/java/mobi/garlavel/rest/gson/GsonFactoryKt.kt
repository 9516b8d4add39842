@file:JvmName("GsonFactoryKt")

package mobi.garlavel.rest.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * The app's Gson: fields marked with Exclude are skipped both ways.
 */
fun createGson(): Gson {
    val excludeStrategy = GarlaVelExcludeStrategy()
    return GsonBuilder()
        .addSerializationExclusionStrategy(excludeStrategy)
        .addDeserializationExclusionStrategy(excludeStrategy)
        .create()
}
