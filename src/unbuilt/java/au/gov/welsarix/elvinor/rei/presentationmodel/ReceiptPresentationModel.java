/*
 * Backs the receipt screen. Title and background are chosen from the parent REIPresentationModel's
 * State, and the message list comes from functions called on a Rhino script object through ReiJs.
 * The action methods either post sticky events or call back into the script. The postMethod
 * property carries no data: setPostMethod clears the cached messages and hands this object and its
 * join point to PresentationModelAspect, and the getters marked @DependsOnStateOf("postMethod")
 * follow that property. Change support comes from the robobinding mixin, set up by the instance
 * initializers and the static join points from initJoinPoints.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import au.gov.welsarix.elvinor.common.events.FinishEvent;
import au.gov.welsarix.elvinor.common.events.StartLibraryActivityEvent;
import au.gov.welsarix.elvinor.rei.events.LaunchFieEvent;
import au.gov.welsarix.elvinor.rei.model.State;
import au.gov.welsarix.elvinor.rei.rhino.ReiJs;

import app.common.core.ui.res.ColorResources;
import app.common.core.ui.res.StringResources;
import app.common.core.ui.presentation.model.BasePresentationModel;
import app.common.core.util.logging.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.NativeObject;
import org.robobinding.annotation.DependsOnStateOf;
import org.robobinding.annotation.PresentationModel;
import org.robobinding.aspects.PresentationModelAspect;
import org.robobinding.aspects.PresentationModelMixin;
import org.robobinding.presentationmodel.PresentationModelChangeSupport;

@PresentationModel
public class ReceiptPresentationModel extends BasePresentationModel implements PresentationModelMixin, Serializable {

    /**
     * Takes the period from reiJs.o() instead of a caller-supplied object, so in this form
     * period-level calls and calls made on reiJs.o() go to the same object.
     */
    public ReceiptPresentationModel(REIPresentationModel reiParent) {
        super();
        this.reiPresentationModel = reiParent;
        reiJs = (ReiJs) reiParent.getReiJs();
        reiPeriod = reiJs.o();
    }

    public ReceiptPresentationModel(REIPresentationModel reiParent, NativeObject reiPeriod) {
        this.reiPresentationModel = reiParent;
        reiJs = (ReiJs) reiParent.getReiJs();
        this.reiPeriod = reiPeriod;
    }

    public String getPostMethod() {
        // The returned text is constant and nothing here reads it; the property exists so its
        // setter can act as the change source for the dependent getters.
        return "This should be being called. It's just here for robobinding";
    }

    @DependsOnStateOf("postMethod")
    public String getReceiptTitle() {

        int stringID = 0;
        State currentState = reiPresentationModel.getState();
        // Checked first because a switch on a null enum throws NullPointerException.
        if (currentState == null) return null;

        // States not listed keep stringID at 0 and give null. For example, REISubmitFailureState
        // gives the UpdateFailed text, while REIEndState, REIViewHistoricalPeriodState and
        // REIAlreadyReportedState all give ReportSubmitted.
        switch (currentState) {
            case REIViewHistoricalPeriodState:
            case REIEndState:
                stringID = StringResources.ReportSubmitted;
                break;
            case REISubmitFailureState:
                stringID = StringResources.UpdateFailed;
                break;
            case REIAlreadyReportedState:
                stringID = StringResources.ReportSubmitted;
                break;
        }

        return stringID != 0 ? getString(stringID) : null;
    }

    public void setReceiptTitle(String title) {
        // The title argument is not stored, since getReceiptTitle recomputes from state; the same
        // holds for the background and messages setters.
        PresentationModelAspect.b().a(this, receiptTitleJoinPoint);
    }

    @DependsOnStateOf("postMethod")
    public int getReceiptBackground() {
        State currentState = reiPresentationModel.getState();
        if (currentState == null) return 0;

        int result = 0;
        switch (currentState) {
            case REIEndState:
                result = ColorResources.reiSuccessfulBackground;
                break;
            case REISubmitFailureState:
                result = ColorResources.holo_red_dark;
                break;
            case REIViewHistoricalPeriodState:
                result = ColorResources.reiSuccessfulBackground;
                break;
            case REIAlreadyReportedState:
                result = ColorResources.holo_orange_dark;
                break;
        }

        // A null state has already returned 0 above; here, for example, REIAlreadyReportedState
        // gives holo_orange_dark, while a state outside the four cases leaves 0 and becomes
        // android.R.color.transparent.
        if (result == 0) result = android.R.color.transparent;

        return result;
    }

    public void setReceiptBackground(int background) {
        PresentationModelAspect.b().a(this, receiptBackgroundJoinPoint);
    }

    @DependsOnStateOf("postMethod")
    public List<NativeObject> getMessages() {
        // Lazy cache: the script function runs only while messages is null. A null script result
        // is returned without caching, so the next call asks again. Any other result must be a
        // NativeArray, or the cast throws ClassCastException.
        if (messages == null) {
            Object o = reiJs.callFunction(reiPeriod, "receiptMessages");
            if (o == null) {
                return null;
            }
            NativeArray na = (NativeArray) o;
            messages = toMessageList(na);
        }

        return messages;
    }

    public void setMessages(List<NativeObject> messages) {
        PresentationModelAspect.b().a(this, messagesJoinPoint);
    }

    public void setPostMethod(String testValue) {
        try {
            Logger.tag("ReceiptPM").log("setPostMethod('" + testValue + "')");
            // Clearing the cache makes the next getMessages fetch receiptMessages again; the
            // finally block keeps the aspect call even if logging throws.
            messages = null;
        } finally {
            PresentationModelAspect.b().a(this, postMethodJoinPoint);
        }
    }

    public String getUpdateEmploymentStatusTextForCOADi(){
        Logger.tag("ReceiptPM").log("getUpdateEmploymentStatusTextForCOADi() called");
        String partnerOrYou;
        // Example: with a partner the single String.format argument is "you or your partner",
        // otherwise "you".
        if (reiPresentationModel.isHasPartner()) {
            partnerOrYou = "you or your partner";
        } else {
            partnerOrYou = "you";
        }
        return String.format(getString(StringResources.updateEmploymentStatusTextForCOADi), partnerOrYou);
    }

    public String getUpdateEmploymentIncomeText(){
        Logger.tag("ReceiptPM").log("getUpdateEmploymentIncomeText() called");
        return getString(StringResources.updateEmploymentIncomeText);
    }

    public void updateEmploymentStatusForCOADi(){
        Logger.tag("ReceiptPM").log("updateEmploymentStatusForCOADi() called");
        // Posts two sticky events in this order; updateEmploymentIncome posts the same FinishEvent
        // but names its library with the string "UEI" rather than an enum constant.
        new FinishEvent(true, 8, null).postSticky();
        new StartLibraryActivityEvent(StartLibraryActivityEvent.LibraryName.UES_COADI).postSticky();
    }

    public void updateEmploymentIncome(){
        Logger.tag("ReceiptPM").log("updateEmploymentIncome() called");
        new FinishEvent(true, 8, null).postSticky();
        new StartLibraryActivityEvent("UEI").postSticky();
    }

    public void updateEmploymentStatus(){
        Logger.tag("ReceiptPM").log("updateEmploymentStatus() called");
        // Calls on reiJs.o() rather than reiPeriod and discards the script's return value.
        reiJs.callFunction(reiJs.o(), "didSelectTurnOffReportingRegime");
    }

    public boolean updateWasSuccessful() {
        // The constant is on the left, so a null state gives false rather than
        // NullPointerException.
        return State.REIEndState.equals(reiPresentationModel.getState());
    }

    public void updateFamilyIncome() {
        Logger.tag("ReceiptPM").log("updateFamilyIncome() called");
        new LaunchFieEvent().postSticky();
    }

    @DependsOnStateOf("postMethod")
    public boolean askIfEmploymentCeasedOnReceipt() {
        // Unboxing cast: a null script result throws NullPointerException and a non-Boolean one
        // throws ClassCastException; the two show methods below behave the same way.
        return (Boolean) reiJs.callFunction(reiJs.o(), "askIfEmploymentCeasedOnReceipt");
    }

    public Double getAmountReported() {
        // Queries the period object, not reiJs.o(); a null result passes through as null because
        // the cast is to the boxed Double.
        return (Double) reiJs.callFunction(reiPeriod, "amountReported");
    }

    /**
     * Returns {@code true} if we should show the Update Employment Status button, otherwise {@code false}.
     */
    @DependsOnStateOf("postMethod")
    public boolean showUpdateEmploymentStatusButton() {
        return (Boolean) reiJs.callFunction(reiJs.o(), "showUpdateEmploymentStatusButton");
    }

    /**
     * Returns {@code true} if we should show the Link to FIE on the receipt, otherwise {@code false}.
     */
    @DependsOnStateOf("postMethod")
    public boolean showLinkToFIEOnReceipt() {
        return (Boolean) reiJs.callFunction(reiJs.o(), "showLinkToFIEOnReceipt");
    }

    /**
     * Returns {@code true} if we should send analytics, otherwise {@code false}.
     */
    public boolean shouldSendAnalytics() {
        State currentState = reiPresentationModel.getState();
        // REIViewHistoricalPeriodState, REIAlreadyReportedState and a null state all give false.
        return State.REIEndState.equals(currentState) || State.REISubmitFailureState.equals(currentState);
    }

    public final List<NativeObject> toMessageList(NativeArray na) {
        List<NativeObject> messageList = new ArrayList<>();
        // Copies indexes 0 to size-1 in order into a new list; an empty array gives an empty list,
        // and an element that is not a NativeObject throws ClassCastException.
        int length = na.size();
        for (int i = 0; i < length; i++) {
            messageList.add((NativeObject) na.get(i));
        }
        return messageList;
    }

    /**
     * Cache for getMessages; null means not yet fetched, and setPostMethod resets it.
     */
    public List<NativeObject> messages;
    /**
     * Parent model supplying the current State, the partner flag and the ReiJs instance.
     */
    public REIPresentationModel reiPresentationModel;
    public ReiJs reiJs;
    public NativeObject reiPeriod;

    static {
        // The join-point fields below have no initializers, so the values assigned here during
        // class initialization are not overwritten when their declarations are reached.
        initJoinPoints();
    }

    public static JoinPoint.StaticPart receiptTitleJoinPoint;
    public static JoinPoint.StaticPart postMethodJoinPoint;
    public static JoinPoint.StaticPart receiptBackgroundJoinPoint;
    public static JoinPoint.StaticPart messagesJoinPoint;

    public PresentationModelChangeSupport __changeSupport;

    @Override
    public org.robobinding.presentationmodel.PresentationModelChangeSupport getPresentationModelChangeSupport() {
        // Does not read __changeSupport directly; it returns whatever
        // PresentationModelMixin.Impl.d(this) gives.
        return org.robobinding.aspects.PresentationModelMixin.Impl.d(this);
    }

    public org.robobinding.presentationmodel.PresentationModelChangeSupport ajc$interFieldGet$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$__changeSupport() {
        return this.__changeSupport;
    }

    public void ajc$interFieldSet$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$__changeSupport(org.robobinding.presentationmodel.PresentationModelChangeSupport _changeSupport) {
        this.__changeSupport = _changeSupport;
    }

    {
        // The three initializer blocks run in textual order on every construction, after the
        // superclass constructor and before either constructor's own assignments; the first and
        // third make the same call.
        PresentationModelMixin.Impl.b().a(this);
    }

    {
        PresentationModelMixin.Impl.c(this);
    }

    {
        PresentationModelMixin.Impl.b().a(this);
    }

    // Static join points for the setter executions that fire property changes.
    public static void initJoinPoints() {
        Factory factory = new Factory("ReceiptPresentationModel.java", ReceiptPresentationModel.class);
        // Each static part pairs the method-execution kind with one setter's signature; each
        // setter passes its own one of these four to PresentationModelAspect.
        receiptTitleJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig(
                        "1", "setReceiptTitle", "au.gov.welsarix.elvinor.rei.presentationmodel.ReceiptPresentationModel",
                        "java.lang.String", "title", "", "void"), 45);
        postMethodJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig(
                        "1", "setPostMethod", "au.gov.welsarix.elvinor.rei.presentationmodel.ReceiptPresentationModel",
                        "java.lang.String", "data", "", "void"), 55);
        receiptBackgroundJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig(
                        "1", "setReceiptBackground", "au.gov.welsarix.elvinor.rei.presentationmodel.ReceiptPresentationModel",
                        "int", "color", "", "void"), 84);
        messagesJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig(
                        "1", "setMessages", "au.gov.welsarix.elvinor.rei.presentationmodel.ReceiptPresentationModel",
                        "java.util.List", "messages", "", "void"), 119);
    }

}
