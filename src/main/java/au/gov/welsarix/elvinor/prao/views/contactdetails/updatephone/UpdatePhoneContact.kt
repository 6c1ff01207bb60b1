/*
 * Declares the phone update presenter: a base presenter that also receives touch events.
 */
package au.gov.welsarix.elvinor.prao.views.contactdetails.updatephone

import android.view.View

import lib.mobile.shared.core.ui.BasePresenter

interface UpdatePhoneContact {

    interface Presenter : BasePresenter<Any>, View.OnTouchListener
}
