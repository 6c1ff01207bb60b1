/*
 * Presents one carer activity, held as a Rhino NativeObject, as a swipeable card. Text getters
 * either read properties of the activity or call its script functions through ReiJs, then format
 * the results, some as large bold spans. The click and remove handlers work out the activity's
 * index, either from the card's place among SwipeableCardLayout siblings or by matching
 * organisationName in the customer's or partner's activity list, and pass it to a function on the
 * person object. Only the five-argument constructor sets reiJs and reiPresentationModel, which
 * every getter and handler relies on.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;

import au.gov.welsarix.elvinor.common.views.cardview.Swipeable;
import au.gov.welsarix.elvinor.common.views.cardview.SwipeableCardLayout;
import au.gov.welsarix.elvinor.rei.model.PersonState;
import au.gov.welsarix.elvinor.rei.rhino.ReiJs;

import app.shared.lib.core.util.DurationFormat;
import app.shared.lib.core.util.LayoutIds;
import app.shared.lib.core.util.StyleIds;
import app.shared.lib.core.presentation.base.BasePresentationModel;

import java.io.Serializable;
import java.util.List;

import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;
import org.robobinding.annotation.PresentationModel;
import org.robobinding.widget.view.ClickEvent;

@PresentationModel
public class CarerActivityPresentationModel extends BasePresentationModel implements Serializable {
    /**
     * Script object whose properties and functions supply every value the card displays.
     */
    public NativeObject activity;
    public NativeObject person;
    public ReiJs reiJs;
    public Swipeable swipeable;
    public String tag;
    /**
     * Source of the ReiJs instance, the person state and the activity list used for index lookup.
     */
    public REIPresentationModel reiPresentationModel;
    /**
     * Bound two-way through currentItem; a click resets it to 0.
     */
    public int currentItem = 0;

    public CarerActivityPresentationModel() {
    }

    public CarerActivityPresentationModel(NativeObject activity, NativeObject person, String tag,
                                          REIPresentationModel reiPresentationModel, boolean isEditable) {
        this.activity = activity;
        this.person = person;
        this.tag = tag;
        this.reiPresentationModel = reiPresentationModel;
        reiJs = (ReiJs) reiPresentationModel.getReiJs();
        swipeable = new Swipeable(LayoutIds.rei_activity_card_actions, this, 0.3f, isEditable);
    }

    public void onClick(ClickEvent clickEvent) {
        setCurrentItem(0);
        View view = clickEvent.getView();
        final int viewPosition = getViewPosition(view);
        // A negative index means no matching activity was found, so no script function is called.
        if (viewPosition < 0) return;
        callFunction(person, "didSelectActivityAtIndex", viewPosition);
    }

    public void onRemoveClicked() {
        PersonState state = reiPresentationModel.getPersonState();
        // Removal only proceeds when no state is set or the state is the care-activities one; any
        // other state ignores the click.
        if (state == null || state == PersonState.REIPersonCareActivitiesState) {
            final int position = getPosition();
            if (position < 0) return;
            callFunction(person, "didSelectRemoveActivityAtIndex", position);
        }
    }

    public String getName() {
        return getProperty("organisationName").toString();
    }

    public CharSequence getEarnedAmount() {
        // The script's earnedAmount result is turned into a string and formatted by formatAmount,
        // and the span then covers the whole formatted text.
        final String earnedAmount = reiJs.formatAmount(callFunction("earnedAmount").toString());
        final SpannableString earnedAmountSpannable = new SpannableString(earnedAmount);
        earnedAmountSpannable.setSpan(new TextAppearanceSpan(getContext(), StyleIds.largeFontBold), 0,
                earnedAmount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // TextUtils.concat with a single argument yields a CharSequence that keeps the span.
        return TextUtils.concat(earnedAmountSpannable);
    }

    public CharSequence getFulltimeStartDate() {
        Object date = callFunction("startDateString");
        // Undefined from the script becomes null, which is what isStartDateVisible tests.
        return (date instanceof Undefined) ? null : date.toString();
    }

    public boolean isStartDateVisible() {
        return getFulltimeStartDate() != null;
    }

    public Swipeable getSwipeable() {
        return swipeable;
    }

    public void setSwipeable(Swipeable swipeable) {
        this.swipeable = swipeable;
    }

    public CharSequence getHoursWorked() {
        // Script numbers arrive as Double; intValue truncates, so 90.7 minutes becomes 90 before
        // formatting.
        int durationVal = ((Double) callFunction("durationInMinutes")).intValue();
        String durationString = DurationFormat.formatMinutes(durationVal, true);
        SpannableString longDescArg = new SpannableString(durationString);
        longDescArg.setSpan(new TextAppearanceSpan(getContext(), StyleIds.largeFontBold), 0,
                durationString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return TextUtils.concat(longDescArg);
    }

    public boolean isPaidEmployment() {
        // The script result must be a Boolean; the cast unboxes it.
        return (boolean) callFunction("isPaidEmployment");
    }

    public String getTag() {
        return tag;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    // Index of the view among its card siblings; falls back to the activity's position in the list
    public final int getViewPosition(View view) {
        if (view == null || view.getParent() == null) return getPosition();

        // Counting starts at -1 so the first SwipeableCardLayout gets index 0. For children
        // [TextView, CardA, CardB] and view CardB: CardA makes it 0, CardB makes it 1, then CardB
        // matches and 1 is returned.
        int childNumber = -1;
        ViewGroup group = (ViewGroup) view.getParent();
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = group.getChildAt(i);
            if (child instanceof SwipeableCardLayout) {
                childNumber++;
            }
            if (child == view) {
                return childNumber;
            }
        }

        // Reached when the view is not among its parent's children, so the list lookup decides.
        return getPosition();
    }

    public final int getPosition() {
        String orgName = getName();
        // Uses the customer's activities when isCustomer is true, otherwise the partner's.
        List<NativeObject> activities = (reiPresentationModel.isCustomer() ? reiPresentationModel.getCustomer()
                : reiPresentationModel.getPartner()).getActivities();
        int size = activities.size();
        for (int i = 0; i < size; i++) {
            NativeObject nativeObject = activities.get(i);
            String name = ScriptableObject.getProperty(nativeObject, "organisationName").toString();
            // The first matching organisation name wins, so duplicate names always resolve to the
            // earliest index.
            if (name.equals(orgName)) {
                return i;
            }
        }
        // -1 tells both handlers there is nothing to select or remove.
        return -1;
    }

    public final Object getProperty(String name) {
        return ScriptableObject.getProperty(activity, name);
    }

    public final Object callFunction(String name) {
        return reiJs.callFunction(activity, name);
    }

    public final Object callFunction(NativeObject object, String name, Object... args) {
        return reiJs.callFunction(object, name, args);
    }
}
