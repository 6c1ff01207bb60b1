package app.viewmodel

import androidx.lifecycle.ViewModel
import app.dls.DlsService
import au.gov.welsarix.elvinor.expressplus.libs.common.viewobservables.vault.VaultViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.services.dls.presentationmodel.DLSPresentationModel
import kotlinx.coroutines.CoroutineDispatcher

class JalraNoModel(
    layoutId: Int,
    session: Session,
    dlsService: DlsService,
    mainDispatcher: CoroutineDispatcher,
    ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Coroutine dispatchers
     */
    private val mainDispatcher: CoroutineDispatcher
    private val ioDispatcher: CoroutineDispatcher

    /**
     * Presentation model created from the session.
     */
    var presentationModel: DLSPresentationModel
        private set

    /**
     * Container id passed to the presentation model
     */
    val containerId: Int

    /**
     * Current session
     */
    private val session: Session

    // Creates a VaultViewObservable using this view model's dispatchers
    fun createVaultObservable(): VaultViewObservable {
        // Each call builds a new observable on this view model's dispatchers. Nothing here keeps
        // or reuses it.
        val viewobserbale = VaultViewObservable.create(mainDispatcher, ioDispatcher)
        return viewobserbale
    }

    /**
     * Initialise instance properties
     * @param session : current Session
     */
    init {
        containerId = layoutId
        this.session = session
        this.ioDispatcher = ioDispatcher
        this.mainDispatcher = mainDispatcher
        // containerId must already be assigned at this point, because it is passed to the
        // presentation model. The model is built once per view model, from the session's values at
        // construction.
        presentationModel = DLSPresentationModel(
            session.crn, session.baseUrl, containerId,
            session.accessToken, session, dlsService
        )
    }
}
