/*
 * Supplies the organisation search screen card and sorts its validation errors by kind.
 * Search-term errors (a missing or invalid name, ABN or CRN, or a name that is too short) are
 * shown on the search field through the presentation model. Errors about the results (too many,
 * none, or unknown) are posted as a sticky alert carrying the message and the alert button label.
 * Each build of the change sets also hides any overlay that the parent INM choreographer is
 * showing.
 */
package au.gov.welsarix.elvinor.inm.choreographers;

import android.content.Context;

import au.gov.welsarix.elvinor.common.events.AlertEvent;
import au.gov.welsarix.elvinor.common.views.cardview.Card;
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet;
import au.gov.welsarix.elvinor.inm.events.ValidationErrorEvent;
import au.gov.welsarix.elvinor.inm.model.OrgSearchErrorCodes;
import au.gov.welsarix.elvinor.inm.presentationmodel.AddPaymentWhoPresentationModel;

import shared.core.lib.common.ui.LayoutIdConstants;
import shared.core.lib.common.ui.ResourceIds;
import shared.core.lib.common.ui.StringResources;
import app.shared.base.cards.flow.choreography.Choreographer;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.util.ArrayList;
import java.util.List;

public class OrgSearchStateChoreographer implements Choreographer {
    /**
     * Used only to resolve the alert button label in handleValidationError.
     */
    public Context context;
    public AddPaymentWhoPresentationModel presentationModel;
    public boolean active;

    @Override
    public List<ChangeSet> getChangeSets() {
        Logger.tag("OrgSearchStateCho").debug("getChangeSets");
        final List<ChangeSet> changeSets = new ArrayList<>();
        changeSets.add(new ChangeSet("root", new ArrayList<Card>() {{
            // Unlike the other step cards, this one uses a separate id constant, orgSearchId, and
            // index 1.
            add(new Card(LayoutIdConstants.orgSearch, LayoutIdConstants.orgSearchId , presentationModel, 1, null));
        }}));

        // A null choreographer, or one with no overlay shown, is left alone.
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
        return ResourceIds.orgSearch;
    }

    public OrgSearchStateChoreographer(Context context, AddPaymentWhoPresentationModel presentationModel, boolean active) {
        this.context = context;
        this.presentationModel = presentationModel;
        this.active = active;
    }

    /**
     * Any code outside the ten listed cases falls to default and is dropped without any feedback
     * to the user.
     */
    public void handleValidationError(ValidationErrorEvent event) {
        OrgSearchErrorCodes errorField = OrgSearchErrorCodes.fromCode(event.getErrorField());
        switch (errorField) {
            case MandatoryName:
            case MandatoryABN:
            case MandatoryCRN:
            case invalidABN:
            case invalidCRN:
            case invalidName:
            case tooShortName:
                presentationModel.setSearchTermError(event.getErrorMessage());
                break;
            case tooManyResults:
            case noResults:
            case unknownError:
                new AlertEvent(null,
                        event.getErrorMessage(),
                        false,
                        context.getString(StringResources.alertButton),
                        false,
                        null).postSticky();
                break;
            default:
                break;
        }
    }
}
