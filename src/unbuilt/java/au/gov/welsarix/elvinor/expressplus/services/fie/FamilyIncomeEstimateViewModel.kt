/*
 * Keeps the result of a bolts Task of form ids in a CompletableDeferred, so
 * clearFieJavaScriptContext can be called before or after the task finishes. The clean-up
 * coroutine suspends until onTaskComplete supplies the ids. That coroutine runs in viewModelScope,
 * so it is cancelled if the ViewModel is cleared first.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bolts.Task
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch

class FamilyIncomeEstimateViewModel: ViewModel() {

    private val deferredResult = CompletableDeferred<List<String>>()

    // Waits for the task result, then drops the registered observables.
    fun clearFieJavaScriptContext() {
        viewModelScope.launch {
            val formIds = deferredResult.await()
            ServiceLocator.incomeUpdater.removeObservables(formIds)
            ServiceLocator.incomeUpdater.clear()
        }
    }

    fun onTaskComplete(it: Task<List<String>>) {
        // A cancelled or faulted task completes with an empty list, so the clean-up still runs,
        // with no ids.
        if (it.isCancelled || it.isFaulted) {
            deferredResult.complete(emptyList())
        } else {
            deferredResult.complete(it.result)
        }
    }
}
