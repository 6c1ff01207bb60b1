package app.mobile.core.common.ui.navigation.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A navigation XML resource as parsed by NavigationManager: its groups in document order, one
 * pager page per group.
 */
public class NavigationConfig
{
    private final List<NavigationGroup> groups = new ArrayList<>();

    public List<NavigationGroup> getGroups()
    {
        return groups;
    }
}
