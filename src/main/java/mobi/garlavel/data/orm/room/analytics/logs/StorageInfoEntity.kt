package mobi.garlavel.data.orm.room.analytics.logs

import androidx.room.Entity
import androidx.room.PrimaryKey
import co.`milavia`.bricks.DontObfuscate

/**
 * The last storage measurement; one row (id 0) is kept.
 */
@Entity
@DontObfuscate
data class StorageInfoEntity(
    val garlaVelSpaceUsed: Long,
    val storageSize: Long,
    val storageFreeSpace: Long,
    val storageUsagePercentage: Double,
    val isThereIsNoSpaceLeft: Boolean,
    val isGarlaVelTooFat: Boolean,
    @PrimaryKey val id: Int = 0
)
