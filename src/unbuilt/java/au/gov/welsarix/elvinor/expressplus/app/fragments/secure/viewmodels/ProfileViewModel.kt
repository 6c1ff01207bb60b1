/*
 * Holds profile overview data and turns page navigation requests into events. navigateToFragment
 * waits until data has been supplied through updateData, then pairs that data with the page and
 * sends the pair through a channel exposed as a flow.
 */
package au.gov.welsarix.elvinor.expressplus.app.fragments.secure.viewmodels

import androidx.lifecycle.ViewModel
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.profile.FragmentProfile.Page
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.profile.FragmentProfile.ProfileOverviewData
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class ProfileViewModel : ViewModel() {
	private var pendingData = CompletableDeferred<ProfileOverviewData>()
	/**
	 * Created with default capacity, so each send suspends until a collector receives it.
	 */
	private val navigationChannel = Channel<Pair<Page, ProfileOverviewData>>()
	val navigationEvents: Flow<Pair<Page, ProfileOverviewData>>
		get() = navigationChannel.receiveAsFlow()

	enum class ProfileState {
		EMPTY,
		PROGRESS,
		COMPLETED
		;
	}

	var state: ProfileState = ProfileState.EMPTY

	/**
	 * Suspends until updateData has been called at least once.
	 */
	suspend fun awaitPendingData(): ProfileOverviewData {
		return pendingData.await()
	}


	suspend fun navigateToFragment(page: Page) {
		AppLogger.tag(
				TAG
		).d("navigateToFragment: $page")

		// This waits until the pending data is available and then sends the event.
		val data: ProfileOverviewData = pendingData.await()
		navigationChannel.send(Pair(page, data))
    }

	fun updateData(newData: ProfileOverviewData) {
		// Complete the current deferred or create a new one if already completed
		if (!pendingData.isCompleted)
			pendingData.complete(newData)
		else {
			// A completed deferred cannot take new data, so a fresh, already completed one
			// replaces it and later awaits return the newest data.
			pendingData = CompletableDeferred<ProfileOverviewData>().also { it.complete(newData) }
		}
	}

	companion object {
        private const val TAG = "ProfileViewModel"
	}
}
