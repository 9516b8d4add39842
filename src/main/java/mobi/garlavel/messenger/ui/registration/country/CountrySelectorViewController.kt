package mobi.garlavel.messenger.ui.registration.country

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.messenger.repository.country.Country
import mobi.garlavel.messenger.ui.SimpleViewController
import mobi.garlavel.messenger.ui.ViewModelContainer
import mobi.garlavel.messenger.ui.registration.phone.MessengerRegistrationViewModel

/**
 * The country list of the phone registration: the countries sorted by name, narrowed to those
 * whose name or code holds the search query. A picked country goes to the registration, and the
 * selector closes.
 */
class CountrySelectorViewController @Inject constructor(
    private val activity: AppCompatActivity
) : SimpleViewController<MessengerRegistrationViewModel>() {

    private val adapter = CountrySourcesAdapter()
    private var countries: List<Country> = emptyList()
    private var query = ""

    override fun attach(container: ViewModelContainer<MessengerRegistrationViewModel>) {
        val view = container.view ?: return
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        recyclerView.adapter = adapter
        adapter.setListener { country ->
            container.viewModel.selectCountry(country)
            activity.supportFragmentManager.popBackStack()
        }
    }

    override fun detach() {
        adapter.setListener(null)
    }

    fun setCountries(countries: List<Country>) {
        // The adapter reads each name's first letter, so countries without a name are left out.
        this.countries = countries.filter { !it.mName.isNullOrEmpty() }.sortedBy { it.mName }
        showCountries()
    }

    fun setQuery(query: String) {
        this.query = query
        showCountries()
    }

    private fun showCountries() {
        adapter.setList(countries.filter {
            it.mName.contains(query, ignoreCase = true) || it.mCode?.contains(query) == true
        })
    }
}
