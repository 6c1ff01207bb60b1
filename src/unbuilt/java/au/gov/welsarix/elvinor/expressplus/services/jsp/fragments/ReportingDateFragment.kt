/*
 * Shows the next reporting date of a granted claim. The factory stores a JspGrantNoticeOutCome in
 * the arguments under "claimInfo". onCreate reads it back and posts its nextReportingDate into a
 * LiveData. onCreateView binds the fragment to the layout with the view lifecycle owner, so the
 * layout observes that value.
 */
package au.gov.welsarix.elvinor.expressplus.services.jsp.fragments

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.services.jsp.model.JspGrantNoticeOutCome
import au.gov.welsarix.centrelinkexpressplus.R
import kotlin.jvm.JvmStatic

/**
 * Next reporting date
 */
public class ReportingDateFragment : Fragment() {
    /**
     * Exposed read-only as reportingDateData for the layout. It holds no value until onCreate
     * posts one.
     */
    private val _reportingDate: MutableLiveData<CharSequence?> = MutableLiveData()
    val reportingDateData: LiveData<CharSequence?> = _reportingDate

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the parcel with the typed call from API 33 and with a safe cast before that. A
        // missing or mismatched parcel gives null.
        val claimInfo = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(
                    "claimInfo", JspGrantNoticeOutCome::class.java
                )
            } else {
                @Suppress("DEPRECATION") (it.getParcelable<Parcelable>("claimInfo") as? JspGrantNoticeOutCome)
            }
        }
        // The date is posted as stored, with no formatting and no blank check. When claimInfo is
        // null nothing is posted.
        claimInfo?.let { payment ->
            _reportingDate.postValue(payment.nextReportingDate)
        }
    }

    public override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.fragment_jsp_reporting_date,
            container,
            false
        ).apply {
            // Data binding variable id for the fragment
            setVariable(307, this@ReportingDateFragment)
            // The lifecycle owner lets the binding observe reportingDateData and stop when the
            // view is destroyed.
            lifecycleOwner = viewLifecycleOwner
        }.root
    }

    public companion object {
        @JvmStatic
        public fun create(outcome: JspGrantNoticeOutCome): ReportingDateFragment =
            ReportingDateFragment().apply {
                // Uses the same "claimInfo" key that onCreate reads.
                arguments = Bundle().apply {
                    putParcelable(
                        "claimInfo", outcome
                    )
                }
            }
    }
}
