package app.shared.common.features.myo.ui

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.myo.MyoViewModel

/** Base of the money-you-owe screens: the host activity's script view model. */
open class MyoFragment : Fragment() {

    private var preparedViewModel: MyoViewModel? = null

    val myoViewModel: MyoViewModel
        get() = preparedViewModel ?: ViewModelProvider(requireActivity()).get(MyoViewModel::class.java)

    val viewModel: MyoViewModel
        get() = myoViewModel

    /** Takes the host's view model now, before any view of the screen reads it. */
    fun prepareViewModel() {
        preparedViewModel = ViewModelProvider(requireActivity()).get(MyoViewModel::class.java)
    }

    fun onFragmentCreated() = prepareViewModel()

    /** A divider between the rows of a list. */
    fun createItemDecoration(context: Context?): RecyclerView.ItemDecoration =
        DividerItemDecoration(context ?: requireContext(), DividerItemDecoration.VERTICAL)
}
