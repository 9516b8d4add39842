package mobi.garlavel.profile.guests.lastguest

import mobi.garlavel.orm.entity.LastGuestEntity

/**
 * Between the stored last guest and LastGuestData; a guest without uid is not stored.
 */
class LastGuestMapper {

    fun map(entity: LastGuestEntity?): LastGuestData? =
        entity?.let { LastGuestData(it.uid, it.visitTimestamp) }

    fun mapBack(data: LastGuestData): LastGuestEntity? =
        data.uid?.let { LastGuestEntity(it, data.lastTime) }
}
