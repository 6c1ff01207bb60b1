/*
 * Reads title, subtitle and tap action from the card map on each access, giving empty when the map
 * or key is missing; dispatchTap passes the action to the view model.
 */
package app.tortaren

import au.gov.welsarix.tortaren.TortaRenViewModel

class CourseCard(courseCard: Map<String, Any>?, private val viewModel: TortaRenViewModel) {

    // data and card both hold the same map
    val data = courseCard
    val card = courseCard

    val title: String get() = card?.get("title") as String? ?: ""
    val subTitle: String get() = data?.get("subTitle") as String? ?: ""
    val onTapped: String get() = data?.get("onTapped") as String? ?: ""

    fun dispatchTap() {
        viewModel.dispatchAction(onTapped)
    }
}
