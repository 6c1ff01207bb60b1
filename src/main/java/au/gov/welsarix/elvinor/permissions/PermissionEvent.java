/*
 * Carries the outcome of a permission check or request, naming which permission group it concerns
 * and whether access was granted, as a postable event.
 */
package au.gov.welsarix.elvinor.permissions;

import au.gov.welsarix.elvinor.common.events.Event;

public class PermissionEvent extends Event
{
    private final PermissionsEnum permissionsEnum;
    private final boolean granted;

    public PermissionEvent(PermissionsEnum permissionsEnum, boolean granted)
    {
        this.permissionsEnum = permissionsEnum;
        this.granted = granted;
    }

    public PermissionsEnum getPermissionsEnum()
    {
        return permissionsEnum;
    }

    public boolean isGranted()
    {
        return granted;
    }
}
