/*
 * Supplies Upload Documents screens with observers on the view model's "nextButton" and
 * "cancelButton" maps. Each observer binds its map to the primary or secondary button and runs the
 * optional callback given to the constructor.
 */
package au.gov.welsarix.elvinor.uploaddocuments.viewobservables

import au.gov.welsarix.jscore.JsEngineViewModel

import au.gov.welsarix.elvinor.uploaddocuments.BindingIds

abstract class UploadDocumentsNextCancelObservable(
        viewModel: JsEngineViewModel,
        private val nextClicked: (() -> Unit)? = null,
        private val cancelClicked: (() -> Unit)? = null
) : DhsPrimarySecondaryButtonObservable(viewModel) {

    /**
     * Each read calls viewModel.observe twice more, so subclasses read it once and reuse both ids.
     * A null map is skipped, and a null callback makes the click do nothing extra.
     */
    val nextCancelIds: List<String>
        get() = listOf(
                viewModel.observe(
                        "nextButton") { map: Map<String, Any>? ->
                    map?.let {
                        handleJavaScriptCallbackForButtonDispatchAction(
                                primaryButton,
                                it,
                                BindingIds.primaryButton) {
                            nextClicked?.invoke()
                        }
                    }
                },
                viewModel.observe(
                        "cancelButton") { map: Map<String, Any>? ->
                    map?.let {
                        handleJavaScriptCallbackForButtonDispatchAction(
                                secondaryButton,
                                it,
                                BindingIds.secondaryButton) {
                            cancelClicked?.invoke()
                        }
                    }
                }
        )
}
