package co.`milavia`.bricks.ads.headerbidding.price

import co.`milavia`.bricks.DontObfuscate

import com.google.gson.annotations.SerializedName

/**
 * One price of the header-bidding price mapping the server sends.
 */
@DontObfuscate
class Price(
    @SerializedName("value")
    val value: Double = 0.0
)
