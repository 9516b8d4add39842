package mobi.garlavel.explore2.validator

import javax.inject.Inject
import mobi.garlavel.explore2.dto.Data

/**
 * Passes a compilation only when every check it holds passes. It starts with the share link
 * check; a screen may drop checks by class or add its own.
 */
class ExploreTwoElementsValidator @Inject constructor() : ElementsValidator {

    private val validators = mutableListOf<ElementsValidator>(ShareUrlElementsValidator())

    fun include(validator: ElementsValidator) {
        validators.add(validator)
    }

    fun exclude(validatorClass: Class<out ElementsValidator>) {
        validators.removeAll { validatorClass.isInstance(it) }
    }

    override fun validate(data: Data<*, *>): Boolean = validators.all { it.validate(data) }
}
