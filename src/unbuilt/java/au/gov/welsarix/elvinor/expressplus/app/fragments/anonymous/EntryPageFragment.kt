package au.gov.welsarix.elvinor.expressplus.app.fragments.anonymous

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.EntryPageBinding3 as EntryPageBinding
import au.gov.welsarix.elvinor.expressplus.viewobservables.EntryPageViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * Entry page fragment.
 */
class EntryPageFragment : HiltFragmentBase() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        viewObservable: EntryPageViewObservable
    ): ViewDataBinding {

        // Inflated without attaching, so the fragment manager adds the root. The cast works only
        // while this layout generates EntryPageBinding.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.bm_fragment_entry_page,
            container,
            false
        )
        (binding as EntryPageBinding).setViewObservable(viewObservable)
        return binding
    }


    override fun setUpViews(fragView: View) {
        //nothing to do here
    }
}
