/*
 * Supplies the card for the add-payment "who" step and maps that step's validation errors onto the
 * presentation model. getChangeSets returns one "root" change set with a single addPaymentWho
 * card. Each build also closes any overlay shown by the parent INM model's choreographer, so the
 * step opens without that overlay on top.
 */
package au.gov.welsarix.elvinor.inm.choreographers;

import au.gov.welsarix.elvinor.common.views.cardview.Card;
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet;
import au.gov.welsarix.elvinor.inm.events.ValidationErrorEvent;
import au.gov.welsarix.elvinor.inm.model.EditWhoErrorCodes;
import au.gov.welsarix.elvinor.inm.presentationmodel.AddPaymentWhoPresentationModel;

import shared.core.lib.common.ui.LayoutIdConstants;
import app.shared.base.cards.flow.choreography.Choreographer;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.util.ArrayList;
import java.util.List;

public class AddPaymentWhoStateChoreographer implements Choreographer {
    public AddPaymentWhoPresentationModel presentationModel;
    public boolean active;

    @Override
    public List<ChangeSet> getChangeSets() {
        Logger.tag("AddPaymentWhoStateCho").debug("getChangeSets");
        final List<ChangeSet> changeSets = new ArrayList<>();

        changeSets.add(new ChangeSet("root", new ArrayList<Card>() {{
            add(new Card(LayoutIdConstants.addPaymentWho, LayoutIdConstants.addPaymentWho, presentationModel, 0, null));

        }}));

        // This happens on every build: when the parent model has a choreographer with an overlay
        // shown, the overlay is hidden before the change sets are returned, and a null
        // choreographer is skipped.
        if (presentationModel.getInmPresentationModel().getChoreographer() != null
                && presentationModel.getInmPresentationModel().getChoreographer().isOverlayShown()){
            presentationModel.getInmPresentationModel().getChoreographer().hideOverlay();
        }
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

    public AddPaymentWhoStateChoreographer(AddPaymentWhoPresentationModel presentationModel, boolean active) {
        this.presentationModel = presentationModel;
        this.active = active;
    }

    /**
     * Only the two customer reference number codes, mandatory and invalid, put the message on the
     * customer reference field; every other code is ignored.
     */
    public void handleValidationError(ValidationErrorEvent event) {
        EditWhoErrorCodes errorField = EditWhoErrorCodes.fromCode(event.getErrorField());
        switch (errorField) {
            case MandatoryCustRefNum:
            case InvalidCustRefNum:
                presentationModel.setCustomerReferenceError(event.getErrorMessage());
                break;
            default:
                break;
        }
    }
}
