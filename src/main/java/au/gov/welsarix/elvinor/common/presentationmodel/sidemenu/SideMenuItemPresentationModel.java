/*
 * Exposes one side-menu entry to a list row: updateData stores the item, and each getter derives a
 * display value from it on demand, choosing between a drawable icon and a text icon by the item's
 * isStringIcon flag.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.sidemenu;

import au.gov.welsarix.elvinor.common.model.SideMenuItem;

import au.gov.welsarix.elvinor.common.context.BasePresentationModel;

import org.robobinding.itempresentationmodel.ItemContext;
import org.robobinding.itempresentationmodel.ItemPresentationModel;

/**
 * Item Presentation Model for item within a side menu
 */
public class SideMenuItemPresentationModel extends BasePresentationModel implements ItemPresentationModel<SideMenuItem>{

    public SideMenuItem sideMenuItem;

    public int getImageIcon() {
        return sideMenuItem.isStringIcon() ? 0 : sideMenuItem.getIcon();
    }

    public String getStringIcon() {
        return sideMenuItem.isStringIcon() ? getString(sideMenuItem.getIcon()) : "";
    }

    public String getTitle() {
        return getString(sideMenuItem.getName());
    }

    public boolean isImageIconVisible() {
        return !sideMenuItem.isStringIcon();
    }

    public boolean isStringIconVisible() {
        return sideMenuItem.isStringIcon();
    }

    @Override
    public void updateData(SideMenuItem sideMenuItem, ItemContext itemContext) {
        // Only the reference is kept and the ItemContext is ignored; nothing is recomputed,
        // because the getters read the item on each call.
        this.sideMenuItem = sideMenuItem;
    }
}
