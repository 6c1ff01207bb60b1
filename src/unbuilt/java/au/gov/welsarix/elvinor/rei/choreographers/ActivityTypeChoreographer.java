/*
 * Builds a screen that lists every CarerActivityType for the customer or the partner, as chosen by
 * presentationModel.isCustomer(). buildChangeSets first loads the set of types the script reports
 * as supported. It then puts an add-activity-type layout on "overlay" and a column of cards on
 * "activityTypesCard": two blank spacers, one text card per enum value, and two more spacers. Each
 * text card gets its own ActivityTypePresentationModel, and all of them share the same reiJs,
 * person and supported set.
 */
package au.gov.welsarix.elvinor.rei.choreographers;

import au.gov.welsarix.elvinor.common.views.cardview.Card;
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet;
import au.gov.welsarix.elvinor.rei.model.CarerActivityType;
import au.gov.welsarix.elvinor.rei.presentationmodel.ActivityTypePresentationModel;
import au.gov.welsarix.elvinor.rei.presentationmodel.REIPresentationModel;
import au.gov.welsarix.elvinor.rei.rhino.ReiJs;

import app.main.base.core.rei.LayoutIds;
import app.main.base.core.rei.choreography.Choreographer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.NativeObject;

public class ActivityTypeChoreographer implements Choreographer {

    public REIPresentationModel presentationModel;
    public ReiJs reiJs;
    public Set<CarerActivityType> activityTypes;
    public NativeObject person;

    public ActivityTypeChoreographer(final REIPresentationModel presentationModel) {
        this.presentationModel = presentationModel;
        this.reiJs = (ReiJs)presentationModel.getReiJs();
    }

    @Override
    public boolean isNavigationVisible() {
        return true;
    }

    @Override
    public int getNavigationXml() {
        return 0;
    }

    @Override
    public List<ChangeSet> buildChangeSets() {
        // Must run before the cards are built, because activityTypes is handed to each text card's
        // model.
        loadSupportedActivityTypes();
        person = presentationModel.isCustomer() ? reiJs.getCustomer() : reiJs.getPartner();
        List<ChangeSet> changesets = new ArrayList<>();

        changesets.add(new ChangeSet("overlay", new ArrayList<Card>() {
            {
                int layoutId = LayoutIds.rei_carer_add_activity_type;
                add(new Card(layoutId, layoutId,
                             presentationModel, 0, null));
            }
        }));

        changesets.add(new ChangeSet("activityTypesCard", new ArrayList<Card>() {
            {

                add(new Card(0, LayoutIds.rei_blank_view, presentationModel, 0, null));
                add(new Card(1, LayoutIds.rei_blank_view, presentationModel, 1, null));
                // Ids and positions continue after the two leading spacers. With three enum values
                // the text cards get 2, 3 and 4, and the trailing spacers get 5 and 6.
                int i = 1;
                final CarerActivityType[] values = CarerActivityType.values();
                final int last = values.length - 1;
                int index = 0;
                for (CarerActivityType activityType : values) {
                    // index++ < last is true for every value except the final one, so three values
                    // give the flags true, true, false.
                    add(new Card(++i, LayoutIds.rei_activity_type_text,
                                 new ActivityTypePresentationModel(person, activityType, reiJs, index++ < last, activityTypes),
                                 i,
                                 null));
                }
                add(new Card(++i, LayoutIds.rei_blank_view, presentationModel, i, null));
                add(new Card(++i, LayoutIds.rei_blank_view, presentationModel, i, null));
            }
        }));

        return changesets;
    }

    /**
     * Loads at most once per choreographer: once activityTypes is non-null, later calls return at
     * once, even if the script returned null and the set stayed empty. Literals that byLiteral
     * does not map are dropped, and repeated literals collapse in the set.
     */
    public final void loadSupportedActivityTypes() {
        if (activityTypes != null)
            return;

        activityTypes = new HashSet<>();

        final NativeArray nativeArray = (NativeArray)((ReiJs)reiJs).callFunction(((ReiJs)reiJs).getScope(), "supportedCarerActivityTypes");
        if (nativeArray == null)
            return;

        final int length = nativeArray.size();
        for (int i = 0; i < length; i++) {
            CarerActivityType activityType = CarerActivityType.byLiteral(nativeArray.get(i).toString());
            if (activityType != null) {
                activityTypes.add(activityType);
            }
        }
    }
}
