/*
 * Shows a form for adding a carer organisation to the customer or the partner, and reports field
 * errors into it. buildChangeSets makes a new CarerAddOrganisationPresentationModel and puts the
 * keyboard-hiding change sets first. It then sends an empty card list for "overlay" and the form
 * card on "overlayWithNavigation". The form's postListener is the package-level PostDelayListener,
 * which waits 500 ms after the card is posted and then tries to show the keyboard. showError and
 * showStartDateError write into the model from the last buildChangeSets call, so they must run
 * after it.
 */
package au.gov.welsarix.elvinor.rei.choreographers;

import au.gov.welsarix.elvinor.common.views.cardview.Card;
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet;
import au.gov.welsarix.elvinor.common.views.cardview.OnPostListener;
import au.gov.welsarix.elvinor.rei.presentationmodel.CarerAddOrganisationPresentationModel;
import au.gov.welsarix.elvinor.rei.presentationmodel.REIPresentationModel;
import au.gov.welsarix.elvinor.rei.rhino.ReiJs;

import app.main.base.core.rei.LayoutIds;
import app.main.base.core.rei.NavigationIds;
import app.main.base.core.rei.choreography.Choreographer;

import java.util.ArrayList;
import java.util.List;

import org.mozilla.javascript.NativeObject;

public class AddCarerOrganisationChoreographer implements Choreographer {

    public final transient OnPostListener postListener = new PostDelayListener(this);
    public REIPresentationModel presentationModel;
    public CarerAddOrganisationPresentationModel carerOrganisationPresentationModel;

    public AddCarerOrganisationChoreographer(REIPresentationModel presentationModel) {
        this.presentationModel = presentationModel;
    }

    /**
     * A null error clears the message. Otherwise, when isRequired is set, the hint and a space go
     * in front, so hint "Start date" with error "is required" gives "Start date is required".
     */
    public void showError(String error, boolean isRequired) {
        if (error == null)
            carerOrganisationPresentationModel.setError(null);
        else
            carerOrganisationPresentationModel.setError((isRequired ? carerOrganisationPresentationModel.getHint() + " " : "") + error);
    }

    public void showStartDateError(String error) {
        carerOrganisationPresentationModel.setStartDateError(error);
    }

    @Override
    public boolean isNavigationVisible() {
        return true;
    }

    @Override
    public int getNavigationXml() {
        return NavigationIds.rei_navigation_cancel_done;
    }

    @Override
    public List<ChangeSet> buildChangeSets() {

        final List<ChangeSet> changeSets = new ArrayList<>();
        final ReiJs reiJs = (ReiJs)presentationModel.getReiJs();
        NativeObject person = presentationModel.isCustomer() ? reiJs.getCustomer() : reiJs.getPartner();

        carerOrganisationPresentationModel = new CarerAddOrganisationPresentationModel(reiJs, person, presentationModel);

        // Added before the overlay change sets, so these come first in the returned list.
        changeSets.addAll(presentationModel.hideKeyboardChangeSet());

        changeSets.add(new ChangeSet("overlay", new ArrayList<Card>()));
        changeSets.add(new ChangeSet("overlayWithNavigation",
                                     new ArrayList<Card>() {
                                         {
                                             int layout = LayoutIds.rei_carer_activity_add_organisation;
                                             add(new Card(layout, layout,
                                                          carerOrganisationPresentationModel, 0, postListener));
                                         }
                                     }));

        return changeSets;
    }
}
