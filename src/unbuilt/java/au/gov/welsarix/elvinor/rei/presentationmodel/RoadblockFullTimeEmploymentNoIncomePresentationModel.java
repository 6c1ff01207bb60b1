/*
 * Holds the state for a screen with two yes/no questions, whether work has started and whether it
 * will start, backed by a script object reached through ReiJs. The constructor seeds both answers
 * from the customer object; click handlers store an answer locally and then report it to the
 * script. Colors, backgrounds, texts and the selected state are derived from the two nullable
 * Boolean flags, where null means unanswered. Each setter of bound state runs the aspect call in a
 * finally block with a join point built once at class load, and the error setters also switch a
 * matching wiggle flag.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import android.text.TextUtils;

import au.gov.welsarix.elvinor.rei.rhino.ReiJs;

import app.core.shared.common.support.StringResources;
import app.core.shared.common.support.listener.OnPostListener;
import app.core.shared.common.presentation.base.BasePresentationModel;

import java.io.Serializable;

import org.robobinding.annotation.DependsOnStateOf;
import org.robobinding.annotation.PresentationModel;
import org.robobinding.aspects.PresentationModelAspect;
import org.robobinding.aspects.PresentationModelMixin;
import org.robobinding.presentationmodel.PresentationModelChangeSupport;

import q.a.b.a.b;

@PresentationModel
public class RoadblockFullTimeEmploymentNoIncomePresentationModel extends BasePresentationModel implements Serializable, PresentationModelMixin {

    /**
     * Within this class, read and written only by the two accessor overrides below.
     */
    public PresentationModelChangeSupport __changeSupport;

    public REIPresentationModel reiPresentationModel;
    public ReiJs reiJs;

    /**
     * Raw started-working answer: null until the customer object or a click supplies one.
     */
    public Boolean startedWorkingFlag;
    /**
     * Written by setHasStartedWorkError and returned by getHasStartedWorkError; not itself a bound
     * property name.
     */
    public String startedWorkError;
    public boolean startedWorkWiggle;
    public String willStartWorkError;
    public boolean willStartWorkWiggle;

    /**
     * Raw will-start answer; null leaves both yes and no styled as unselected.
     */
    public Boolean inputFlag;

    /**
     * May be null; isWillStartWorkingSelected checks it before each use.
     */
    public final OnPostListener onPostListener;

    /**
     * Seeds both answers from the customer object so stored answers appear selected; a null
     * property leaves its flag null. The setters run the aspect call, which relies on the static
     * join points having been set during class initialisation.
     */
    public RoadblockFullTimeEmploymentNoIncomePresentationModel(REIPresentationModel reiPresentationModel, OnPostListener onPostListener) {
        PresentationModelMixin.Impl.b().a(this);
        PresentationModelMixin.Impl.c(this);
        PresentationModelMixin.Impl.b().a(this);
        this.onPostListener = onPostListener;
        this.reiPresentationModel = reiPresentationModel;
        // The cast throws ClassCastException if getReiJs returns anything other than a ReiJs.
        this.reiJs = (ReiJs) reiPresentationModel.getReiJs();
        Boolean hasStartedWork = reiJs.getBooleanProperty(reiJs.getCustomer(), "hasStartedWork");
        if(hasStartedWork != null) {
            setStartedWorkingFlag(hasStartedWork);
        }
        Boolean willStartWorkAnswer = reiJs.getBooleanProperty(reiJs.getCustomer(), "willStartWorkAnswer");
        if(willStartWorkAnswer != null) {
            setInputFlag(willStartWorkAnswer);
        }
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

    public String getRoadblockMessage() {
        // Fetched from the script on every read; toString throws if the call returns null.
        return this.reiJs.callFunction(this.reiJs.getReiObject(), "getFullTimeEmploymentNoIncomeScreenHeading").toString();
    }

    public boolean isStartedWorkWiggle() {
        return startedWorkWiggle;
    }

    public void setStartedWorkWiggle(boolean startedWorkWiggle) {
        try {
            this.startedWorkWiggle = startedWorkWiggle;
        } finally{ PresentationModelAspect.b().a(this,startedWorkWiggleSetJoinPoint); }
    }

    /**
     * The argument is unused; the stored message is returned as is.
     */
    public String getHasStartedWorkError(String binding){
        return startedWorkError;
    }

    /**
     * Derives the wiggle from the message before storing it: null or empty turns it off, while
     * "Required" turns it on. The wiggle setter makes its own aspect call first, then this
     * setter's finally makes a second.
     */
    public void setHasStartedWorkError(String string) {
        try {
            boolean wiggle = !(string == null || TextUtils.isEmpty(string));
            setStartedWorkWiggle(wiggle);
            startedWorkError = string;
        } finally { PresentationModelAspect.b().a(this,hasStartedWorkErrorSetJoinPoint); }
    }

    public String getWillStartWorkError(String binding){
        return willStartWorkError;
    }

    public boolean isWillStartWorkWiggle() {
        return willStartWorkWiggle;
    }

    public void setWillStartWorkWiggle(boolean willStartWorkWiggle) {
        try {
            this.willStartWorkWiggle = willStartWorkWiggle;
        } finally {PresentationModelAspect.b().a(this, willStartWorkWiggleSetJoinPoint);}
    }

    /**
     * Same rule as setHasStartedWorkError, applied to the will-start question.
     */
    public void setWillStartWorkError(String string) {
        try {
            boolean wiggle = !(string == null || TextUtils.isEmpty(string));
            setWillStartWorkWiggle(wiggle);
            willStartWorkError = string;
        } finally {
            PresentationModelAspect.b().a(this,willStartWorkErrorSetJoinPoint);
        }
    }

    public Boolean isInputFlag() {
        return inputFlag;
    }

    /**
     * Null is accepted and returns the question to unanswered.
     */
    public void setInputFlag(Boolean inputFlag) {
        try {
            this.inputFlag = inputFlag;
        } finally {
            PresentationModelAspect.b().a(this,inputFlagSetJoinPoint);
        }
    }

    /**
     * Null until ajc$preClinit assigns them during class initialisation; each is passed to the
     * aspect by its matching setter.
     */
    public static q.a.a.a inputFlagSetJoinPoint = null;
    public static q.a.a.a startedWorkingFlagSetJoinPoint = null;
    public static q.a.a.a startedWorkWiggleSetJoinPoint = null;
    public static q.a.a.a willStartWorkWiggleSetJoinPoint = null;
    public static q.a.a.a hasStartedWorkErrorSetJoinPoint = null;
    public static q.a.a.a willStartWorkErrorSetJoinPoint = null;

    // True only when the "started working" answer is a recorded "no".
    public boolean isStartedWorkingFlag() {
        return (this.startedWorkingFlag != null && !this.startedWorkingFlag);
    }

    /**
     * With a primitive parameter, this setter cannot store null, so once set the answer stays
     * non-null.
     */
    public void setStartedWorkingFlag(boolean startedWorkingFlag) {
        try {
            this.startedWorkingFlag = startedWorkingFlag;
        } finally {
            PresentationModelAspect.b().a(this,startedWorkingFlagSetJoinPoint);
        }
    }

    /**
     * Stores the answer locally, then reports it to the customer script object; the local update
     * is what refreshes the bound colors through the dependency map.
     */
    public void onYesClickedStartedWorking() {
        setStartedWorkingFlag(true);
        reiJs.callFunction(reiJs.getCustomer(), "didAnswerHasStartedWork", true);
    }

    public void onNoClickedStartedWorking() {
        setStartedWorkingFlag(false);
        reiJs.callFunction(reiJs.getCustomer(), "didAnswerHasStartedWork", false);
    }

    /**
     * Worked case: a yes answer gives black text here and white on the no button; null gives white
     * on both.
     */
    @DependsOnStateOf("startedWorkingFlag")
    public int getYesStartedWorkingTextColor() {
        return getColorForState(startedWorkingFlag != null && startedWorkingFlag);
    }

    @DependsOnStateOf("startedWorkingFlag")
    public int getNoStartedWorkingTextColor() {
        return getColorForState(isStartedWorkingFlag());
    }

    /**
     * Returns a resource id: white when yes was chosen, transparent otherwise, including when
     * unanswered.
     */
    @DependsOnStateOf("startedWorkingFlag")
    public int getYesStartedWorkingBackground() {
        return getBackgroundForState(startedWorkingFlag != null && startedWorkingFlag);
    }

    @DependsOnStateOf("startedWorkingFlag")
    public int getNoStartedWorkingBackground() {
        return getBackgroundForState(isStartedWorkingFlag());
    }

    /**
     * Mirror of the started-working handlers for the will-start question, driving inputFlag.
     */
    public void onYesClicked() {
        setInputFlag(true);
        reiJs.callFunction(reiJs.getCustomer(), "didAnswerWillStartWork", true);
    }

    public void onNoClicked() {
        setInputFlag(false);
        reiJs.callFunction(reiJs.getCustomer(), "didAnswerWillStartWork", false);
    }

    public String getHangOnString() {
        // Picks the title when input is editable and the information message when the screen is
        // read-only; each call re-queries the script through isInputVisible.
        return getString(isInputVisible() ? StringResources.HangOnTitle : StringResources.HangOnHereIsSomeInformationForYou);
    }

    @DependsOnStateOf("inputFlag")
    public int getYesTextColor() {
        return getColorForState(inputFlag != null && inputFlag);
    }

    /**
     * Null yields false for both yes and no, so neither button appears selected.
     */
    @DependsOnStateOf("inputFlag")
    public int getNoTextColor() {
        return getColorForState(inputFlag != null && !inputFlag);
    }

    @DependsOnStateOf("inputFlag")
    public int getYesBackground() {
        return getBackgroundForState(inputFlag != null && inputFlag);
    }

    @DependsOnStateOf("inputFlag")
    public int getNoBackground() {
        return getBackgroundForState(inputFlag != null && !inputFlag);
    }

    /**
     * Each read first fires onPost when a listener is set, so every refresh of this property
     * triggers it. True only when started-working is a recorded no and will-start has any answer:
     * false/true gives true, while true/true or null/false gives false.
     */
    @DependsOnStateOf({"inputFlag", "startedWorkingFlag"})
    public boolean isWillStartWorkingSelected() {
        if (this.onPostListener != null) {
            this.onPostListener.onPost();
        }
        return (startedWorkingFlag != null && !startedWorkingFlag)
                && inputFlag != null;
    }

    @DependsOnStateOf("inputFlag")
    public String getWillStartWorkingText() {
        // This guard keeps the unboxing in the ternary below from failing on an unanswered
        // question.
        if (inputFlag == null) return "";
        return getContext().getResources().getString(inputFlag ? StringResources.will_you_start_yes_msg : StringResources.will_you_start_no_msg);
    }

    public boolean isInputVisible() {
       // The script result is cast and unboxed, so a null or non-Boolean result throws; it is then
       // inverted, so input shows only when the activity is not read-only.
       boolean checkIsReadOnlyActivity = (Boolean) reiJs.callFunction(reiJs.getReiObject(), "isReadOnlyActivityTestDeclaration");
        return !checkIsReadOnlyActivity;
    }

    public void dismissRoadblock() {
        // Leaves the screen by delegating to the parent model's back handling.
        reiPresentationModel.onBackPressed();
    }

    /**
     * True maps to black and false to white, resolved to a color value through getColor.
     */
    public final int getColorForState(boolean flag) {
        return getColor(flag ? android.R.color.black : android.R.color.white);
    }

    public final int getColor(int id) {
        return this.getContext().getResources().getColor(id);
    }

    public final int getBackgroundForState(boolean flag) {
        // Returns the resource id itself, not a resolved color, so bound views receive an id.
        return flag ? android.R.color.white : android.R.color.transparent;
    }

    static {
        // Runs once at class load, before any constructor, so the join point fields are set before
        // the constructor's setters pass them on.
        ajc$preClinit();
    }

    // Builds the join points reported to the aspect when a bound property is set.
    public static void ajc$preClinit() {
        b factory = new b("RoadblockFullTimeEmploymentNoIncomePresentationModel.java",
                RoadblockFullTimeEmploymentNoIncomePresentationModel.class);
        inputFlagSetJoinPoint = factory.a("method-execution",
                factory.a("1", "setInputFlag",
                "au.gov.welsarix.elvinor.rei.presentationmodel.RoadblockFullTimeEmploymentNoIncomePresentationModel",
                "java.lang.Boolean", "inputFlag", "", "void"), 57);
        startedWorkingFlagSetJoinPoint = factory.a("method-execution",
                factory.a("1", "setStartedWorkingFlag",
                "au.gov.welsarix.elvinor.rei.presentationmodel.RoadblockFullTimeEmploymentNoIncomePresentationModel",
                "boolean", "flag", "", "void"), 65);
        startedWorkWiggleSetJoinPoint = factory.a("method-execution",
                factory.a("1", "setStartedWorkWiggle",
                "au.gov.welsarix.elvinor.rei.presentationmodel.RoadblockFullTimeEmploymentNoIncomePresentationModel",
                "boolean", "wiggle", "", "void"), 73);
        willStartWorkWiggleSetJoinPoint = factory.a("method-execution",
                factory.a("1", "setWillStartWorkWiggle",
                "au.gov.welsarix.elvinor.rei.presentationmodel.RoadblockFullTimeEmploymentNoIncomePresentationModel",
                "boolean", "wiggle", "", "void"), 81);
        hasStartedWorkErrorSetJoinPoint = factory.a("method-execution",
                factory.a("1", "setHasStartedWorkError",
                "au.gov.welsarix.elvinor.rei.presentationmodel.RoadblockFullTimeEmploymentNoIncomePresentationModel",
                "java.lang.String", "string", "", "void"), 169);
        willStartWorkErrorSetJoinPoint = factory.a("method-execution",
                factory.a("1", "setWillStartWorkError",
                "au.gov.welsarix.elvinor.rei.presentationmodel.RoadblockFullTimeEmploymentNoIncomePresentationModel",
                "java.lang.String", "string", "", "void"), 178);
    }
}
