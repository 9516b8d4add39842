/*
 * Converts recent-tag rows to models and back by copying tag and usedAt field for field; a null
 * input gives null.
 */
package mobi.garlavel.domain.mappers

import mobi.garlavel.orm.entity.RecentTagEntity
import mobi.garlavel.orm.model.RecentTag

class RecentTagMapper : Mapper<RecentTagEntity, RecentTag> {

    override fun map(from: RecentTagEntity?): RecentTag? = from?.let { RecentTag(it.tag, it.usedAt) }

    override fun mapBack(from: RecentTag?): RecentTagEntity? = from?.let { RecentTagEntity(it.tag, it.usedAt) }
}
