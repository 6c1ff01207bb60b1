/*
 * Renders absence entries as read-only tiles in two lists, regular and special. The view inflates
 * its layout, binds the model and then observes the model's two absence LiveData streams. Each
 * emission rebuilds the matching list through populateAbsences. Every entry becomes one tile with
 * a label, a date range and allowable, used and remaining counts. The list is hidden when there is
 * nothing to show.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.views

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.actiontile.DhsTextViewWrapper
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsActionTile
import au.gov.welsarix.lib.sellanor.dashboard.CcsDashboardActivity
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables.AbsencesDetailsViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

@SuppressLint("ViewConstructor")
class AbsencesDetailsView(context: CcsDashboardActivity) :
    InjectableDashboardView<AbsencesDetailsViewObservable>(context, AbsencesDetailsViewObservable()) {

    /**
     * The activity is kept as a LifecycleOwner so that each tile's view model can be created with
     * it.
     */
    private val lifecycleOwner: LifecycleOwner = context

    init {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            R.layout.ccs_absences_view_absences_details,
            this,
            true
        )
        // Hands the model to the inflated layout under the layout variable id used by these
        // dashboard views.
        binding.setVariable(307, model)
        binding.lifecycleOwner = context
        val root = binding.root
        // Observing with the activity ties updates to its lifecycle; the root is captured so later
        // emissions can find their list container.
        model.regularAbsences.observe(context, Observer { onRegularAbsencesChanged(root, it) })
        model.specialAbsences.observe(context, Observer { onSpecialAbsencesChanged(root, it) })
    }

    private fun onRegularAbsencesChanged(root: View, absences: List<Map<String, Any?>>) {
        val list = root.findViewById<ViewGroup>(R.id.ll_regular_absences)
        populateAbsences(absences, list)
    }

    private fun onSpecialAbsencesChanged(root: View, absences: List<Map<String, Any?>>) {
        val list = root.findViewById<ViewGroup>(R.id.ll_special_absences)
        populateAbsences(absences, list)
    }

    /**
     * Tiles replace whatever the list already holds.
     */
    fun populateAbsences(absences: List<Map<String, Any?>>, list: ViewGroup) {
        // Clearing first means an emission of N entries leaves exactly N tiles, not an
        // ever-growing list.
        list.removeAllViews()
        for (absence in absences) {
            DhsActionTile(context).also {
                it.setContent(DhsActionTileViewModel(lifecycleOwner).apply {
                    // label and dateRange are cast with a non-null String cast, so an entry
                    // lacking either throws; the three counts are interpolated, so a missing one
                    // shows as the text null.
                    listOf(DhsTextViewWrapper.TextViewWrapperBuilder()
                        .setText(absence["label"] as String)
                        .setStyleRes(R.style.bt_body_bold)
                        .build(), DhsTextViewWrapper.TextViewWrapperBuilder()
                        .setText(absence["dateRange"] as String)
                        .setStyleRes(R.style.bt_subhead)
                        .build(), DhsTextViewWrapper.TextViewWrapperBuilder()
                        .setMarginBottom(margin = R.dimen.bt_spacing_regular)
                        .setText("Allowable ${absence["allowable"]}")
                        .setStyleRes(R.style.bt_body)
                        .build(), DhsTextViewWrapper.TextViewWrapperBuilder()
                        .setText("Used ${absence["used"]}")
                        .setStyleRes(R.style.bt_body)
                        .build(), DhsTextViewWrapper.TextViewWrapperBuilder()
                        .setText("Remaining ${absence["remaining"]}")
                        .setStyleRes(R.style.bt_body)
                        .build()
                    ).forEach { addText(it) }
                    // Tiles here are display only; tapping is turned off before the tile model is
                    // completed.
                    disableTap()
                    complete()
                })
                // A fresh tile normally has no layout params yet, so full-width, wrap-height
                // margin params are created to carry the top spacing.
                val lp = it.layoutParams as? ViewGroup.MarginLayoutParams
                    ?: ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                lp.topMargin = it.context.resources.getDimension(R.dimen.bt_spacing_tiny).toInt()
                list.addView(it, lp)
            }
        }
        // An empty list is collapsed with GONE so it takes no space, and any other count makes it
        // visible again.
        list.visibility = if (absences.isEmpty()) View.GONE else View.VISIBLE
    }
}
