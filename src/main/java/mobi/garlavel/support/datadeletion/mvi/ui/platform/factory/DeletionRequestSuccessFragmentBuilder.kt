/*
 * Supplies DeletionRequestSuccessFragment to the FragmentBuilder base. That base is keyed by the
 * fragment class passed to its constructor.
 */
package mobi.garlavel.support.datadeletion.mvi.ui.platform.factory

import mobi.garlavel.support.datadeletion.DeletionRequestSuccessFragment
import mobi.garlavel.util.platform.FragmentBuilder
import javax.inject.Inject

class DeletionRequestSuccessFragmentBuilder @Inject constructor() :
    FragmentBuilder<DeletionRequestSuccessFragment>(DeletionRequestSuccessFragment::class) {

    override fun build() = DeletionRequestSuccessFragment.instance()
}
