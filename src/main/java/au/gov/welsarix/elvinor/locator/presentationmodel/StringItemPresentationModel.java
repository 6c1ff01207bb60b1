/*
 * Holds one String list item for binding: the framework passes each item in through updateData,
 * and getValue returns it unchanged.
 */
package au.gov.welsarix.elvinor.locator.presentationmodel;

import org.robobinding.itempresentationmodel.ItemContext;
import org.robobinding.itempresentationmodel.ItemPresentationModel;

public class StringItemPresentationModel implements ItemPresentationModel<String> {

    private String item;

    @Override
    public void updateData(String food, ItemContext itemContext) {
        item = food;
    }

    public String getValue() {
        return item;
    }
}
