/*
 * Supplies the card layout for the add-payment "what" step. getChangeSets always yields one "root"
 * change set that holds a single addPaymentWhat card bound to the given presentation model.
 * Validation errors are shown as sticky alert events rather than on the form itself.
 */
package au.gov.welsarix.elvinor.inm.choreographers;

import android.content.Context;

import au.gov.welsarix.elvinor.common.events.AlertEvent;
import au.gov.welsarix.elvinor.common.views.cardview.Card;
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet;
import au.gov.welsarix.elvinor.inm.events.ValidationErrorEvent;
import au.gov.welsarix.elvinor.inm.presentationmodel.AddPaymentWhatPresentationModel;

import shared.core.lib.common.ui.LayoutIdConstants;
import shared.core.lib.common.ui.StringResources;
import app.shared.base.cards.flow.choreography.Choreographer;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.util.ArrayList;
import java.util.List;

public class AddPaymentWhatStateChoreographer implements Choreographer {
    public AddPaymentWhatPresentationModel presentationModel;
    /**
     * Fixed at construction and returned unchanged by isShown.
     */
    public boolean active;
    public Context context;

    @Override
    public List<ChangeSet> getChangeSets() {
        Logger.tag("AddPaymentWhatStateCho").debug("getChangeSets");
        final List<ChangeSet> changeSets = new ArrayList<>();

        changeSets.add(new ChangeSet("root", new ArrayList<Card>() {{
            // Index 0 and no post listener; the same layout constant serves as both the card's
            // layout and its id.
            add(new Card(LayoutIdConstants.addPaymentWhat, LayoutIdConstants.addPaymentWhat, presentationModel, 0, null));

        }}));
        return changeSets;
    }

    @Override
    public boolean isShown() {
        return active;
    }

    @Override
    public int getScreenType() {
        return 0;
    }

    public AddPaymentWhatStateChoreographer(Context context, AddPaymentWhatPresentationModel presentationModel, boolean active) {
        this.context = context;
        this.presentationModel = presentationModel;
        this.active = active;
    }

    /**
     * Only the event's message is used; the context is needed just to resolve the label for the
     * alert button.
     */
    public void showValidationError(ValidationErrorEvent event) {
        new AlertEvent(null, event.getErrorMessage(), false, context.getString(StringResources.alertButton), false, null).postSticky();
    }
}
