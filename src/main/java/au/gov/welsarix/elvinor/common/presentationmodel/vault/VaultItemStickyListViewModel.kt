/*
 * Wraps the list of presentation models that the sticky list view's adapter reads; the no-argument
 * constructor gives an empty list.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.vault

class VaultItemStickyListViewModel {
    private var presentationModels: List<VaultStickyListViewPresentationModel> = ArrayList()

    constructor(presentationModels: List<VaultStickyListViewPresentationModel>) {
        this.presentationModels = presentationModels
    }

    constructor() {
        this.presentationModels = ArrayList()
    }

    fun getPresentationModels(): List<VaultStickyListViewPresentationModel> {
        return this.presentationModels
    }
}
