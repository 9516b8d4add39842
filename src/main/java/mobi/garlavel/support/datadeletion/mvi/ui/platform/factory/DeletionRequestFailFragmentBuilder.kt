/*
 * Supplies DeletionRequestFailFragment to the FragmentBuilder base. That base is keyed by the
 * fragment class passed to its constructor.
 */
package mobi.garlavel.support.datadeletion.mvi.ui.platform.factory

import mobi.garlavel.support.datadeletion.DeletionRequestFailFragment
import mobi.garlavel.util.platform.FragmentBuilder
import javax.inject.Inject

class DeletionRequestFailFragmentBuilder @Inject constructor() :
    FragmentBuilder<DeletionRequestFailFragment>(DeletionRequestFailFragment::class) {

    override fun build() = DeletionRequestFailFragment.instance()
}
