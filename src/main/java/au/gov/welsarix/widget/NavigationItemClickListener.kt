/*
 * Reads the Item tagged on a clicked navigation button and posts it with the view as a
 * NavigationItemClickEvent on the default EventBus.
 */
package au.gov.welsarix.widget

import android.view.View

import de.greenrobot.event.EventBus

import app.common.core.ui.res.IdResources

object NavigationItemClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        val item = view.getTag(IdResources.navigationItem) as NavigationPager.Item
        EventBus.getDefault().post(NavigationPager.NavigationItemClickEvent(view, item))
    }
}
