/*
 * Item presentation model for one marker row in a bound list. The framework calls updateData to
 * point it at a MarkerItem, and from then on every getter reads that marker at call time, turning
 * coordinates and the list index into text. Until updateData has run, markerItem is null, so any
 * getter or itemSelected throws NullPointerException. MarkerItemPresentationModel$$IPM binds these
 * methods by name.
 */
package au.gov.welsarix.elvinor.locator.presentationmodel;

import au.gov.welsarix.elvinor.common.events.KeyPressedEvent;
import au.gov.welsarix.elvinor.locator.events.NavigationEvent;
import au.gov.welsarix.elvinor.locator.views.MarkerItem;

import org.robobinding.itempresentationmodel.ItemContext;
import org.robobinding.itempresentationmodel.ItemPresentationModel;

public class MarkerItemPresentationModel implements ItemPresentationModel<MarkerItem> {

    private MarkerItem markerItem;

    @Override
    public void updateData(MarkerItem food, ItemContext itemContext) {
        // Replaces the marker, so one instance can serve successive rows; the ItemContext is not
        // kept.
        this.markerItem = food;
    }

    public String getTitle() {
        return markerItem.getTitle();
    }

    public String getDescription() {
        return markerItem.getOptions().e();
    }

    public String getLatitude() {
        return Double.toString(markerItem.getPosition().latitude);
    }

    public String getLongitude() {
        return Double.toString(markerItem.getPosition().longitude);
    }

    public String getServiceCategory() {
        return markerItem.getServiceCategory();
    }

    public boolean getShowServiceCategory() {
        return markerItem.getShowServiceCategory();
    }

    public String getAddress() {
        return markerItem.getAddress();
    }

    public String getOpenHours() {
        return markerItem.getOpenHours();
    }

    public boolean getShowOpenHours() {
        return markerItem.getShowOpenHours();
    }

    public String getDistance(){
        return markerItem.getDistance();
    }

    public void itemSelected() {
        new KeyPressedEvent(1).postSticky();
        // Posts a KeyPressedEvent built with 1 first, then a NavigationEvent with the marker's
        // current latitude and longitude.
        new NavigationEvent(markerItem.getPosition().latitude, markerItem.getPosition().longitude).postSticky();
    }

    public String getListIndex() {
        // Converts the int index to text for binding, e.g. 0 → "0".
        return Integer.toString(markerItem.getListIndex());
    }
}
