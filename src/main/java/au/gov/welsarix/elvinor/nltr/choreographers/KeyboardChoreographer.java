/*
 * Turns keyboard show and hide state into navigation visibility changes and a "keyboardOverlay"
 * change set. Callers store state through setKeyboardState or setKeyboardVisible and then call
 * getChangeSets. The first such call with the keyboard shown saves the model's navigation
 * visibility and applies hideNavigation. The first call after the keyboard hides restores the
 * saved value. navigationHidden records which phase is active, so repeated calls leave navigation
 * alone.
 */
package au.gov.welsarix.elvinor.nltr.choreographers;

import au.gov.welsarix.elvinor.common.views.cardview.Card;
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet;
import au.gov.welsarix.elvinor.nltr.presentationmodel.NLTRPresentationModel;

import au.gov.welsarix.elvinor.nltr.choreography.Choreographer;

import java.util.ArrayList;
import java.util.List;

/**
 * Defines behaviours related to keyboard management.
 */
public class KeyboardChoreographer implements Choreographer {
    public boolean keyboardVisible;
    /**
     * Navigation visibility captured from the presentation model when the keyboard first showed;
     * it only matters while navigationHidden is true.
     */
    public boolean navigationWasVisible;
    /**
     * True between the shown and hidden transitions seen by getChangeSets, even when
     * hideNavigation was false and navigation stayed visible.
     */
    public boolean navigationHidden = false;
    public boolean hideNavigation;
    public int messageId;
    public Object payload;
    public NLTRPresentationModel presentationModel;

    public KeyboardChoreographer(NLTRPresentationModel presentationModel) {
        this.presentationModel = presentationModel;
    }

    public void setKeyboardState(boolean keyboardVisible, int messageId, Object payload, boolean hideNavigation) {
        this.messageId = messageId;
        this.payload = payload;
        this.hideNavigation = hideNavigation;
        this.keyboardVisible = keyboardVisible;
    }


    @Override
    public List<ChangeSet> getChangeSets() {
        if (keyboardVisible) {
            if (!navigationHidden) {
                navigationHidden = true;
                navigationWasVisible = presentationModel.isNavigationVisible();
                // Navigation is hidden only when hideNavigation is true; otherwise it is set
                // visible, even if it was hidden before.
                presentationModel.setNavigationVisible(!hideNavigation);
            }
            
        } else if (navigationHidden) {
            // Restores the visibility saved when the keyboard was shown, once.
            navigationHidden = false;
            presentationModel.setNavigationVisible(navigationWasVisible);
        }

        // The overlay change set is always returned; its card list is empty whenever the keyboard
        // is hidden.
        return new ArrayList<ChangeSet>() {{
            add(new ChangeSet("keyboardOverlay", new ArrayList<Card>() {
                {
                    if (KeyboardChoreographer.this.keyboardVisible) {
                        add(new Card(KeyboardChoreographer.this.messageId, KeyboardChoreographer.this.messageId, KeyboardChoreographer.this.payload, 0, null));
                    }
                }
            }));
        }};
    }

    /**
     * Only the flag changes here; navigation and overlay follow on the next getChangeSets call,
     * and messageId and payload keep their last values.
     */
    public void setKeyboardVisible(boolean visible) {
        this.keyboardVisible = visible;

    }

    public boolean isNavigationHidden() {
        return navigationHidden;
    }

    @Override
    public boolean isNavigationVisible() {
        return false;
    }

    @Override
    public int getNavigationXml() {
        return 0;
    }
}
