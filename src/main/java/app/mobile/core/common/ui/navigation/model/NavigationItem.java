package app.mobile.core.common.ui.navigation.model;

/**
 * One {@code <item>} of a navigation XML resource; sizes are in pixels.
 */
public class NavigationItem
{
    public String icon;
    public String description;
    public boolean visible = true;
    public int backgroundResource;
    public int size;
    public int textSize;
    public int rotation;

    public String getIcon()
    {
        return icon;
    }

    public String getDescription()
    {
        return description;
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
