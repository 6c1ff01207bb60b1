/*
 * Shows a single keyboard overlay card and hides or restores the navigation bar as the keyboard
 * appears and disappears. Callers record the wanted state with setKeyboardState or
 * setKeyboardVisible, and getChangeSets applies it. keyboardShown tracks whether the navigation
 * change has already been made, so repeated calls in the same state leave navigation visibility
 * alone and the saved visibility is restored just once.
 */
package au.gov.welsarix.elvinor.rei.choreographers;

import au.gov.welsarix.elvinor.common.views.cardview.Card;
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet;
import au.gov.welsarix.elvinor.rei.presentationmodel.REIPresentationModel;

import app.core.common.ui.shared.flow.Choreographer;

import java.util.ArrayList;
import java.util.List;

public class KeyboardChoreographer implements Choreographer {

    public REIPresentationModel presentationModel;
    public boolean navigationHidden;
    public boolean keyboardVisible;
    /**
     * Navigation visibility captured on the hidden-to-shown transition, used to put it back when
     * the keyboard goes away.
     */
    public boolean navigationWasVisible;
    public boolean keyboardShown;
    public int cardResId;
    public Object cardModel;

    public KeyboardChoreographer(REIPresentationModel prm) {
        keyboardShown = false;
        presentationModel = prm;
    }

    @Override
    public int getNavigationXml() {
        return 0;
    }

    @Override
    public boolean isNavigationVisible() {
        return false;
    }

    public void setKeyboardState(boolean keyboardVisible, int cardResId, Object cardModel, boolean navigationHidden) {
        this.cardResId = cardResId;
        this.cardModel = cardModel;
        this.navigationHidden = navigationHidden;
        this.keyboardVisible = keyboardVisible;
    }

    /**
     * Only toggles visibility; the card layout and model from the last setKeyboardState call are
     * reused.
     */
    public void setKeyboardVisible(boolean visible) {
        this.keyboardVisible = visible;
    }

    public boolean isKeyboardShown() {
        return keyboardShown;
    }

    @Override
    public List<ChangeSet> getChangeSets() {
        if (keyboardVisible) {
            if (!keyboardShown) {
                keyboardShown = true;
                // On the first call with the keyboard up, saves the current visibility before
                // changing it, then shows navigation unless navigationHidden asked for it to be
                // hidden.
                navigationWasVisible = presentationModel.isNavigationVisible();
                presentationModel.setNavigationVisible(!navigationHidden);
            }
        } else if (keyboardShown) {
            // Restores the visibility saved when the keyboard was last shown, once.
            keyboardShown = false;
            presentationModel.setNavigationVisible(navigationWasVisible);
        }

        return new ArrayList<ChangeSet>() {
            {
                add(new ChangeSet("keyboardOverlay", new ArrayList<Card>() {
                    {
                        // With the keyboard hidden, the overlay change set is still returned but
                        // holds no cards.
                        if (keyboardVisible) {
                            add(new Card(cardResId, cardResId, cardModel, 0, null));
                        }
                    }
                }));
            }
        };
    }
}
