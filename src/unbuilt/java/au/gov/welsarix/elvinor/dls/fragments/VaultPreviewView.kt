/*
 * LinearLayout that shows vault items in a child ViewPager through an injected VaultAdapter;
 * setAdapter must come before the first setPages, which attaches the stored adapter only while the
 * pager has none.
 */
package au.gov.welsarix.elvinor.dls.fragments

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import app.core.shared.ui.module.R
import app.core.shared.ui.module.vault.VaultAdapter
import au.gov.welsarix.elvinor.common.presentationmodel.vault.VaultItemPresentationModel

class VaultPreviewView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var adapter: VaultAdapter? = null
    private var viewPager: ViewPager? = null

    fun setPages(pages: List<VaultItemPresentationModel>?) {
        viewPager = findViewById(R.id.viewPager)
        if (viewPager != null && viewPager?.adapter == null) {
            viewPager?.adapter = adapter
        }
        // The block passed to setItems invalidates the pager.
        adapter?.setItems(pages) {
            invalidatePager()
        }
        // A negative margin of 80 dp, converted to pixels, lets neighbouring pages overlap; at
        // density 2 it is -160 px.
        viewPager?.pageMargin = -TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 80f,
            resources.displayMetrics
        ).toInt()
    }

    fun setAdapter(vaultAdapter: VaultAdapter) {
        this.adapter = vaultAdapter
    }

    fun invalidatePager() {
        viewPager?.invalidate()
    }
}
