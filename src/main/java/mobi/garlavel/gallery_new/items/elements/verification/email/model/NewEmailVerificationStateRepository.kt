/*
 * Stores one email verification state through ElementDao, using an EnumMapper to convert between
 * the view controller's State and the entity's stored name. save writes a state, fetch reads the
 * stored entity back and maps its name, and clearAll deletes every stored state.
 */
package mobi.garlavel.gallery_new.items.elements.verification.email.model

import javax.inject.Inject

import mobi.garlavel.data.entity.elements.EmailVerificationStateEntity
import mobi.garlavel.gallery_new.items.elements.verification.email.NewElementsEmailVerificationViewController
import mobi.garlavel.orm.dao.ElementDao
import mobi.garlavel.util.mapper.EnumMapper

class NewEmailVerificationStateRepository @Inject constructor(
    private val elementDao: ElementDao
) {
    private val stateMapper = EnumMapper(StateMapper())

    fun save(data: NewElementsEmailVerificationViewController.State?) {
        // When mapBack gives null, the method returns and writes nothing.
        val entityState = stateMapper.mapBack(data) ?: return
        elementDao.insertEmailVerificationState(EmailVerificationStateEntity(0, entityState))
    }

    fun clearAll() {
        elementDao.deleteAllEmailVerificationStateEntities()
    }

    fun fetch(): NewElementsEmailVerificationViewController.State? {
        val stateEntity = elementDao.fetchEmailVerificationState()
        // When no entity is stored, null is passed to the mapper.
        return stateMapper.map(stateEntity?.stateName)
    }
}
