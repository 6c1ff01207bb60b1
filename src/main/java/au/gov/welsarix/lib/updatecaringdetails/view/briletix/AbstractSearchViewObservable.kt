/*
 * Search-level base class that declares no members of its own and inherits the Next and Cancel
 * buttons.
 */
package au.gov.welsarix.lib.updatecaringdetails.view.briletix

import au.gov.welsarix.lib.updatecaringdetails.UpdateTortaRexViewModel

abstract class AbstractSearchViewObservable(updateTortaRexViewModel: UpdateTortaRexViewModel)
    : AbstractNextCancelButtonViewObservable(updateTortaRexViewModel)
