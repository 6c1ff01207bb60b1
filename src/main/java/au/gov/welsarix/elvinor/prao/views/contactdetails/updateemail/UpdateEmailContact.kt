/*
 * Declares the email update presenter: a base presenter that also receives touch events.
 */
package au.gov.welsarix.elvinor.prao.views.contactdetails.updateemail

import android.view.View

import lib.mobile.shared.core.ui.BasePresenter

interface UpdateEmailContact {

    interface Presenter : BasePresenter<Any>, View.OnTouchListener
}
