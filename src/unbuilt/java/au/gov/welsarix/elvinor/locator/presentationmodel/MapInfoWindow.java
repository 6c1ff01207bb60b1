/*
 * Presentation model for a map marker's info window, read by MapInfoWindow$$PM through its
 * getters. Each getter reads the MarkerItem given to the constructor at the moment it is called
 * and turns the coordinates into text. itemSelected posts two events.
 */
package au.gov.welsarix.elvinor.locator.presentationmodel;

import au.gov.welsarix.elvinor.common.events.KeyPressedEvent;
import au.gov.welsarix.elvinor.locator.events.NavigationEvent;
import au.gov.welsarix.elvinor.locator.views.MarkerItem;

import org.robobinding.annotation.PresentationModel;

@PresentationModel
public class MapInfoWindow {

    private MarkerItem markerItem;

    public MapInfoWindow(MarkerItem markerItem) {
        this.markerItem = markerItem;
    }

    public String getTitle() {
        return markerItem.getTitle();
    }

    public String getDescription() {
        return markerItem.getOptions().e();
    }

    public String getLatitude() {
        // Double.toString gives text such as -37.8136 → "-37.8136", or scientific notation for
        // very small magnitudes.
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
        // Posts a KeyPressedEvent built with 1, then a NavigationEvent carrying the marker's
        // current latitude and longitude, in that order.
        new KeyPressedEvent(1).postSticky();
        new NavigationEvent(markerItem.getPosition().latitude, markerItem.getPosition().longitude).postSticky();
    }
}
