/*
 * Subclass that adds only a factory; create returns a new instance on every call.
 */
package au.gov.welsarix.elvinor.expressplus.services.dls.fragments

class UploadCategoryVariantFragment : UploadCategoryFragment() {
    companion object {
        @JvmStatic
        fun create(): UploadCategoryVariantFragment {
            return UploadCategoryVariantFragment()
        }
    }
}
