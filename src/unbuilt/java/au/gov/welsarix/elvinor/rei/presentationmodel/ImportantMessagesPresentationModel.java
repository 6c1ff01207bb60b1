/*
 * Backs an important-messages screen whose title, text and action labels come from script
 * functions on the period object held by reiJs. The constructor captures that period and loads the
 * action labels once, so later calls reuse both. Title and text are fetched from the script again
 * on every read. Clicking an action reports its index, 0 or 1, through didSelectDone, and the two
 * callFunction helpers bind each call to the captured period.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import au.gov.welsarix.elvinor.rei.model.State;
import au.gov.welsarix.elvinor.rei.rhino.ReiJs;

import app.base.core.ui.binding.model.BasePresentationModel;

import java.io.Serializable;

import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.NativeObject;
import org.robobinding.annotation.PresentationModel;
import org.robobinding.aspects.PresentationModelMixin;
import org.robobinding.presentationmodel.PresentationModelChangeSupport;

@PresentationModel
public class ImportantMessagesPresentationModel extends BasePresentationModel implements Serializable, PresentationModelMixin {
    public PresentationModelChangeSupport __changeSupport;
    public REIPresentationModel reiPresentationModel;
    public ReiJs reiJs;
    /**
     * Captured once in the constructor and reused by every script call in this class.
     */
    public NativeObject reiPeriod;
    public String[] actions;

    /**
     * Leaves reiJs, reiPeriod and actions null, while the getters and click handlers rely on
     * values the other constructor sets.
     */
    public ImportantMessagesPresentationModel() {
        super();
        PresentationModelMixin.Impl.b().a(this);
        PresentationModelMixin.Impl.c(this);
        PresentationModelMixin.Impl.b().a(this);
    }

    public ImportantMessagesPresentationModel(REIPresentationModel reiPresentationModel) {
        super();
        PresentationModelMixin.Impl.b().a(this);
        PresentationModelMixin.Impl.c(this);
        PresentationModelMixin.Impl.b().a(this);
        this.reiPresentationModel = reiPresentationModel;
        this.reiJs = (ReiJs) reiPresentationModel.getReiJs();
        reiPeriod = reiJs.getReiPeriod();
        // Must come after reiPeriod is set, because loadActions calls the script through it.
        actions = loadActions();
    }

    @Override
    public PresentationModelChangeSupport ajc$interFieldGet$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$__changeSupport() {
        return __changeSupport;
    }

    @Override
    public void ajc$interFieldSet$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$__changeSupport(PresentationModelChangeSupport support) {
        __changeSupport = support;
    }

    @Override
    public PresentationModelChangeSupport getPresentationModelChangeSupport() {
        return PresentationModelMixin.Impl.d(this);
    }

    public boolean isDiffViewVisible() {
        // True in every state except REIEndState.
        return reiPresentationModel.getState() != State.REIEndState;
    }

    public String getActionOneLabel() {
        return actions[0];
    }

    public boolean isActionTwoVisible() {
        // For a script result of ["OK", "Cancel"] this is true and the second label is "Cancel".
        // For ["OK"] it is false and the label is empty.
        return actions.length > 1;
    }

    public String getActionTwoLabel() {
        return isActionTwoVisible() ? actions[1] : "";
    }

    public String getTitle() {
        // A null script result stays null instead of becoming the text "null".
        Object result = callFunction("importantMessagesTitle");
        if (result == null)
            return null;
        return result.toString();
    }

    public String getText() {
        Object result = callFunction("importantMessagesText");
        if (result == null)
            return null;
        return result.toString();
    }

    public void actionOneClicked() {
        // Index 0 matches the label at actions[0], and actionTwoClicked sends 1 for actions[1].
        callFunction("didSelectDone", new Object[]{0});
    }

    public void actionTwoClicked() {
        callFunction("didSelectDone", new Object[]{1});
    }

    public final Object callFunction(String functionName) {
        return reiJs.callFunction(reiPeriod, functionName);
    }

    public final Object callFunction(String functionName, Object[] args) {
        return reiJs.callFunction(reiPeriod, functionName, args);
    }

    public final String[] loadActions() {
        // Returns null when the script yields nothing. Otherwise each element is converted with
        // toString, keeping the script's order.
        NativeArray result = (NativeArray) callFunction("importantMessagesActions");
        if (result == null)
            return null;
        String[] actions = new String[result.size()];
        for (int i = 0, size = result.size(); i < size; i++) {
            actions[i] = result.get(i).toString();
        }
        return actions;
    }
}
