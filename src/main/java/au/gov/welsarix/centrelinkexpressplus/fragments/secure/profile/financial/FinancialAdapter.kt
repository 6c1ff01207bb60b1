/*
 * Feeds the financial section of the profile screen into a RecyclerView. setProfileData rebuilds a
 * map from row position to a pair of layout resource id and bound object, and the adapter reads
 * that map for item count, view type and binding. The layout id doubles as the view type, so
 * onCreateViewHolder inflates it directly with data binding. Helper methods decide which finance
 * sections get rows and append them in a fixed order.
 */
package au.gov.welsarix.centrelinkexpressplus.fragments.secure.profile.financial

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.dortavan.events.UpdatePaymentDestinationEvent
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.events.PortalServiceSelectedEvent
import au.gov.welsarix.centrelinkexpressplus.library.common.model.ServicesEnum
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalService
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.finances.Credits
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.finances.FamilyIncomeEstimate
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.finances.Finances
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.finances.IncomeManagement
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.finances.PaymentChoices
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.finances.PaymentDestinations
import au.gov.welsarix.jscore.model.Session
import app.shared.core.ui.secure.profile.financial.tiles.WorkingCreditViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class FinancialAdapter(private val session: Session, private val lifecycleOwner: LifecycleOwner) : RecyclerView.Adapter<FinancialAdapter.BindingViewHolder>() {

    /**
     * Keys must stay contiguous from 0 to size - 1 because positions are looked up directly, so
     * every add step uses the current size as the next key; for example, two payment destinations
     * take keys 0 and 1, and an income-management row then becomes key 2.
     */
    private val viewIndexes: MutableMap<Int, Pair<Int, Any>> = mutableMapOf()

    override fun getItemCount(): Int = viewIndexes.size

    override fun getItemViewType(position: Int): Int =
            viewIndexes[position]?.first ?: throw RuntimeException("Position $position not found in viewIndexes map")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {

        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                viewType,
                parent,
                false
        )

        // Lets LiveData fields used in the layouts, such as the tile visibilities, be observed so
        // the rows update when they change.
        binding.lifecycleOwner = lifecycleOwner

        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val (viewType, viewData) = viewIndexes[position] ?: throw RuntimeException("Unrecognised position: $position")

        // 610 and 366 are generated data binding variable ids
        when (viewType) {
            // Text rows bind a plain String; every other layout receives its observable through
            // the same variable id.
            R.layout.list_view_item_text_view -> holder.viewDataBinding.setVariable(610, viewData)
            R.layout.list_view_item_payment_destination -> holder.viewDataBinding.setVariable(366, viewData)
            R.layout.list_view_item_income_management -> holder.viewDataBinding.setVariable(366, viewData)
            else -> holder.viewDataBinding.setVariable(366, viewData)
        }

        // Applies the bindings now rather than on the next frame, so the row is laid out with its
        // new data instead of the recycled holder's old data.
        holder.viewDataBinding.executePendingBindings()
    }

    fun setProfileData(context: Context, services: Collection<PortalService>, finances: Finances?, userNotAllowedCallback: () -> Unit) {
        // Rebuilds and notifies together on the main thread, whatever thread this was called from.
        GlobalScope.launch(Dispatchers.Main.immediate) {
            viewIndexes.clear()

            // Null finances yields only a message row and calls userNotAllowedCallback, skipping
            // every section.
            if (finances == null) {
                viewIndexes[0] = Pair(R.layout.list_view_item_text_view, context.getString(R.string.update_using_onlines))
                userNotAllowedCallback()
            } else {
                // Call order fixes row order: payment destinations, income management, working
                // credits, family tax benefit, then payment choices.
                addPaymentDestinations(context, finances.paymentDestinations)
                addIncomeManagement(finances.incomeManagement)
                addWorkingCredits(finances.credits)
                addFamilyTaxBenefitCard(context, session, finances.familyIncomeEstimate)

                // The tappable flag depends on whether payment choices appears in the services
                // menu for this remote config and service list.
                addPaymentChoices(finances.paymentChoices,
                                  ServicesEnum.PAYMENT_CHOICES.isInServicesForMenu(session.remoteConfig, services))

                // Falls back to a single no-content row when no section qualified, so the list
                // shown here is not empty.
                if (viewIndexes.isEmpty()) {
                    viewIndexes[0] = Pair(R.layout.list_view_item_text_view, context.getString(R.string.bm_profile_no_content))
                }
            }

            // A full refresh is used because the whole map was rebuilt.
            notifyDataSetChanged()
        }
    }

    /**
     * Balancing is hidden when the previous financial year is 0 or remote config hides the
     * service.
     */
    internal fun isFtbBalancingHidden(familyIncomeEstimate: FamilyIncomeEstimate): Boolean =
            familyIncomeEstimate.previousFinancialYear == 0 || ServicesEnum.FTB_BALANCING.isHidden(session.remoteConfig)

    /**
     * Eligibility is checked before remote config, so an ineligible user is logged as such even
     * when the service is also hidden.
     */
    internal fun isFieCardHidden(familyIncomeEstimate: FamilyIncomeEstimate): Boolean {
        return when {
            !familyIncomeEstimate.isEligible -> {
                Logger.tag("FinancialAdapter").debug("User is not eligible for FIE.")
                true
            }
            ServicesEnum.FIE.isHidden(session.remoteConfig) -> {
                Logger.tag("FinancialAdapter").debug("FIE service is hidden.")
                true
            }
            else -> {
                Logger.tag("FinancialAdapter").debug("FIE card should be shown.")
                false
            }
        }
    }

    private fun addPaymentDestinations(context: Context, paymentDestinations: PaymentDestinations) {

        // Adds one row per destination with no filter; each click posts a sticky event carrying
        // only that destination's benefit type code.
        paymentDestinations.paymentDestinationList.forEach { paymentDestination ->
            val observable = PaymentDestinationViewObservable(context, lifecycleOwner, paymentDestination) {
                UpdatePaymentDestinationEvent(arrayListOf(paymentDestination.benefitTypeCode.code)).postSticky()

            }

            val index: Int = viewIndexes.size

            viewIndexes[index] = Pair(R.layout.list_view_item_payment_destination, observable)
        }
    }

    private fun addIncomeManagement(incomeManagement: IncomeManagement?) {
        if (incomeManagement != null && incomeManagement.isIncomeManaged) {
            val observable = IncomeManagementViewObservable(lifecycleOwner, incomeManagement) {
                PortalServiceSelectedEvent(ServicesEnum.INCOME_MANAGEMENT).postSticky()
            }
            viewIndexes[viewIndexes.size] = Pair(R.layout.list_view_item_income_management, observable)
        }
    }

    private fun addWorkingCredits(workingCredits: Credits?) {
        if (workingCredits != null && workingCredits.isToBeDisplayed) {
            val observable = WorkingCreditViewObservable(lifecycleOwner, workingCredits)

            viewIndexes[viewIndexes.size] = Pair(R.layout.list_view_item_working_credit, observable)
        }
    }

    private fun addPaymentChoices(paymentChoices: PaymentChoices, tappable: Boolean) {
        // A null list compares unequal to true, so it is skipped just like an empty one.
        if (paymentChoices.isEligible && paymentChoices.paymentChoicesList?.isNotEmpty() == true) {
            val observable = PaymentChoicesViewObservable(lifecycleOwner, paymentChoices, tappable).apply { initCard() }
            viewIndexes[viewIndexes.size] = Pair(R.layout.list_view_item_payment_choices, observable)
        }
    }

    private fun addFamilyTaxBenefitCard(context: Context, session: Session, incomeEstimate: FamilyIncomeEstimate) {
        val ftbBalancingHidden: Boolean = isFtbBalancingHidden(incomeEstimate)
        val fieCardHidden: Boolean = isFieCardHidden(incomeEstimate)

        // One combined row holds both tiles, so it is dropped only when both are hidden; otherwise
        // the flags control each tile's visibility inside it.
        if (ftbBalancingHidden && fieCardHidden) {
            return
        }

        val observable = FamilyTaxBenefitViewObservable(context, lifecycleOwner, session, incomeEstimate, ftbBalancingHidden, fieCardHidden)

        viewIndexes[viewIndexes.size] = Pair(R.layout.list_view_item_family_tax_benefit, observable)
    }

    internal class BindingViewHolder(val viewDataBinding: ViewDataBinding) : RecyclerView.ViewHolder(viewDataBinding.root)

}
