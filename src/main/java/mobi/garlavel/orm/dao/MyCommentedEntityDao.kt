package mobi.garlavel.orm.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import mobi.garlavel.orm.entity.MyCommentedEntity

/**
 * Every call blocks.
 */
@Dao
interface MyCommentedEntityDao {

    @Query("SELECT * FROM MyCommentedEntity WHERE `key` = :key LIMIT 1")
    fun query(key: String): MyCommentedEntity?

    /**
     * An entry under the same key is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: MyCommentedEntity)
}
