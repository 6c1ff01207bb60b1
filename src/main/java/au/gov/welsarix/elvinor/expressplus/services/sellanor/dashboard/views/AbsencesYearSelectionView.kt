/*
 * Shows a tappable list of absence years. The view inflates its layout, binds the model and
 * observes the model's years LiveData, rebuilding the list on each emission. Each year becomes a
 * one-line tile whose tap sends that year's onTapped action string to the JS engine under the
 * dhs-ccs-dashboard context. Years flagged hidden are still added to the list but collapsed.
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
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.AppHost
import au.gov.welsarix.lib.sellanor.dashboard.CcsDashboardActivity
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables.AbsencesYearsViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

@SuppressLint("ViewConstructor")
class AbsencesYearSelectionView(context: CcsDashboardActivity) :
    InjectableAbsencesYearView<AbsencesYearsViewObservable>(context, AbsencesYearsViewObservable()) {

    /**
     * Looked up once during init, so setYears can reuse it on every emission.
     */
    val yearsList: ViewGroup
    private val lifecycleOwner: LifecycleOwner = context

    init {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context),
            R.layout.ccs_absences_view_year_select,
            this,
            true
        )
        binding.setVariable(307, model)
        binding.lifecycleOwner = context
        val root = binding.root
        yearsList = root.findViewById<ViewGroup>(R.id.ll_years_list)
        // The method reference routes each emitted list straight into setYears while the activity
        // is active.
        model.years.observe(context, Observer(this::onYearsChanged))
    }

    private fun onYearsChanged(years: List<Map<String, Any?>>) = setYears(years)

    private fun setYears(years: List<Map<String, Any?>>) {
        // Existing tiles are removed so the list always mirrors the latest emission.
        yearsList.removeAllViews()
        for (year in years) {
             val tile = DhsActionTile(context)
                tile.setContent(DhsActionTileViewModel(lifecycleOwner).apply {
                    listOf(DhsTextViewWrapper.TextViewWrapperBuilder()
                        .setText(year["label"] as String)
                        .setStyleRes(R.style.bt_body)
                        .build()).forEach { addText(it) }
                    // jsEngine() is called with a safe call, so a tap while no engine is available
                    // does nothing; onTapped must be a String, or the cast throws on tap.
                    setOnClick {
                        AppHost.instance.jsEngine()?.dispatchAction("dhs-ccs-dashboard", year["onTapped"] as String)
                    }
                    complete()
                })
                // Only a Boolean true hides the tile; a missing key, false or any other value
                // leaves it visible.
                tile.visibility = if (year["hidden"] == true) View.GONE else View.VISIBLE
                // New tiles carry no layout params, so match-width, wrap-height margin params are
                // built to hold the top margin.
                val lp = tile.layoutParams as? ViewGroup.MarginLayoutParams
                    ?: ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                lp.topMargin = context.resources.getDimension(R.dimen.bt_spacing_tiny).toInt()
                yearsList.addView(tile, lp)
        }
    }
}
