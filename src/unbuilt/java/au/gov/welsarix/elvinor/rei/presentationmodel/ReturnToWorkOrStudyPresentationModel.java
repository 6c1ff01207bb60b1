/*
 * Backs a yes/no screen whose answer lives in a script object reached through ReiJs. The
 * constructor seeds returnToWorkOrStudyFlag from that object, and the question text is fetched
 * from it on every read. Each yes or no tap stores the answer locally and reports it back through
 * a script call. Button colours and backgrounds are derived from the two nullable flags, inputFlag
 * and returnToWorkOrStudyFlag, and a null flag leaves neither button looking chosen.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import android.text.TextUtils;

import au.gov.welsarix.elvinor.rei.rhino.ReiJs;

import app.common.core.ui.presentation.model.BasePresentationModel;
import app.common.core.ui.resources.StringResources;
import app.common.core.ui.resources.listeners.OnPostListener;

import java.io.Serializable;

import org.robobinding.annotation.DependsOnStateOf;
import org.robobinding.annotation.PresentationModel;

/**
 * Rendered when REI Rhino asks you whether you have return to work or study.
 */
@PresentationModel
public class ReturnToWorkOrStudyPresentationModel extends BasePresentationModel implements Serializable {

    public ReturnToWorkOrStudyPresentationModel(final REIPresentationModel reiPresentationModel, final OnPostListener onPostListener) {
        this.onPostListener = onPostListener;
        this.reiPresentationModel = reiPresentationModel;
        reiJs = (ReiJs) reiPresentationModel.getReiJs();
        // A null result leaves the flag null, so both answer buttons start unselected.
        final Boolean hasReturnToWorkOrStudy = reiJs.getBoolean(reiJs.getReiObject(), "hasWorkOrStudyToReturnTo");
        if (hasReturnToWorkOrStudy != null) {
            setReturnToWorkOrStudyFlag(hasReturnToWorkOrStudy);
        }
    }

    public String getReturnToWorkOrStudyQuestion() {
        return reiJs.callFunction(reiJs.getReiObject(), "getReturnToWorkOrStudyQuestion").toString();
    }

    /**
     * The argument is not read; the stored error is returned.
     */
    public String getReturnToWorkOrStudyError(final String string) {
        return (returnToWorkOrStudyError);
    }

    public String getHangOnString() {
        // isInputVisible returns true in every case, so this always resolves HangOnTitle.
        return (getString(isInputVisible() ? StringResources.HangOnTitle : StringResources.HangOnHereIsSomeInformationForYou));
    }

    @DependsOnStateOf({"inputFlag"})
    public int getYesTextColor() {
        return (textColorFor(inputFlag == null ? false : inputFlag));
    }

    @DependsOnStateOf({"inputFlag"})
    public int getNoTextColor() {
        // True only for an explicit false. A null flag gives white text here, the same as on the
        // yes button.
        return (textColorFor(inputFlag != null && !inputFlag));
    }

    @DependsOnStateOf({"returnToWorkOrStudyFlag"})
    public int getYesReturnToWorkOrStudyTextColor() {
        return (textColorFor(returnToWorkOrStudyFlag == null ? false : returnToWorkOrStudyFlag));
    }

    @DependsOnStateOf({"returnToWorkOrStudyFlag"})
    public int getNoReturnToWorkOrStudyTextColor() {
        return (textColorFor(isReturnToWorkOrStudyFlag()));
    }

    @DependsOnStateOf({"inputFlag"})
    public int getYesBackground() {
        return (backgroundFor(inputFlag == null ? false : inputFlag));
    }

    @DependsOnStateOf({"inputFlag"})
    public int getNoBackground() {
        return (backgroundFor(inputFlag != null && !inputFlag));
    }

    @DependsOnStateOf({"returnToWorkOrStudyFlag"})
    public int getYesReturnToWorkOrStudyBackground() {
        return (backgroundFor(returnToWorkOrStudyFlag == null ? false : returnToWorkOrStudyFlag));
    }

    @DependsOnStateOf({"returnToWorkOrStudyFlag"})
    public int getNoReturnToWorkOrStudyBackground() {
        return (backgroundFor(isReturnToWorkOrStudyFlag()));
    }

    public void onYesClickedReturnToWorkOrStudy() {
        answerReturnToWorkOrStudy(true);
    }

    public void onNoClickedReturnToWorkOrStudy() {
        answerReturnToWorkOrStudy(false);
    }

    public void dismissRoadblock() {
        reiPresentationModel.onBackPressed();
    }

    /**
     * True only when the flag is set and false; null and true both give false. This is the value
     * the no-button styling and the returnToWorkOrStudyFlag binding read.
     */
    public boolean isReturnToWorkOrStudyFlag() {
        return (returnToWorkOrStudyFlag != null && !returnToWorkOrStudyFlag);
    }

    public void setReturnToWorkOrStudyFlag(final boolean returnToWorkOrStudyFlag) {
        this.returnToWorkOrStudyFlag = returnToWorkOrStudyFlag;
    }

    public boolean isReturnToWorkOrStudyWiggle() {
        return returnToWorkOrStudyWiggle;
    }

    public void setReturnToWorkOrStudyWiggle(final boolean returnToWorkOrStudyWiggle) {
        this.returnToWorkOrStudyWiggle = returnToWorkOrStudyWiggle;
    }

    public void setReturnToWorkOrStudyError(final String error) {
        // The wiggle is set before the error is stored; empty and null errors both turn it off.
        setReturnToWorkOrStudyWiggle(error != null && !TextUtils.isEmpty(error));
        returnToWorkOrStudyError = error;
    }

    public boolean isInputVisible() {
        return true;
    }

    public Boolean isInputFlag() {
        return inputFlag;
    }

    public void setInputFlag(final Boolean inputFlag) {
        this.inputFlag = inputFlag;
    }

    @DependsOnStateOf({"returnToWorkOrStudyFlag", "inputFlag"})
    public boolean isReturnToWorkOrStudyWorkingSelected() {
        // A side effect inside a getter: every re-evaluation, including each one triggered by a
        // flag change, fires the listener.
        if (onPostListener != null) {
            onPostListener.onPost();
        }
        return (returnToWorkOrStudyFlag != null && !returnToWorkOrStudyFlag && inputFlag != null);
    }

    /**
     * The flag is stored before the script call, so the local styling reflects the tap even if
     * that call throws.
     */
    public final void answerReturnToWorkOrStudy(final boolean isWorking) {
        setReturnToWorkOrStudyFlag(isWorking);
        reiJs.callFunction(reiJs.getReiObject(), "didAnswerWorkOrStudyToReturnTo", new Object[]{Boolean.valueOf(isWorking)});
    }

    /**
     * Returns a resource id, unlike textColorFor, which returns a colour resolved through
     * getContext.
     */
    public final int backgroundFor(final boolean bool) {
        return (bool) ? android.R.color.white : android.R.color.transparent;
    }

    public final int textColorFor(final boolean bool) {
        return (resolveColor(bool ? android.R.color.black : android.R.color.white));
    }

    public final int resolveColor(final int colourId) {
        return getContext().getResources().getColor(colourId);
    }

    /**
     * Null means no choice has been made yet; the yes and no styling each need an explicit value.
     */
    public Boolean inputFlag;
    public REIPresentationModel reiPresentationModel;
    public String returnToWorkOrStudyError;
    public Boolean returnToWorkOrStudyFlag;
    public boolean returnToWorkOrStudyWiggle;
    public ReiJs reiJs;
    public final OnPostListener onPostListener;
}
