/*
 * Turns one LinkItem into display values for a list row. Resource ids become text through
 * getString, and the icon is split into a text form or a drawable form by the item's flag.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.contacts;

import au.gov.welsarix.elvinor.common.ResourceIds;
import au.gov.welsarix.elvinor.common.context.BasePresentationModel;
import au.gov.welsarix.elvinor.common.model.LinkItem;

import org.robobinding.itempresentationmodel.ItemContext;
import org.robobinding.itempresentationmodel.ItemPresentationModel;

public class LinkItemPresentationModel extends BasePresentationModel implements ItemPresentationModel<LinkItem> {

    /**
     * Null until updateData runs; every getter dereferences it, so reading before then throws
     * NullPointerException.
     */
    private LinkItem item;

    @Override
    public void updateData(LinkItem item, ItemContext itemContext) {
        this.item = item;
    }

    public boolean isStringIconVisible() {
        return item.isStringIcon();
    }

    public boolean isImageIconVisible() {
        return !item.isStringIcon();
    }

    public String getStringIcon() {
        // Example: a string-icon item yields its resolved icon text here and 0 from getImageIcon;
        // a drawable item yields "" here and its drawable id there.
        return item.isStringIcon() ? getString(item.getIcon()) : "";
    }

    public int getImageIcon() {
        return item.isStringIcon() ? 0 : item.getIcon();
    }

    public String getTitle() {
        return getString(item.getTitle());
    }

    public String getExternalLinkIcon() {
        return getString(ResourceIds.string.link_externalIcon);
    }
}
