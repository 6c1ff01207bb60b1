package app.mobile.core.common.ui.navigation.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One {@code <group>} of a navigation XML resource: its items in document order.
 */
public class NavigationGroup
{
    private final List<NavigationItem> items = new ArrayList<>();

    public List<NavigationItem> getItems()
    {
        return items;
    }
}
