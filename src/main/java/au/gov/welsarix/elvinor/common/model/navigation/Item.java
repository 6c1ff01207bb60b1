/*
 * Holds the display state of one navigation menu entry: its id, label, description, selection and
 * enabled state, badge count, and padding in pixels. The constructor reads the default padding
 * from application resources, so an Item can only be built once DHSApplication.getInstance()
 * returns an application. Setters can replace that padding afterwards. toString returns the label,
 * so converting an item to a string shows its label, or null when no label is set.
 */
package au.gov.welsarix.elvinor.common.model.navigation;

import android.app.Application;

import au.gov.welsarix.elvinor.common.context.DHSApplication;

import app.core.common.support.res.Dimens;

public class Item {
    public int menuId;
    public String label;

    public boolean selected;
    /**
     * New entries start enabled and unselected, with a badge count of 0.
     */
    public boolean enabled = true;
    public int badgeCount;
    public String description;

    public int horizontalPadding;
    public int verticalPadding;

    public Item(){

        final Application application = DHSApplication.getInstance();
        // getDimensionPixelSize turns the dimension into whole pixels for the current screen
        // density, so the stored padding is already in pixels.
        horizontalPadding = application.getResources().getDimensionPixelSize(Dimens.DP_14);
        verticalPadding = application.getResources().getDimensionPixelSize(Dimens.DP_12);
    }

    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setSelected(boolean selected){
        this.selected = selected;
    }

    public boolean isSelected(){
        return this.selected;
    }

    public void setEnabled(boolean enabled){
        this.enabled = enabled;
    }

    public boolean isEnabled(){
        return this.enabled;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setVerticalPadding(int verticalPadding) {
        this.verticalPadding = verticalPadding;
    }

    public int getVerticalPadding() {
        return this.verticalPadding;
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    public int getHorizontalPadding() {
        return this.horizontalPadding;
    }

    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }

    public int getBadgeCount() {
        return this.badgeCount;
    }

    @Override
    public String toString() {
        return label;
    }
}
