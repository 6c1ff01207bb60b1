package au.gov.welsarix.elvinor.uploaddocuments.viewobservables

import app.shared.core.feature.resources.BindingIds
import au.gov.welsarix.jscore.JsEngineViewModel

/**
 * This view observable is used with the Upload Documents work flow
 * to allow the user to select the document category.
 */
class SelectCategoryViewObservable protected constructor(viewModel: JsEngineViewModel)
    : OptionListViewObservable(viewModel) {

    override fun getObservableIds(): List<String> {
        // The next/cancel observers are registered before the category observer
        val buttonIds = nextCancelIds
        // Each new category map is turned into the list options and pushed to listViewItem. The
        // next and cancel ids follow.
        return listOf(
                viewModel.observe(
                        "category.categories") { categories: Map<String, Any>? ->
                    handleJavaScriptCallbackForIndexListOptionDispatchAction(listViewItem, categories, BindingIds.listViewItem)
                },
                buttonIds[0], buttonIds[1]
        )
    }
}
