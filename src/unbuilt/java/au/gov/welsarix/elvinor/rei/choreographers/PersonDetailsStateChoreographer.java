/*
 * Lays out the person details screen for either the customer or the partner: a name card, a
 * summary with an activities card, an activities list, and one change set per activity holding
 * that activity's detail cards. getChangeSets first adds empty overlay, overlay-with-navigation
 * and roadblock change sets. addPersonSections then picks the person using the presentation
 * model's isCustomer flag and appends the rest. Activity data comes from JavaScript objects held
 * by ReiJs, and divider ids come from a static counter shared by every instance, so ids keep
 * growing across calls.
 */
package au.gov.welsarix.elvinor.rei.choreographers;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import au.gov.welsarix.elvinor.common.views.cardview.Card;
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet;
import au.gov.welsarix.elvinor.common.views.cardview.OnPostListener;
import au.gov.welsarix.elvinor.rei.presentationmodel.ActivityPresentationModel;
import au.gov.welsarix.elvinor.rei.presentationmodel.CarerActivityPresentationModel;
import au.gov.welsarix.elvinor.rei.presentationmodel.PersonPresentationModel;
import au.gov.welsarix.elvinor.rei.presentationmodel.REIPresentationModel;
import au.gov.welsarix.elvinor.rei.rhino.ReiJs;

import app.core.common.ui.shared.DimenResources;
import app.core.common.ui.shared.LayoutIds;
import app.core.common.ui.shared.NavigationIds;
import app.core.common.ui.shared.ViewBinder2;
import app.core.common.ui.shared.flow.Choreographer;
import app.core.common.ui.support.model.BasePresentationModel;
import app.core.common.ui.support.util.FontScaler;

import java.util.ArrayList;
import java.util.List;

import org.mozilla.javascript.NativeObject;

public class PersonDetailsStateChoreographer implements Choreographer {

    // Shared counter giving divider cards unique ids
    public static int cardIdCounter = 1;
    public REIPresentationModel presentationModel;
    public final transient ViewBinder2 cardBuilder = new ViewBinder2();

    /**
     * Name-card post hook: for a TextView it animates the text size linearly over 200 ms from the
     * current size to the medium font dimension. Both pixel sizes are converted to sp because the
     * animated textSize property goes through TextView.setTextSize(float), which takes sp. Any
     * other view is ignored. cardBuilder gets the text view and is registered as the animator's
     * listener rather than being run directly.
     */
    public final transient OnPostListener postListener = new OnPostListener() {
        @Override
        public void onPost(View view) {
            if (!(view instanceof TextView)) {
                return;
            }

            TextView textView = (TextView) view;
            FontScaler fc = FontScaler.getInstance();
            Context context = textView.getContext();
            Resources res = textView.getResources();
            float scaledTextSize = fc.pxToSp(context, textView.getTextSize());
            float paddedTextSize = fc.pxToSp(context, res.getDimensionPixelSize(DimenResources.mediumFont));
            ObjectAnimator animator = ObjectAnimator.ofFloat(textView, "textSize", scaledTextSize, paddedTextSize);
            animator.setDuration(200);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();

            cardBuilder.setView(textView);
            animator.addListener(cardBuilder);
        }
    };

    public PersonDetailsStateChoreographer(REIPresentationModel prm) {
        presentationModel = prm;
    }

    @Override
    public int getNavigationXml() {
        return NavigationIds.rei_navigation_back_done_add;
    }

    @Override
    public List<ChangeSet> getChangeSets() {
        List<ChangeSet> changeSets = new ArrayList<ChangeSet>();
        changeSets.add(new ChangeSet("overlay", new ArrayList<Card>()));
        changeSets.add(new ChangeSet("overlayWithNavigation", new ArrayList<Card>()));
        changeSets.add(new ChangeSet("roadblockOverlay", new ArrayList<Card>()));

        boolean isCustomerCard = this.presentationModel.isCustomer();
        addPersonSections(changeSets, isCustomerCard);
        return changeSets;
    }

    public void addPersonSections(List<ChangeSet> changeSets, final boolean isCustomer) {
        // isCustomer selects the customer's or partner's model and the matching card set name, and
        // every card below uses this one model.
        final PersonPresentationModel model = (isCustomer) ? presentationModel.getCustomer() : presentationModel.getPartner();
        final String name = (isCustomer) ? "customerCard" : "partnerCard";

        changeSets.add(new ChangeSet(name, new ArrayList<Card>() {{
            add(new Card(LayoutIds.rei_person_name, LayoutIds.rei_person_name,  model, 0, postListener));
        }}));

        changeSets.add(new ChangeSet("viewSummary", new ArrayList<Card>() {{
            int cardLayoutId = isCustomer ? LayoutIds.rei_customer_card : LayoutIds.rei_partner_card;
            // The partner's summary card starts at position 1 rather than 0, so the activities
            // card lands at 1 for a customer and 2 for a partner.
            int position = (!isCustomer) ? 1 : 0;
            add(new Card(cardLayoutId, cardLayoutId, model, position, null));
            add(new Card(LayoutIds.rei_activities_card, LayoutIds.rei_activities_card, model, ++position, null));
        }}));

        final List activities = model.getActivities();
        final int size = activities.size();
        // The matching customer or partner JavaScript object is handed to each activity model
        // along with the activity itself.
        final ReiJs rhino = (ReiJs) presentationModel.getReiJs();
        final NativeObject person =
                isCustomer ? rhino.getCustomer() : rhino.getPartner();
        // The carer flag is read once, so the model built for each activity and the cast inside
        // its change set always agree.
        final boolean carer = model.isCarer();

        // Per-activity change sets are collected here and appended only after activitiesCard, so
        // they follow it in the returned list.
        final List<ChangeSet> activitySets = new ArrayList<>();

        changeSets.add(new ChangeSet("activitiesCard", new ArrayList<Card>() {{
            int position = 0;

            add(new Card(LayoutIds.rei_activities_title, LayoutIds.rei_activities_title, model, position++, null));
            // Worked order for two activities: title 0, full divider 1, first activity 2, divider
            // 3, second activity 4, full divider 5, add-activity text 6. With no activities: title
            // 0, add-employer button 1, add-activity text 2.
            if(size > 0) { // if there are activities then add the activities
                // Each divider id comes from incrementing the shared counter first, so every
                // divider gets a new integer id, even across screens.
                PersonDetailsStateChoreographer.setCardIdCounter(PersonDetailsStateChoreographer.getCardIdCounter() + 1);
                add(new Card(PersonDetailsStateChoreographer.getCardIdCounter(), LayoutIds.rei_list_view_divider_full_line, model, position++, null));

                for (int index = 0; index < size; index++) {
                    NativeObject activity = (NativeObject) activities.get(index);
                    // The activity card's id equals the name of its own change set. It is built
                    // from organisationName plus the index, so two activities with the same
                    // organisation stay distinct.
                    final String activityScId = "activitiesCard" + rhino.getProperty(activity,"organisationName").toString() + index;
                    final BasePresentationModel activityModel = carer ? new CarerActivityPresentationModel(activity, person, activityScId, presentationModel, true) : new ActivityPresentationModel(activity, person, activityScId, presentationModel, true);
                    add(new Card(activityScId, LayoutIds.rei_activity_card, activityModel, position++, null));
                    activitySets.add(new ChangeSet(activityScId, new ArrayList<Card>() {{
                        int activityPosition = 0;
                        add(new Card(LayoutIds.rei_activity_name, LayoutIds.rei_activity_name, activityModel, activityPosition++, null));

                        // Carer detail: earned amount only for paid employment, hours always,
                        // start date only when visible. The start date card takes the current
                        // position without advancing it, since nothing follows it.
                        if (carer) {
                            final CarerActivityPresentationModel carerActivityModel = (CarerActivityPresentationModel) activityModel;
                            if (carerActivityModel.isPaidEmployment()) {
                                add(new Card(LayoutIds.rei_carer_activity_earned_amount, LayoutIds.rei_carer_activity_earned_amount, activityModel, activityPosition++, null));
                            }
                            add(new Card(LayoutIds.rei_carer_activity_hours_worked, LayoutIds.rei_carer_activity_hours_worked, activityModel, activityPosition++, null));
                            if (carerActivityModel.isStartDateVisible()) {
                                add(new Card(LayoutIds.rei_activity_fulltime_start_date, LayoutIds.rei_activity_fulltime_start_date, activityModel, activityPosition, null));
                            }

                        } else {
                            // Non-carer detail: earned amount always, start date only for
                            // full-time employment.
                            final ActivityPresentationModel regularActivityModel = (ActivityPresentationModel) activityModel;
                            add(new Card(LayoutIds.rei_activity_earned_amount, LayoutIds.rei_activity_earned_amount, activityModel, activityPosition++, null));
                            if (regularActivityModel.isFulltimeEmployment()) {
                                add(new Card(LayoutIds.rei_activity_fulltime_start_date, LayoutIds.rei_activity_fulltime_start_date, activityModel, activityPosition, null));
                            }
                        }
                    }}));
                    // Thin dividers go only between activities; the last activity is closed by the
                    // full-width divider below instead.
                    if (index < size - 1) {
                        PersonDetailsStateChoreographer.setCardIdCounter(PersonDetailsStateChoreographer.getCardIdCounter() + 1);
                        add(new Card(PersonDetailsStateChoreographer.getCardIdCounter(), LayoutIds.list_view_divider_line_80, model, position++, null));
                    }
                }

                PersonDetailsStateChoreographer.setCardIdCounter(PersonDetailsStateChoreographer.getCardIdCounter() + 1);
                add(new Card(PersonDetailsStateChoreographer.getCardIdCounter(), LayoutIds.rei_list_view_divider_full_line, model, position++, null));
            } else {
                add(new Card(LayoutIds.rei_activities_add_employer_button, LayoutIds.rei_activities_add_employer_button, model, position++, null));
            }
            add(new Card(LayoutIds.rei_activities_add_new_activity_text, LayoutIds.rei_activities_add_new_activity_text, model, position++, null));
        }}));

        changeSets.addAll(activitySets);
    }

    /**
     * Accessors for the static counter; setting it affects the ids produced by every instance.
     */
    public static int getCardIdCounter() {
        return cardIdCounter;
    }

    public static void setCardIdCounter(int counter) {
        cardIdCounter = counter;
    }
    @Override
    public boolean isNavigationVisible() {
        return true;
    }
}
