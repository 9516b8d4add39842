package mobi.garlavel.orm.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import co.`milavia`.bricks.DontObfuscate

/**
 * Where the map camera was left: its target and zoom.
 */
@Entity
@DontObfuscate
data class MapCameraPositionEntity(
    val latitude: Double,
    val longitude: Double,
    val zoom: Float,
    @PrimaryKey(autoGenerate = true) val id: Long = 0
)
