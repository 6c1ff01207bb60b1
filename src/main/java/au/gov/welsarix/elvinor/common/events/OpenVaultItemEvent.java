/*
 * Event carrying one VaultItem by reference, so any changes made to the item by the sender or a
 * receiver are seen by both.
 */
package au.gov.welsarix.elvinor.common.events;

import au.gov.welsarix.elvinor.common.database.vault.model.VaultItem;

public class OpenVaultItemEvent extends Event {
    public VaultItem vaultItem;

    public OpenVaultItemEvent(VaultItem vaultItem) {
        this.vaultItem = vaultItem;
    }

    public VaultItem getVaultItem() {
        return vaultItem;
    }
}
