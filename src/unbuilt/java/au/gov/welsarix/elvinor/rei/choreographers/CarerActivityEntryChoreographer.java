/*
 * Shows the hours and amount entry for the activity currently selected on the customer or the
 * partner, across a week-one step and a later step. buildChangeSets asks the script for
 * currentlySelectedActivity and derives a card id from its organisation name and selected index.
 * It places one activity card on "activitiesCard", and a second change set keyed by that id fills
 * the card with a name card and an input card. It also sends empty card lists for
 * "overlayWithNavigation" and "keyboardOverlay". The entry model is created once in the
 * constructor and reused, so the error setters and week flags stay tied to it across builds.
 */
package au.gov.welsarix.elvinor.rei.choreographers;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import au.gov.welsarix.elvinor.common.views.cardview.Card;
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet;
import au.gov.welsarix.elvinor.common.views.cardview.OnPostListener;
import au.gov.welsarix.elvinor.rei.presentationmodel.CarerActivityEntryPresentationModel;
import au.gov.welsarix.elvinor.rei.presentationmodel.CarerActivityPresentationModel;
import au.gov.welsarix.elvinor.rei.presentationmodel.REIPresentationModel;
import au.gov.welsarix.elvinor.rei.rhino.ReiJs;

import app.main.base.core.rei.LayoutIds;
import app.main.base.core.rei.NavigationIds;
import app.main.base.core.rei.choreography.Choreographer;

import java.util.ArrayList;
import java.util.List;

import org.mozilla.javascript.NativeObject;

public class CarerActivityEntryChoreographer implements Choreographer {

    /**
     * Slides the posted name card from its place by minus its left and by minus the sum of its top
     * and its grandparent's top, over 200 ms at constant speed, then removes it from its parent.
     * For left 16, top 40 and grandparent top 300, the target offset is (-16, -340).
     */
    public final transient OnPostListener postListener = new OnPostListener() {
        @Override
        public void onPost(final View view) {
            final int top = ((ViewGroup)view.getParent().getParent()).getTop();
            final Integer zero = 0;
            final int left = view.getLeft() * -1;
            // Formatted offsets; the result is not used
            String.format("(%1$s, %2$s, %3$s, %4$s)", zero, left, zero, (view.getTop() + top) * -1);
            final TranslateAnimation translateAnimation = new TranslateAnimation(0.0F,
                                                                                 left,
                                                                                 0.0F,
                                                                                 (view.getTop() + top) * -1);
            translateAnimation.setDuration(200);
            translateAnimation.setFillEnabled(false);
            translateAnimation.setInterpolator(new LinearInterpolator());
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                // The card is removed only when the animation ends, after the 200 ms slide.
                @Override
                public void onAnimationEnd(Animation animation) {
                    ((ViewGroup)view.getParent()).removeView(view);
                }
            });
            translateAnimation.cancel();
            translateAnimation.reset();
            view.startAnimation(translateAnimation);
        }
    };
    public REIPresentationModel presentationModel;
    public CarerActivityEntryPresentationModel entryPresentationModel;
    /**
     * Starts as true, so the first screen uses cancel/next navigation until setWeekOne changes it.
     */
    public boolean weekOne = true;

    public CarerActivityEntryChoreographer(REIPresentationModel presentationModel) {
        this.presentationModel = presentationModel;
        entryPresentationModel = new CarerActivityEntryPresentationModel(presentationModel);
    }

    @Override
    public boolean isNavigationVisible() {
        return true;
    }

    @Override
    public int getNavigationXml() {
        // Week one offers cancel and next; any later step offers back and done.
        return weekOne ? NavigationIds.rei_navigation_cancel_next : NavigationIds.rei_navigation_back_done;
    }

    @Override
    public List<ChangeSet> buildChangeSets() {
        final ReiJs reiJs = (ReiJs)presentationModel.getReiJs();
        NativeObject customerOrPartner = presentationModel.isCustomer() ? reiJs.getCustomer() : reiJs.getPartner();
        final List<ChangeSet> changeSets = new ArrayList<>();

        final NativeObject nativeActivity = (NativeObject)((ReiJs)reiJs).callFunction(customerOrPartner, "currentlySelectedActivity");
        // The id joins "activitiesCard", the organisation name and the selected index, so
        // organisation "Hope" at index 2 gives "activitiesCardHope2". The change set keyed by
        // cardId below must use this same id.
        final String cardId = "activitiesCard" + reiJs.getProperty(nativeActivity, "organisationName").toString() + reiJs.getProperty(
                customerOrPartner, "currentlySelectedActivityIndex").toString();

        final CarerActivityPresentationModel model = new CarerActivityPresentationModel(nativeActivity,
                                                                                        customerOrPartner,
                                                                                        cardId,
                                                                                        presentationModel, false);

        changeSets.add(new ChangeSet("activitiesCard", new ArrayList<Card>() {
            {
                add(new Card(cardId, LayoutIds.rei_activity_card, model, 0, null));
            }
        }));

        changeSets.add(new ChangeSet(cardId, buildCards(model, nativeActivity)));
        changeSets.add(new ChangeSet("overlayWithNavigation", new ArrayList<Card>()));
        changeSets.add(new ChangeSet("keyboardOverlay", new ArrayList<Card>()));

        return changeSets;
    }

    /**
     * Refreshes the shared entry model with the activity and the current week flag, then returns
     * two cards: the name card at position 0 with the sliding postListener, and the input card at
     * position 1.
     */
    public final List<Card> buildCards(CarerActivityPresentationModel cardPresentationModel, NativeObject currentActivity) {
        final List<Card> cards = new ArrayList<>();

        entryPresentationModel.setCurrentActivity(currentActivity);
        entryPresentationModel.setWeekOne(weekOne);

        int layout = LayoutIds.rei_activity_name;
        cards.add(new Card(layout, layout, cardPresentationModel, 0, postListener));

        layout = LayoutIds.rei_carer_activity_input;
        cards.add(new Card(layout, layout, entryPresentationModel, 1, null));

        return cards;
    }

    /**
     * Forwards the message to the entry model; showHoursError below does the same for hours.
     */
    public void showAmountError(String error) {
        entryPresentationModel.setAmountError(error);
    }

    public void setWeekOneReadOnly(boolean isReadOnly) {
        if (entryPresentationModel != null)
            entryPresentationModel.setWeekOneReadOnly(isReadOnly);
    }

    /**
     * Stores the flag for getNavigationXml and later builds, and pushes it to the entry model at
     * once.
     */
    public void setWeekOne(boolean weekOne) {
        this.weekOne = weekOne;
        if (entryPresentationModel != null)
            entryPresentationModel.setWeekOne(weekOne);
    }

    public void showHoursError(String error) {
        entryPresentationModel.setHoursError(error);
    }
}
