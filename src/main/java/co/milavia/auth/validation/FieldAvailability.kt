package co.`milavia`.auth.validation

import co.`milavia`.bricks.DontObfuscate
import com.google.gson.annotations.SerializedName

/** The backend's answer to "is this nick / email free?". */
@DontObfuscate
class FieldAvailability {
    @SerializedName("available")
    var available: Boolean = false
}
