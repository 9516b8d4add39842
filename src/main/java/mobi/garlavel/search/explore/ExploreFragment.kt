package mobi.garlavel.search.explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.extras.fragment.BaseFragment
import javax.inject.Inject
import mobi.garlavel.R

/**
 * The old explore list: the block of open chats, then the channels under their header.
 */
class ExploreFragment : BaseFragment() {

    @Inject
    internal lateinit var adapterFactory: ExploreChannelsAdapterFactory

    private var adapter: ExploreChannelsAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_explore, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val exploreAdapter = ExploreChannelsAdapter(requireContext(), adapterFactory)
        adapter = exploreAdapter
        view.findViewById<RecyclerView>(R.id.exploreList).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = exploreAdapter
        }
        exploreAdapter.attach(this)
        // No channel list comes from the server any more; the open chats block is always shown.
        exploreAdapter.setData(emptyList(), hasOpenChannel = true)
    }

    override fun onDestroyView() {
        adapter?.detach()
        adapter = null
        super.onDestroyView()
    }
}
