/*
 * Builds the two tiles in the family tax benefit row of the financial profile list: one for the
 * previous year's balancing status and one for the family income estimate. Each tile is a
 * DhsActionTileViewModel tied to the given lifecycle owner and gets a title, a detail line and a
 * click action. Whether each tile shows is exposed as its own LiveData of view visibility
 * constants, set from the two hidden flags the adapter computes.
 */
package au.gov.welsarix.centrelinkexpressplus.fragments.secure.profile.financial

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.common.events.LibraryName
import au.gov.welsarix.elvinor.common.events.StartLibraryActivityEvent
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.ftb.FtbActivity
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.finances.FamilyIncomeEstimate
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel
import app.shared.core.ui.secure.profile.financial.tiles.BaseTileObservable

internal class FamilyTaxBenefitViewObservable(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    session: Session,
    incomeEstimate: FamilyIncomeEstimate,
    ftbBalancingHidden: Boolean,
    fieCardHidden: Boolean
) : BaseTileObservable() {

    /**
     * Read-only view of ftbBalancingVisibilityData, holding View.VISIBLE or View.GONE for layouts
     * to observe.
     */
    val ftbBalancingVisibility: LiveData<Int>

    private val ftbBalancingVisibilityData = MutableLiveData<Int>(View.VISIBLE)

    val ftbCard: DhsActionTileViewModel

    val fieVisibility: LiveData<Int>

    private val fieVisibilityData = MutableLiveData<Int>(View.VISIBLE)

    val fieCard: DhsActionTileViewModel

    init {
        ftbBalancingVisibility = ftbBalancingVisibilityData
        ftbCard = DhsActionTileViewModel(lifecycleOwner).apply {
            addViews(
                    text(context.getString(R.string.ftb_balancing_year, incomeEstimate.getPreviousFinancialYearLongVersion())),
                    detail(incomeEstimate.getPreviousYearStatus(context))
            )
            setCount(R.color.bt_light_grey)
            showLoading()
            show()
            setClickListener {
                context.startActivity(FtbActivity.createIntent(context, session, null, null))
            }
            notifyViewsChanged()
        }

        fieVisibility = fieVisibilityData
        fieCard = DhsActionTileViewModel(lifecycleOwner).apply {
            addViews(
                    text(context.getString(R.string.bm_profile_family_income_estimate_title_format, incomeEstimate.financialYear)),
                    detail(incomeEstimate.combinedIncome)
            )
            setCount(R.color.bt_light_grey)
            showLoading()
            show()
            // This tile does not start an activity itself; it posts a sticky event naming the
            // family income estimate library for a subscriber to act on.
            setClickListener { StartLibraryActivityEvent(LibraryName.FAMILY_INCOME_ESTIMATE).postSticky() }
            notifyViewsChanged()
        }

        // postValue delivers later on the main thread, so an observer attached first briefly sees
        // the VISIBLE default before any GONE arrives; both tiles are built even when hidden, and
        // only their visibility changes.
        if (ftbBalancingHidden) {
            ftbBalancingVisibilityData.postValue(View.GONE)
        } else {
            ftbBalancingVisibilityData.postValue(View.VISIBLE)
        }

        if (fieCardHidden) {
            fieVisibilityData.postValue(View.GONE)
        } else {
            fieVisibilityData.postValue(View.VISIBLE)
        }
    }

}
