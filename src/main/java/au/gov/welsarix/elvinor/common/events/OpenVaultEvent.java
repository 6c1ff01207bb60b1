/*
 * Event carrying a VaultDBHelper.Type picked by the sender, stored as given and read through the
 * field or the getter.
 */
package au.gov.welsarix.elvinor.common.events;

import au.gov.welsarix.elvinor.common.database.vault.db.VaultDBHelper;

public class OpenVaultEvent extends Event{
    public VaultDBHelper.Type type;

    public OpenVaultEvent(VaultDBHelper.Type type) {
        this.type = type;
    }

    public VaultDBHelper.Type getType() {
        return type;
    }
}
