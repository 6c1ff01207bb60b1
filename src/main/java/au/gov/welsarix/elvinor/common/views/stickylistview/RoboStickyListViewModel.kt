package au.gov.welsarix.elvinor.common.views.stickylistview

/**
 * What a sticky list shows: the layout of its group headers, the layout of its items and the items.
 */
class RoboStickyListViewModel(
    val headerLayoutId: Int,
    val itemLayoutId: Int,
    val items: List<RoboStickyListViewPresentationModel>
) {
    /** The empty model a list shows before it is given one. */
    constructor() : this(0, 0, emptyList())
}
