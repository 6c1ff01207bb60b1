package shared.app.base.lib.attendance.core.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.core.childcare.subsidy.BR
import app.common.core.childcare.subsidy.attendance.adapters.SummaryAdapter
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.jscore.processAnnotations
import au.gov.welsarix.lib.sellanor.attendance.viewmodels.SummaryPageViewModel
import shared.app.base.lib.attendance.core.AttendanceJs

/**
 * A screen of the attendance flow: its layout, shown by the activity for the script's state.
 */
@SuppressLint("ViewConstructor")
open class AttendanceScreenView(context: Context, layoutId: Int) : FrameLayout(context) {
    init {
        LayoutInflater.from(context).inflate(layoutId, this, true)
    }
}

/** Shown while the script starts. */
class InitialisingView(context: Context) : AttendanceScreenView(context, R.layout.att_initialising)

class ChildSelectionView(context: Context) : AttendanceScreenView(context, R.layout.att_child_selection)

class AttendanceDetailsView(context: Context) : AttendanceScreenView(context, R.layout.att_attendance_details)

class ReasonView(context: Context) : AttendanceScreenView(context, R.layout.att_reason)

class ReceiptView(context: Context) : AttendanceScreenView(context, R.layout.att_receipt)

/**
 * The weekly summaries of the selected child. While shown, the page's view model follows the
 * script's summaries, which fill the list; without any, the empty message shows.
 */
@SuppressLint("ViewConstructor")
internal class AttendanceSummaryView(context: Context, private val model: SummaryPageViewModel) :
    AttendanceScreenView(context, R.layout.att_attendance_summary) {

    private val observed = ArrayList<String>()
    private val empty: View = findViewById(R.id.att_summary_empty)
    private val haveSummariesCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            if (propertyId == BR.haveSummaries) {
                post { showEmpty() }
            }
        }
    }

    init {
        val adapter = SummaryAdapter()
        model.adapter = adapter
        findViewById<RecyclerView>(R.id.att_summary_list).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        showEmpty()
    }

    private fun showEmpty() {
        empty.visibility = if (model.haveSummaries) View.GONE else View.VISIBLE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        model.addOnPropertyChangedCallback(haveSummariesCallback)
        observed.addAll(AttendanceJs.engine().processAnnotations(model))
    }

    override fun onDetachedFromWindow() {
        if (AttendanceJs.isSetUp()) {
            AttendanceJs.engine().unObserve("dhs-ccs-attendance", *observed.toTypedArray())
        }
        observed.clear()
        model.removeOnPropertyChangedCallback(haveSummariesCallback)
        super.onDetachedFromWindow()
    }
}
