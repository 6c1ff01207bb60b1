/*
 * Inflates the Medicare details layout and builds a MedicareDetailsViewObservable from the
 * inherited viewModel, the second paragraph's TextView, the card number and reference number edit
 * texts, and the click streams of the next and cancel buttons. Each edit text is taken from inside
 * its FrameLayout wrapper by findEditText. The observable is registered with the view's lifecycle
 * owner and then passed to the inherited setViewObservable.
 */
package au.gov.welsarix.lib.sellanor.addchild.medicaredetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.lib.sellanor.addchild.AddChildFragment
import au.gov.welsarix.lib.sellanor.databinding.MedicareDetailsBinding
import com.jakewharton.rxbinding2.view.RxView

class MedicareDetailsFragment : AddChildFragment() {

    /**
     * Both wrappers hold a child with the same id, so the search has to start at the wrapper to
     * get the right field. The cast throws if that child is missing or is not an EditText.
     */
    private fun findEditText(frameLayout: FrameLayout): EditText {
        return frameLayout.findViewById<View>(R.id.tiet_text_field_id) as EditText
    }

    /**
     * Stays uninitialised if there was no context when the view was created, and reading it then
     * throws.
     */
    lateinit var viewObservable: MedicareDetailsViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: MedicareDetailsBinding = DataBindingUtil.inflate(inflater, R.layout.medicare_details, container, false)
        with(binding) {
            // Lets LiveData expressions in the layout update only while the fragment's view is
            // alive.
            lifecycleOwner = viewLifecycleOwner

            root.run {
                // Without an attached context, no observable is built and setViewObservable is not
                // called.
                this@MedicareDetailsFragment.context?.let {
                    this@MedicareDetailsFragment.viewObservable = MedicareDetailsViewObservable(
                        context = it,
                        viewModel = viewModel,
                        paragraph2TextView = findViewById<View>(R.id.tv_paragraph_2) as TextView,
                        medicareCardNumberEditText = findEditText(findViewById<FrameLayout>(R.id.fl_card_number)),
                        individualReferenceNumberEditText = findEditText(findViewById<FrameLayout>(R.id.fl_reference_number)),
                        nextButtonObservable = RxView.clicks(findViewById<View>(R.id.btn_next)),
                        cancelButtonObservable = RxView.clicks(findViewById<View>(R.id.btn_cancel))
                    ).apply {
                        addLifecycleObserver(viewLifecycleOwner)
                    }
                    setViewObservable(this@MedicareDetailsFragment.viewObservable)
                }
            }
        }

        return binding.root
    }
}
