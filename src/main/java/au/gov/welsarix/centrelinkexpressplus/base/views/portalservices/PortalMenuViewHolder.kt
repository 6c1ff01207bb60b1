package au.gov.welsarix.centrelinkexpressplus.base.views.portalservices

import android.widget.TextView

/**
 * This is the View Holder for the portal menu
 * All the views from bm_item_portal_menu will be held inside
 */
class PortalMenuViewHolder {
    /**
     * Filled once per inflated row; null if the row layout lacks a view with that id.
     */
    var title: TextView? = null
    var icon: TextView? = null
}
