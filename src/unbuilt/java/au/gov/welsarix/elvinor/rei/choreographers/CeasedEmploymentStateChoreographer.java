/*
 * Builds the card layout for the ceased-employment roadblock screen. getChangeSets creates a fresh
 * roadblock model from the shared REI presentation model. It then emits one change set holding the
 * roadblock card and another listing each ceased employer between divider lines. The roadblock
 * card carries a listener that binds its posted view to this choreographer's binder, and
 * navigation always shows the back/done bar.
 */
package au.gov.welsarix.elvinor.rei.choreographers;

import android.view.View;

import au.gov.welsarix.elvinor.common.views.cardview.Card;
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet;
import au.gov.welsarix.elvinor.common.views.cardview.OnPostListener;
import au.gov.welsarix.elvinor.rei.presentationmodel.CeasedEmployerPresentationModel;
import au.gov.welsarix.elvinor.rei.presentationmodel.REIPresentationModel;
import au.gov.welsarix.elvinor.rei.presentationmodel.RoadblockCeasedEmploymentPresentationModel;

import app.core.base.common.ui.LayoutIds;
import app.core.base.common.ui.NavigationIds;
import app.core.base.common.ui.ViewBinder2;
import app.core.base.common.ui.choreography.Choreographer;

import java.util.ArrayList;
import java.util.List;

public class CeasedEmploymentStateChoreographer implements Choreographer {
    /**
     * Holds the roadblock view posted most recently; transient, so Java serialization skips it.
     */
    private transient final ViewBinder2 cardBinder = new ViewBinder2();

    private RoadblockCeasedEmploymentPresentationModel roadblockModel;
    private REIPresentationModel presentationModel;

    public CeasedEmploymentStateChoreographer(final REIPresentationModel presentationModel) {
        this.presentationModel = presentationModel;
    }

    /**
     * Runs when the roadblock card's view is posted; binding comes first so that update acts on
     * the view just posted.
     */
    private transient final OnPostListener postListener = new OnPostListener() {
        @Override
        public void onPost(final View view) {
            cardBinder.bind(view);
            cardBinder.update();
        }
    };

    @Override
    public boolean isNavigationVisible() {
        return true;
    }

    @Override
    public int getNavigationXml() {
        return NavigationIds.rei_navigation_back_done;
    }

    private List<ChangeSet> createChangeSets() {
        List<ChangeSet> changeSets = new ArrayList<>();
        // Replaced on every call, and it must be assigned before the next change set is built,
        // because that list's initializer reads the employers from it.
        roadblockModel = new RoadblockCeasedEmploymentPresentationModel(presentationModel);
        changeSets.add(new ChangeSet("roadblockOverlay", new ArrayList<Card>() {{
            add(new Card(LayoutIds.rei_roadblock_ceased_employment, LayoutIds.rei_roadblock_ceased_employment, roadblockModel, 0, postListener));
        }}));


        changeSets.add(new ChangeSet("ceasedEmployersCard", new ArrayList<Card>() {{
            List<String> employers = roadblockModel.getEmployers();
            int size = employers.size();
            int count = 0;
            add(new Card(count, LayoutIds.rei_list_view_divider_full_line, presentationModel, count, null));
            for (int index = 0; index < size; index++) {
                String cardId = "ceasedEmployer" + index;
                CeasedEmployerPresentationModel ceasedEmployerModel = new CeasedEmployerPresentationModel(
                        index, employers.get(index), presentationModel);
                count++;
                add(new Card(cardId, LayoutIds.rei_ceased_employer_card, ceasedEmployerModel, count, null));
                // Short dividers go only between employers, never after the last one.
                if (index < size - 1) {
                    count++;
                    add(new Card(count, LayoutIds.list_view_divider_line_80, presentationModel, count, null));
                }
            }
            count++;
            add((new Card(count, LayoutIds.rei_list_view_divider_full_line, presentationModel, count, null))); // bottom line
        }}));
        return changeSets;
    }

    @Override
    public List<ChangeSet> getChangeSets() {
        return createChangeSets();
    }
}
