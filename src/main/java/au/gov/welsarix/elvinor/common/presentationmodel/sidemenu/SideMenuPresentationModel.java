/*
 * Holds the side menu's state for a session: a fixed catalogue of eleven entries, a set of name
 * resource ids to hide, and the list actually shown. getInstance fetches the one copy kept in the
 * application's session store and, when it has to create one, hides timesheet and calculator.
 * setFilterItems recomputes the visible list from the catalogue. onSideMenuItemClicked maps a row
 * position in that visible list back to an entry and posts the entry's id as a sticky event.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.sidemenu;

import android.view.View;

import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.common.events.sidemenu.SideMenuClickEvent;
import au.gov.welsarix.elvinor.common.model.SideMenuItem;

import app.lib.core.common.resources.DrawableResources;
import app.lib.core.common.resources.StringResources;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.robobinding.annotation.ItemPresentationModel;
import org.robobinding.annotation.PresentationModel;
import org.robobinding.widget.adapterview.ItemClickEvent;

@PresentationModel
public class SideMenuPresentationModel implements Serializable {

    /**
     * The catalogue in display order; the last argument numbers entries 0 to 10 by catalogue
     * position, so an entry keeps its id when filtering shifts rows. Only the vault entry uses a
     * drawable resource and false as the second argument.
     */
    public final List<SideMenuItem> SIDE_MENU_ITEMS = new ArrayList<SideMenuItem>(){{
        add(new SideMenuItem(StringResources.sm_homeIcon, true, StringResources.home, 0));
        add(new SideMenuItem(DrawableResources.ic_vault, false, StringResources.vault, 1));
        add(new SideMenuItem(StringResources.sm_digitalWalletIcon, true, StringResources.digitalWallet, 2));
        add(new SideMenuItem(StringResources.sm_timesheetIcon, true, StringResources.timesheet, 3));
        add(new SideMenuItem(StringResources.sm_calculatorIcon, true, StringResources.calculator, 4));
        add(new SideMenuItem(StringResources.sm_uploadIcon, true, StringResources.uploadDocument, 5));
        add(new SideMenuItem(StringResources.sm_historyIcon, true, StringResources.history, 6));
        add(new SideMenuItem(StringResources.sm_locatorIcon, true, StringResources.locator, 7));
        add(new SideMenuItem(StringResources.sm_linksIcon, true, StringResources.links, 8));
        add(new SideMenuItem(StringResources.sm_privacyIcon, true, StringResources.privacy, 9));
        add(new SideMenuItem(StringResources.sm_termsAndConditionsIcon, true, StringResources.termsAndConditions, 10));
    }
    };

    public HashSet<Integer> filterItems = new HashSet<>();
    /**
     * Starts empty and is filled only by setFilterItems, which getInstance calls once when it
     * creates the model.
     */
    public List<SideMenuItem> sideMenuItems = new ArrayList<>();

    public static SideMenuPresentationModel getInstance() {
        DHSApplication app = DHSApplication.getInstance();
        SideMenuPresentationModel sideMenuPresentationModel = (SideMenuPresentationModel) app.getSessionObject("SideMenuPresentationModel");

        if (sideMenuPresentationModel == null) {
            sideMenuPresentationModel = new SideMenuPresentationModel();
            // Stored before the filter is applied; the same object is then updated, so the session
            // copy also has the filtered list.
            app.putSessionObject("SideMenuPresentationModel", sideMenuPresentationModel);
            sideMenuPresentationModel.setFilterItems(new HashSet<Integer>(){{
                add(StringResources.timesheet);
                add(StringResources.calculator);
            }});
        }

        return sideMenuPresentationModel;
    }

    public HashSet<Integer> getFilterItems() {
        return filterItems;
    }

    @ItemPresentationModel(SideMenuItemPresentationModel.class)
    public List<SideMenuItem> getSideMenuItems() {
        return sideMenuItems;
    }

    public void onSideMenuItemClicked(ItemClickEvent event) {
        final View view = event.getView();
        final int position = event.getPosition();
        // The position indexes the filtered list, not the catalogue: with the default filter,
        // position 3 is the upload entry, whose id is 5.
        SideMenuItem item = sideMenuItems.get(position);
        new SideMenuClickEvent(view, position, item.getId()).postSticky();
    }

    public void setFilterItems(HashSet<Integer> filterItems) {
        // The incoming set is copied, not kept, and null acts as an empty filter, so the whole
        // catalogue is shown.
        this.filterItems.clear();
        if (filterItems != null) {
            this.filterItems.addAll(filterItems);
        }
        List<SideMenuItem> displayItems = new ArrayList<>();
        if (this.filterItems.isEmpty()) {
            displayItems.addAll(SIDE_MENU_ITEMS);
        } else {

            Iterator<SideMenuItem> sideMenuItemIterator = SIDE_MENU_ITEMS.iterator();
            while (sideMenuItemIterator.hasNext()) {
                SideMenuItem item = sideMenuItemIterator.next();
                // Filter values are compared with each entry's name resource id, so hiding an
                // entry needs the same StringResources constant used as its name. Catalogue order
                // is kept, and the default filter leaves nine of the eleven entries.
                if (!this.filterItems.contains(new Integer(item.getName()))) {
                    displayItems.add(item);
                }
            }
        }
        setSideMenuItems(displayItems);
    }

    public void setSideMenuItems(List<SideMenuItem> sideMenuItems) {
        // Stores the given list itself, without copying.
        this.sideMenuItems = sideMenuItems;
    }

}
