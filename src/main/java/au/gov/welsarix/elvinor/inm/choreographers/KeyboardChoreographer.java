/*
 * Drives an overlay card whose layout, payload and effect on navigation are set through configure,
 * and hides or restores the INM model's navigation while that overlay is visible. getChangeSets
 * both applies the navigation change and returns the single "keyboardOverlay" change set, which
 * holds the card only while visible. The card's post listener binds a KeyboardHelper to the posted
 * view and refreshes it.
 */
package au.gov.welsarix.elvinor.inm.choreographers;

import android.view.View;

import au.gov.welsarix.elvinor.common.views.cardview.Card;
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet;
import au.gov.welsarix.elvinor.common.views.cardview.OnPostListener;
import au.gov.welsarix.elvinor.inm.presentationmodel.INMPresentationModel;

import shared.core.lib.common.ui.KeyboardHelper;
import app.shared.base.cards.flow.choreography.Choreographer;

import java.util.ArrayList;
import java.util.List;

public class KeyboardChoreographer implements Choreographer {
    public INMPresentationModel presentationModel;
    public boolean visible;
    public int resId;
    public Object payload;
    public boolean hideKeyboard;
    public final transient KeyboardHelper keyboardHelper = new KeyboardHelper();

    public boolean previousKeyboardState;
    /**
     * Set on the first visible build and cleared on the first hidden one, so the saved navigation
     * state is captured only once per showing.
     */
    public boolean keyboardStateApplied = false;

    @Override
    public List<ChangeSet> getChangeSets() {
        // Remember the navigation visibility while the overlay is shown and restore it once it is gone.
        if(visible) {
            // Example: with navigation visible, configure(true, id, p, true) makes the first build
            // save true and hide navigation; later builds while still visible change nothing;
            // after setVisible(false), the next build restores navigation to true.
            if(!keyboardStateApplied) {
                keyboardStateApplied = true;
                    previousKeyboardState = presentationModel.isNavigationVisible();
                    presentationModel.setNavigationVisible(!hideKeyboard);
            }
        } else {
            if(keyboardStateApplied) {
                keyboardStateApplied = false;
                presentationModel.setNavigationVisible(previousKeyboardState);
            }
        }

        // The change set is returned even when the overlay is hidden, but then it holds no cards.
        return new ArrayList<ChangeSet>() {{
            add(new ChangeSet("keyboardOverlay", new ArrayList<Card>() {{
                if (visible) {
                    add(new Card(resId, resId, payload, 0, postListener));
                }
            }}));
        }};
    }

    /**
     * Given to the overlay card and called with the card's view once that view is posted.
     */
    public final transient OnPostListener postListener =
            KeyboardChoreographer.this::dismissOverlay;

    private void dismissOverlay(View keyboardView) {
        keyboardHelper.bind(keyboardView);
        keyboardHelper.refresh();
    }

    public boolean isKeyboardStateApplied() {
        return keyboardStateApplied;
    }

    @Override
    public boolean isShown() {
        // Always false, whatever visible holds.
        return false;
    }

    @Override
    public int getScreenType() {
        return 0;
    }

    public KeyboardChoreographer(INMPresentationModel presentationModel) {
        this.presentationModel = presentationModel;
    }

    public void setVisible(boolean value) {
        this.visible = value;
    }
    /**
     * visible is assigned last, and nothing is recomputed until getChangeSets next runs.
     */
    public void configure(boolean visible, int resId, Object payload, boolean hideKeyboard) {
        this.resId = resId;
        this.payload = payload;
        this.hideKeyboard = hideKeyboard;
        this.visible = visible;
    }
}
