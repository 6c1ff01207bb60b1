package au.gov.welsarix.tortaren.fragments

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.tortaren.TortaRenActivity
import au.gov.welsarix.tortaren.TortaRenViewModel

/**
 * Base of the study details screens: each screen works on the hosting activity's view model.
 */
abstract class AbstractTortaRenFragment : Fragment() {

    val viewModel: TortaRenViewModel
        get() = (requireActivity() as TortaRenActivity).viewModel

    val logTag: String
        get() = javaClass.simpleName

    /** The toolbar's up arrow goes back to the theme's own. */
    fun resetHomeIndicator() {
        (activity as? AppCompatActivity)?.supportActionBar?.setHomeAsUpIndicator(null)
    }

    fun setupRecyclerView(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
    }
}
