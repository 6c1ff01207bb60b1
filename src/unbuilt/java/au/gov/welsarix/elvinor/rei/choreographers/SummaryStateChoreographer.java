/*
 * Lays out the summary screen as named change sets of cards. These are a row of person cards
 * (customer, optional partner, optional receipt), the name and activity summary inside each person
 * card, and, when a receipt is included, a title, action buttons and one card per receipt message
 * with divider lines between them. getChangeSets lists four overlay change sets with no cards,
 * then calls addSummaryCards with includeReceipt false. Three post listeners act on views once
 * posted: one animates name text, one sets card backgrounds, and one sizes and scrolls to the last
 * receipt message in the end state.
 */
package au.gov.welsarix.elvinor.rei.choreographers;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import au.gov.welsarix.elvinor.common.views.cardview.Card;
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet;
import au.gov.welsarix.elvinor.common.views.cardview.OnPostListener;
import au.gov.welsarix.elvinor.rei.model.State;
import au.gov.welsarix.elvinor.rei.presentationmodel.REIPresentationModel;
import au.gov.welsarix.elvinor.rei.presentationmodel.ReceiptMessagePresentationModel;
import au.gov.welsarix.elvinor.rei.presentationmodel.ReceiptPresentationModel;

import h.a.a.d.g0.ColorResources;
import h.a.a.d.g0.DimenResources;
import h.a.a.d.g0.LayoutIds;
import h.a.a.d.g0.NavigationIds;
import h.a.a.d.g0.o.Choreographer;
import h.a.a.d.j.j.FontScaler;

import java.util.ArrayList;
import java.util.List;

import org.mozilla.javascript.NativeObject;

public class SummaryStateChoreographer implements Choreographer {

    /**
     * Animates the posted view's text size linearly over 200 ms, from its current size to the
     * largeFont dimension. Both ends are converted from pixels to sp because the "textSize"
     * property setter takes sp. The view must be a TextView or the cast throws ClassCastException.
     */
    public final transient OnPostListener textSizeListener = new OnPostListener() {
        @Override
        public void onPost(View view) {
            FontScaler fontScaler = FontScaler.getInstance();
            Context context = view.getContext();
            Resources resources = view.getResources();
            final TextView textView = (TextView) view;
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(
                    textView,
                    "textSize",
                    fontScaler.pxToSp(context, textView.getTextSize()),
                    fontScaler.pxToSp(context, resources.getDimensionPixelSize(DimenResources.largeFont))
            ).setDuration(200);
            objectAnimator.setInterpolator(new LinearInterpolator());
            objectAnimator.start();
        }

    };
    /**
     * Attached only to the last receipt message in the end state. It grows the message's parent
     * container to at least the visible height of the enclosing ScrollView, then scrolls after 500
     * ms. It does nothing if no ScrollView encloses the view.
     */
    public final transient OnPostListener scrollListener = new OnPostListener() {
        @Override
        public void onPost(View view) {
            final ScrollView scrollView = findScrollView(view);
            if (scrollView == null) return;

            final View container = (View) view.getParent();
            ViewGroup.LayoutParams params = container.getLayoutParams();

            // The container must sit in a LinearLayout; any other LayoutParams type makes this
            // cast throw ClassCastException.
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) params;
            final Rect bounds = new Rect();
            scrollView.getDrawingRect(bounds); // to populate relevant fields

            final int parentHeight = container.getMeasuredHeight();
            // For example, a container measured at 300 px inside an 800 px tall scroll view is set
            // to 800 px, while a 900 px container keeps 900 px.
            linearLayoutParams.height = Math.max(parentHeight, bounds.height());
            container.setLayoutParams(linearLayoutParams);

            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Compares against the container height measured before the resize. With 800
                    // against 300 it scrolls fully to the bottom; otherwise it scrolls down by the
                    // top offset of the container's own parent.
                    if (bounds.height() > parentHeight) {
                        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    } else {
                        scrollView.scrollBy(0, ((View) container.getParent()).getTop());
                    }
                }
            }, 500);
        }

        // Walks up the parent chain recursively and returns the nearest ScrollView ancestor. It
        // returns null once a parent is not a View, such as at the view root.
        public final ScrollView findScrollView(View view) {
            View parent = view.getParent() instanceof View ? (View) view.getParent() : null;
            if (parent == null) return null;
            if (parent instanceof ScrollView) {
                return (ScrollView) parent;
            } else {
                return findScrollView(parent);
            }
        }

    };
    public final transient OnPostListener backgroundListener = new OnPostListener() {
        @Override
        public void onPost(View view) {
            // Applied to each card in the "viewSummary" row.
            view.setBackgroundResource(ColorResources.black_27);
        }
    };
    public REIPresentationModel presentationModel;

    public SummaryStateChoreographer(REIPresentationModel presentationModel) {
        this.presentationModel = presentationModel;
    }

    @Override
    public int getNavigationXml() {
        return NavigationIds.rei_navigation_done_calendar;
    }

    @Override
    public boolean isNavigationVisible() {
        return true;
    }

    /**
     * Appends the summary change sets to list in this order: viewSummary, customerCard,
     * partnerCard only when the partner is reportable, an empty receiptCard, and, when
     * includeReceipt is true, the populated receiptCard from addReceiptCards.
     */
    public void addSummaryCards(List<ChangeSet> list, final boolean includeReceipt) {
        final boolean partnerReportable = presentationModel.isPartnerReportable();
        final ReceiptPresentationModel receipt = presentationModel.getReceipt();

        list.add(new ChangeSet("viewSummary", new ArrayList<Card>() {{
            add(new Card(LayoutIds.rei_customer_card, LayoutIds.rei_customer_card, presentationModel.getCustomer(), 0, backgroundListener));

            // Positions continue after the customer card at 0. With a reportable partner and a
            // receipt, the partner gets 1 and the receipt 2; without a partner the receipt gets 1.
            int cardPosition = 1;
            if (partnerReportable) {
                add(new Card(LayoutIds.rei_partner_card, LayoutIds.rei_partner_card,
                        presentationModel.getPartner(), cardPosition++, backgroundListener));
            }

            if (includeReceipt) {
                add(new Card(LayoutIds.rei_receipt_card, LayoutIds.rei_receipt_card, receipt, cardPosition, backgroundListener));
            }
        }}));

        // Clears the customer's activity summary text before the customer's cards are listed.
        presentationModel.getCustomer().setActivitySummaryText("");
        list.add(new ChangeSet("customerCard", new ArrayList<Card>() {{
            add(new Card(LayoutIds.rei_person_name, LayoutIds.rei_person_name, presentationModel.getCustomer(), 0, textSizeListener));
            add(new Card(LayoutIds.rei_activity_summary_text, LayoutIds.rei_activity_summary_text, presentationModel.getCustomer(), 1, null));
        }}));

        if (partnerReportable) {
            list.add(new ChangeSet("partnerCard", new ArrayList<Card>() {{
                add(new Card(LayoutIds.rei_person_name, LayoutIds.rei_person_name, presentationModel.getPartner(), 0, textSizeListener));
                add(new Card(LayoutIds.rei_activity_summary_text, LayoutIds.rei_activity_summary_text, presentationModel.getPartner(), 1, null));
            }}));
        }

        // Always added with no cards, so a receiptCard change set exists even when no receipt is
        // included or the receipt has no messages.
        list.add(new ChangeSet("receiptCard", new ArrayList<>()));

        if (includeReceipt) {
            addReceiptCards(list, receipt);
        }
    }

    @Override
    public List<ChangeSet> getChangeSets() {
        final List<ChangeSet> list = new ArrayList<>();

        // These four change sets are listed with no cards, ahead of the summary sets.
        list.add(new ChangeSet("overlay", new ArrayList<>()));
        list.add(new ChangeSet("overlayWithNavigation", new ArrayList<>()));
        list.add(new ChangeSet("roadblockOverlay", new ArrayList<>()));
        list.add(new ChangeSet("overlayParallaxCard", new ArrayList<>()));

        // Passing false leaves out the receipt card in the summary row and all receipt message
        // cards.
        addSummaryCards(list, false);

        return list;
    }

    /**
     * Builds the populated receiptCard change set. It returns without adding anything when the
     * receipt has no messages, so a receipt title is never listed alone.
     */
    public final void addReceiptCards(List<ChangeSet> list, final ReceiptPresentationModel model) {

        // Each element is cast to a Rhino NativeObject below, so the list must hold only such
        // objects.
        final List messages = model.getMessages();

        final int count = model.getMessages().size();
        if (count < 1) {
            return;
        }


        list.add(new ChangeSet("receiptCard", new ArrayList<Card>() {{
            int position = 0;

            add(new Card(LayoutIds.rei_receipt_title, LayoutIds.rei_receipt_title, model, position++, null));

            boolean endState = presentationModel.getState() == State.REIEndState;

            // The ceased-employment and update-employment-status buttons exclude each other. The
            // update button is added only when the ceased-employment question is not asked.
            if (model.askIfEmploymentCeasedOnReceipt()) {
                add(new Card(LayoutIds.rei_receipt_ceased_employment_button, LayoutIds.rei_receipt_ceased_employment_button, model, position++, null));
            }

            if (!model.askIfEmploymentCeasedOnReceipt() && model.showUpdateEmploymentStatusButton()) {
                add(new Card(LayoutIds.rei_receipt_update_employment_status_button, LayoutIds.rei_receipt_update_employment_status_button, model, position++, null));
            }

            if (model.showLinkToFIEOnReceipt()) {
                add(new Card(LayoutIds.rei_receipt_update_falimy_income_button, LayoutIds.rei_receipt_update_falimy_income_button, model, position++, null));
            }

            // Each message card gets the id "receiptCard" plus its index and a layout chosen by
            // whether it has a second details line. A divider follows every message except the
            // last. For example, with two messages after the title alone: message 0 at position 1,
            // divider at 2, message 1 at 3.
            for (int i = 0; i < count; i++) {
                boolean lastMessage = (i == count - 1);
                String id = "receiptCard" + i;
                NativeObject data = (NativeObject) messages.get(i);
                ReceiptMessagePresentationModel messageModel = new ReceiptMessagePresentationModel(data, id);
                int layoutId = selectMessageLayout(messageModel);
                // Taken before position is incremented for the message, so it equals the position
                // the divider below receives.
                int heightPosition = position + 1;
                OnPostListener listener = chooseReceiptListener(endState, lastMessage);
                add(new Card(id, layoutId, messageModel, position++, listener));

                if (!lastMessage) {
                    add(new Card(heightPosition, LayoutIds.list_view_divider_line_60_60, model, position++, null));
                }
            }

        }}));
    }

    /**
     * TextUtils.isEmpty treats null and an empty string alike, so a message with either uses the
     * single-line layout.
     */
    public final int selectMessageLayout(ReceiptMessagePresentationModel messageModel) {
        if (TextUtils.isEmpty(messageModel.getDetailsSecondLine())) {
            return LayoutIds.rei_receiptmessage;
        } else {
            return LayoutIds.rei_receipt_multiline_message;
        }
    }

    /**
     * Returns scrollListener only for the last message while the state is REIEndState; every other
     * message card gets no listener.
     */
    public final OnPostListener chooseReceiptListener(boolean endState, boolean isLastMessage) {
        if (!endState) return null;

        if (isLastMessage) {
            return scrollListener;
        }
        return null;
    }

}
