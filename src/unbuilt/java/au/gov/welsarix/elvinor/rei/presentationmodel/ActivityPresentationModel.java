/*
 * Backs one activity card. Its values are read from a script-side activity object through Rhino
 * and formatted for display, and user actions are forwarded as calls on the person script object
 * through ReiJs. The full constructor takes the ReiJs instance from the parent
 * REIPresentationModel and builds the card's Swipeable actions. The no-argument constructor sets
 * none of these, so the getters that read activity or reiJs need the full constructor first.
 * Positions passed to the script come either from the card's place among its sibling views or from
 * matching organisation names in the customer's or partner's activity list.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;

import au.gov.welsarix.elvinor.common.views.cardview.Swipeable;
import au.gov.welsarix.elvinor.common.views.cardview.SwipeableCardLayout;
import au.gov.welsarix.elvinor.rei.model.PersonState;
import au.gov.welsarix.elvinor.rei.rhino.ReiJs;

import shared.app.base.core.res.LayoutIds;
import shared.app.base.core.res.StyleIds;
import shared.app.base.core.ui.format.DateFormats;
import shared.app.base.core.ui.model.BasePresentationModel;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.ScriptableObject;
import org.robobinding.annotation.PresentationModel;
import org.robobinding.widget.view.ClickEvent;

@PresentationModel
public class ActivityPresentationModel extends BasePresentationModel implements Serializable {

	/**
	 * Zero by default and set back to zero on each click; views can also write it through its
	 * binding.
	 */
	public int currentItem;

	public Swipeable swipeable;

	public NativeObject activity;

	public NativeObject person;

	public REIPresentationModel reiPresentationModel;

	public String tag;

	public ReiJs reiJs;

	public ActivityPresentationModel() {
		currentItem = 0;
	}

	public ActivityPresentationModel(NativeObject activity, NativeObject person, String tag,
			REIPresentationModel reiPresentationModel, boolean showSwipeableActions) {
		currentItem = 0;
		this.activity = activity;
		this.person = person;
		this.tag = tag;
		this.reiPresentationModel = reiPresentationModel;
		reiJs = (ReiJs) reiPresentationModel.getReiJs();
		// Passes this model to Swipeable together with the card actions layout, so the actions
		// panel is tied to this instance.
		swipeable = new Swipeable(LayoutIds.rei_activity_card_actions, this, 0.3f, showSwipeableActions);
	}

	public CharSequence getEarnedAmount() {
		// Turns the raw script value into text with toString and hands it to ReiJs.formatAmount to
		// get the displayed figure.
		String earnedAmount = reiJs.formatAmount(getProperty("earnedAmount").toString());
		SpannableString spannable = new SpannableString(earnedAmount);
		TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(getContext(), StyleIds.largeFontBold);
		// The span runs from 0 to the string's length, so the whole amount is drawn in the large
		// bold style, and EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge unstyled.
		spannable.setSpan(textAppearanceSpan, 0, earnedAmount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return TextUtils.concat(spannable);
	}

	public String getFulltimeStartDate() {
		Object oFulltimeStartDate = getProperty("fulltimeStartDate");
		// Both null and Rhino's NOT_FOUND sentinel mean there is no date, so jsToJava converts
		// only a real script value into a java.util.Date.
		Date fulltimeStartDate = oFulltimeStartDate == null || oFulltimeStartDate == ScriptableObject.NOT_FOUND ? null
				: (Date) Context.jsToJava(oFulltimeStartDate, Date.class);
		// A missing date gives null rather than an empty string.
		return fulltimeStartDate != null ? DateFormats.MEDIUM_DATE_FORMAT.format(fulltimeStartDate) : null;
	}

	public String getName() {
		// Reads organisationName, and getPosition compares on this same value.
		return getProperty("organisationName").toString();
	}

	public List<String> getActivityTypes() {
		return null;
	}

	public Swipeable getSwipeable() {
		return swipeable;
	}

	public void setSwipeable(Swipeable swipeable) {
		this.swipeable = swipeable;
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int currentItem) {
		this.currentItem = currentItem;
	}

	public String getTag() {
		return tag;
	}

	public boolean isFulltimeEmployment() {
		Object oIsFulltimeEmployee = getProperty("isFulltimeEmployee");
		// parseBoolean accepts only the text "true", ignoring case, so any other value, including
		// the NOT_FOUND sentinel's text, gives false.
		return oIsFulltimeEmployee != null && Boolean.parseBoolean(oIsFulltimeEmployee.toString());
	}

	public void onClick(ClickEvent event) {
		// The reset happens before the card is located, so it takes effect even when no index is
		// found.
		setCurrentItem(0);
		int index = getCardPosition(event.getView());
		// A negative index means the card could not be placed, and then no script call is made.
		if (index < 0) {
			return;
		}
		Object[] params = new Object[] { index };
		callFunction(person, "didSelectActivityAtIndex", params);
	}

	public void onRemoveClicked() {
		PersonState lastPersonState = reiPresentationModel.getPersonState();
		// Removal is forwarded only when no person state is recorded or the earnings state is
		// current; in any other state the tap does nothing.
		if (lastPersonState == null || lastPersonState == PersonState.REIPersonEarningsState) {
			// Uses the list position found by organisation name, not the view's place among the
			// cards.
			int index = getPosition();
			if (index < 0) {
				return;
			}
			Object[] params = new Object[] { index };
			callFunction(person, "didSelectRemoveActivityAtIndex", params);
		}
	}

	public final Object getProperty(String propertyName) {
		return ScriptableObject.getProperty(activity, propertyName);
	}

	public final Object callFunction(NativeObject object, String functionName, Object[] params) {
		return reiJs.callFunction(object, functionName, params);
	}

	public final int getPosition() {
		String name = getName();
		// Picks the customer's or the partner's activities, depending on isCustomer.
		List<NativeObject> activities = (reiPresentationModel.isCustomer() ? reiPresentationModel.getCustomer()
				: reiPresentationModel.getPartner()).getActivities();
		int count = activities.size();
		for (int index = 0; index < count; index++) {
			NativeObject activity = activities.get(index);
			String compare = ScriptableObject.getProperty(activity, "organisationName").toString();
			// The first activity with an equal organisation name wins, so two activities sharing a
			// name both resolve to the lower index; -1 below means no match.
			if (compare.equals(name)) {
				return index;
			}
		}
		return -1;
	}

	// Index of the view among its swipeable card siblings; falls back to the activity's list position.
	public final int getCardPosition(View view) {
		if (view == null || view.getParent() == null) {
			return getPosition();
		}

		ViewGroup parent = (ViewGroup) view.getParent();
		int count = parent.getChildCount();
		// Starts at -1 and counts SwipeableCardLayout children up to and including the view. For
		// example, with children [header, card, card] and the view at child 2, the count goes -1,
		// 0, 1 and returns 1. A view that is not itself a card gets the number of cards before it,
		// minus one.
		int index = -1;
		for (int x = 0; x < count; x++) {
			View v = parent.getChildAt(x);
			boolean isDifferentCard = v instanceof SwipeableCardLayout;
			if (isDifferentCard) {
				index++;
			}
			if (v == view) {
				return index;
			}
		}
		// If the view is not found among its parent's children, the code falls back to the name
		// lookup.
		return getPosition();
	}

}
