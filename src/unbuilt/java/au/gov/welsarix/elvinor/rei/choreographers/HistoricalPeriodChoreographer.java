/*
 * Builds the summary and receipt cards for the historical period at the REI object's current
 * index, fetched by a JavaScript call each time getChangeSets runs. The receipt model supplies
 * both the summary card and a list of messages. A message count of zero, which includes a null
 * list, leaves the receipt list empty and drops the summary card's post listener. Navigation
 * always uses the no-confirm bar.
 */
package au.gov.welsarix.elvinor.rei.choreographers;

import android.text.TextUtils;
import android.view.View;

import au.gov.welsarix.elvinor.common.views.cardview.Card;
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet;
import au.gov.welsarix.elvinor.common.views.cardview.OnPostListener;
import au.gov.welsarix.elvinor.rei.presentationmodel.REIPresentationModel;
import au.gov.welsarix.elvinor.rei.presentationmodel.ReceiptMessagePresentationModel;
import au.gov.welsarix.elvinor.rei.presentationmodel.ReceiptPresentationModel;
import au.gov.welsarix.elvinor.rei.rhino.ReiJs;

import app.core.base.common.ui.ColorResources;
import app.core.base.common.ui.LayoutIds;
import app.core.base.common.ui.NavigationIds;
import app.core.base.common.ui.choreography.Choreographer;

import java.util.ArrayList;
import java.util.List;

import org.mozilla.javascript.NativeObject;

public class HistoricalPeriodChoreographer implements Choreographer {
    private REIPresentationModel presentationModel;

    public HistoricalPeriodChoreographer(final REIPresentationModel presentationModel) {
        this.presentationModel = presentationModel;
    }

    // id of the next summary card, increased on each use
    private static int nextCardId = 88;

    /**
     * Attached to the summary card only when the period has at least one message.
     */
    private transient final OnPostListener postListener = new OnPostListener() {
        @Override
        public void onPost(final View view) {
            view.setBackgroundResource(ColorResources.black_27);
        }
    };

    @Override
    public boolean isNavigationVisible() {
        return true;
    }

    @Override
    public int getNavigationXml() {
        return NavigationIds.rei_navigation_noconfirm;
    }


    @Override public List<ChangeSet> getChangeSets() {
        final List<ChangeSet> changeSets = new ArrayList<>();

        ReiJs js = (ReiJs) presentationModel.getReiJs();


        final NativeObject historicalPeriodObject = (NativeObject) js.callFunction(js.getReiObject(), "getHistoricalPeriodAtCurrentIndex");
        final ReceiptPresentationModel model = new ReceiptPresentationModel(presentationModel, historicalPeriodObject);
        List<NativeObject> receiptMessages = model.getMessages();
        final List<NativeObject> messages = receiptMessages;

        // A null message list is counted as zero messages.
        int messageCount = 0;
        if(messages != null) {
            messageCount = messages.size();
        }
        final int size = messageCount;

        changeSets.add(new ChangeSet("viewSummary", new ArrayList<Card>() {{
            // Taking a fresh id here gives the summary card a new id on every call.
            final Card card = new Card(nextCardId++, LayoutIds.rei_receipt_card, model, 0, size > 0 ? postListener : null);
            add(card);
        }}));

        changeSets.add(new ChangeSet("receiptCard", new ArrayList()));

        changeSets.add(new ChangeSet("receiptCard", new ArrayList<Card>() {{
            final String receiptCardId = "receiptCard";
            // The title comes at 0, and after it the messages and the dividers between them share
            // the running count. With two messages the cards are title 0, receiptCard0 at 1,
            // divider 2 and receiptCard1 at 3, with no divider after the last.
            if (size > 0) {
                int count = 0;
                add(new Card(count, LayoutIds.rei_receipt_title, model, 0, null));
                count++;
                for (int index = 0; index < size; index++) {
                    String cardId = receiptCardId + index;
                    NativeObject message = messages.get(index);
                    ReceiptMessagePresentationModel messageModel = new ReceiptMessagePresentationModel(message, cardId);
                    // A message whose second details line is empty uses the single-line layout;
                    // any other message uses the multiline layout.
                    add(new Card(cardId, TextUtils.isEmpty(messageModel.getDetailsSecondLine()) ? LayoutIds.rei_receiptmessage : LayoutIds.rei_receipt_multiline_message, messageModel, count, null));
                    count++;

                    if (index < size - 1) {
                        add(new Card(count, LayoutIds.list_view_divider_line_60_60, model, count, null));
                        count++;
                    }
                }
            }
        }}));

        return changeSets;
    }
}
