package app.core.base.features.dls.fragments

import lib.app.core.ui.dls.fragments.UploadCategoryFragment

/**
 * The second level of the category list; leaving it takes the model back to the first level.
 */
class UploadSubCategoryFragment : UploadCategoryFragment() {

    override fun onBackPressed(): Boolean {
        presentationModel?.let {
            it.selectedLvlTwoTypePos = -1
            it.levelOne = true
            it.updateCategoryListAdapter()
        }
        return false
    }

    companion object {
        @JvmStatic
        fun newInstance(): UploadSubCategoryFragment = UploadSubCategoryFragment()
    }
}
