/*
 * Base class for search screens' view observables. It adds a Next and a Cancel ActionHandler to
 * the shared UpdateTortaRex observable base, creating each once per instance and exposing both for
 * binding.
 */
package au.gov.welsarix.lib.updatecaringdetails.view.briletix

import au.gov.welsarix.lib.updatecaringdetails.AbstractUpdateTortaRexViewObservable
import au.gov.welsarix.lib.updatecaringdetails.UpdateTortaRexViewModel

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler

abstract class AbstractNextCancelButtonViewObservable(updateTortaRexViewModel: UpdateTortaRexViewModel) :
        AbstractUpdateTortaRexViewObservable(updateTortaRexViewModel) {
    val nextButton: ActionHandler = ActionHandler()
    val cancelButton: ActionHandler = ActionHandler()
}
