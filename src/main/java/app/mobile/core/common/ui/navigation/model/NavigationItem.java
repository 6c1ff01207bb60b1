package app.mobile.core.common.ui.navigation.model;

import au.gov.welsarix.elvinor.common.model.navigation.Item;

/**
 * One {@code <item>} of a navigation XML resource; sizes are in pixels. The icon text is the
 * item's label, which the click handlers compare.
 */
public class NavigationItem extends Item
{
    /** The item's tag, which click handlers compare with string resources. */
    public String tag;
    public boolean visible = true;
    public int backgroundResource;
    public int size;
    public int textSize;
    public int rotation;
    /** Whether leaving through this item asks the user first. */
    public boolean requiresConfirmation;

    public boolean requiresConfirmation()
    {
        return requiresConfirmation;
    }

    public String getIcon()
    {
        return label;
    }

    /** The tag the pager gives the item's button: its label. */
    public String getTag()
    {
        return label;
    }

    /** The item's displayed text: its label. */
    public String getText()
    {
        return label;
    }

    public boolean isVisible()
    {
        return visible;
    }

    public int getBackgroundResource()
    {
        return backgroundResource;
    }

    public int getSize()
    {
        return size;
    }

    public int getTextSize()
    {
        return textSize;
    }

    public int getRotation()
    {
        return rotation;
    }
}
