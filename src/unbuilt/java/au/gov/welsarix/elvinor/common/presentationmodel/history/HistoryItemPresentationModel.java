/*
 * Acts as the per-row model for a receipt history list. updateData records the row position and
 * wraps the receipt in a new HistoryItemPM, and the getters then build a card for that item and
 * pick an alternating row background.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.history;

import au.gov.welsarix.elvinor.common.model.Receipt;
import au.gov.welsarix.elvinor.common.views.cardview.Card;
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet;

import au.gov.welsarix.elvinor.common.context.BasePresentationModel;
import app.core.shared.common.res.color;
import app.core.shared.common.res.layout;

import java.util.ArrayList;
import java.util.List;

import org.robobinding.itempresentationmodel.ItemContext;
import org.robobinding.itempresentationmodel.ItemPresentationModel;

public class HistoryItemPresentationModel extends BasePresentationModel implements ItemPresentationModel<Receipt> {

    public int position;
    public HistoryItemPM itemPM;

    @Override
    public void updateData(Receipt data, ItemContext itemContext) {
        position = itemContext.getPosition();
        itemPM = new HistoryItemPM(data, position, false);
    }

    public List<ChangeSet> getChangeSet() {
        ArrayList<ChangeSet> changeSets = new ArrayList<ChangeSet>();
        List<Card> cards = new ArrayList<Card>();
        // The card key includes the position, so row 3 gets "History3".
        cards.add(new Card("History" + position, layout.view_history_item, itemPM, 0, null));
        changeSets.add(new ChangeSet(cards));
        return changeSets;
    }

    public int getBackgroundColor() {
        // Position 0 gives dark_opaque, position 1 gives transparent, and the colors alternate
        // down the list.
        return position % 2 == 0 ? color.dark_opaque : android.R.color.transparent;
    }
}
