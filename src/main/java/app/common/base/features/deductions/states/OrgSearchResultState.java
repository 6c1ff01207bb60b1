package app.common.base.features.deductions.states;

import java.util.ArrayList;

import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.NativeObject;

import app.ddn.fragments.OrganisationSearchDialog;
import au.gov.welsarix.elvinor.ddn.activities.DeductionsMainActivity;
import au.gov.welsarix.elvinor.ddn.events.DdnStateEvent;
import au.gov.welsarix.elvinor.ddn.presentationmodel.stickylist.OrganisationPresentationModel;
import au.gov.welsarix.elvinor.ddn.ui.OpenDialogResult;
import au.gov.welsarix.elvinor.expressplus.services.ddn.model.OrganisationModel;

public class OrgSearchResultState extends UiState {

    @Override
    public String getFragmentName() {
        return "orgSearchResultFragment";
    }

    @Override
    public int getOrder() {
        return 65;
    }

    @Override
    public boolean isDialog() {
        return true;
    }

    /** The search's results, one of which is picked (its CRN goes to the script). */
    @Override
    public OpenDialogResult openDialog(DeductionsMainActivity activity, DdnStateEvent previousStateEvent) {
        ArrayList<OrganisationPresentationModel> results = new ArrayList<>();
        for (Object each : (NativeArray) activity.getUserContext().getOrganisationSearchResults()) {
            results.add(new OrganisationPresentationModel(new OrganisationModel((NativeObject) each)));
        }
        return OpenDialogResult.withDialog(OrganisationSearchDialog.newInstance("didSelectOrganisationSearchResult", false, results));
    }

    @Override
    public String getParentFragmentName() {
        return "orgSearchFragment";
    }
}
