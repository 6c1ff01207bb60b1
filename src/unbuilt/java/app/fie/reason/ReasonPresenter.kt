/*
 * Stores the current reason list and selected name, and clears the other reasons' selection when
 * one is picked. The picked name and any dismissal are passed on to the FieBridge obtained from
 * ServiceLocator. attachView must run before setReasons, because setReasons only pushes reasons to
 * a view that is already attached.
 */
package app.fie.reason

import au.gov.welsarix.elvinor.expressplus.services.fie.Observable2
import au.gov.welsarix.elvinor.expressplus.services.fie.ServiceLocator
import au.gov.welsarix.elvinor.expressplus.services.fie.model.Reason
import au.gov.welsarix.elvinor.expressplus.services.fie.roadblock.reason.ReasonContract
import fie.bridge.FieBridge

class ReasonPresenter : ReasonContract.Presenter {

    /**
     * A view of any other type is ignored, and the previously attached view is kept.
     */
    override fun attachView(view: Observable2<*>) {
        if (view is ReasonView) {
            this.view = view
        }
    }

    /**
     * Clears the flag on every stored reason, then sets it on model even if model is not in the
     * stored list, and sends the router the model's name.
     */
    override fun selectReason(model: Reason) {
        if (reasons != null) {
            for (reason in reasons!!) {
                if ((reason.isSelected)) {
                    reason.isSelected = false
                }
            }
        }
        model.isSelected = true
        selectedReason = model.name
        getRouter().onReasonSelected(selectedReason)
    }

    override fun dismiss() {
        getRouter().goBack()
    }

    /**
     * Looked up again on each call rather than kept.
     */
    fun getRouter(): FieBridge {
        return ServiceLocator.getIncomeUpdater()
    }

    private var selectedReason: String? = null
    private var view: ReasonView? = null
    private var reasons: List<Reason>? = null

    override fun setReasons(reasons: List<Reason>, selectedReason: String) {
        this.reasons = reasons
        // With no view attached, the reasons are stored but not displayed.
        this.view?.showReasons(reasons, selectedReason)
        this.selectedReason = selectedReason
    }
}
