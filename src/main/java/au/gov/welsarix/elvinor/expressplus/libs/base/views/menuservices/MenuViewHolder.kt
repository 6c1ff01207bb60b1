/*
 * Caches one menu row's icon and title views for reuse when rows are recycled.
 */
package au.gov.welsarix.elvinor.expressplus.libs.base.views.menuservices

import android.widget.TextView

class MenuViewHolder {
    var icon: TextView? = null
    var title: TextView? = null
}
