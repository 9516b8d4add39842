package mobi.garlavel.orm.dao

import androidx.room.Dao

/**
 * No caller reads or writes through this DAO yet.
 */
@Dao
interface PhoneStateDao
