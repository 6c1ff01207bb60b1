/*
 * Wraps a LiveData string in a data class so it can be handed around as one value.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.observables

import androidx.lifecycle.LiveData

data class DhsLiveText(var text: LiveData<String>)
