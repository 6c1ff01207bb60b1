/*
 * Backs the activity-test roadblock screen. The constructor reads any existing answer from the
 * customer script object into inputFlag. Yes and No clicks record the answer locally and report it
 * to the script, and the colour getters derive button styling from inputFlag. The
 * REIPresentationModel constructor is the one that sets reiJs and reiPresentationModel; after the
 * empty constructor both stay null, yet most methods dereference them.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import au.gov.welsarix.elvinor.rei.rhino.ReiJs;

import app.core.common.ui.resources.StringResources;
import app.core.common.ui.presentation.base.BasePresentationModel;

import java.io.Serializable;

import org.robobinding.annotation.DependsOnStateOf;
import org.robobinding.annotation.PresentationModel;

@PresentationModel
public class RoadblockActivityTestPresentationModel extends BasePresentationModel implements Serializable {

    // - - - - - Members - - - - - //

    public REIPresentationModel reiPresentationModel;
    public ReiJs reiJs;
    /**
     * A Boolean rather than boolean, so null can mean no answer yet. With null, both buttons get a
     * transparent background and white text.
     */
    public Boolean inputFlag;
    public boolean wiggle;

    // - - - - - Constructor - - - - - //

    public RoadblockActivityTestPresentationModel() {
        // empty
    }

    public RoadblockActivityTestPresentationModel(REIPresentationModel pm) {
        reiPresentationModel = pm;
        reiJs = (ReiJs) pm.getReiJs();

        // The property is applied only when present, so a customer with no recorded answer leaves
        // inputFlag null.
        Boolean activityTestMet = reiJs.getBooleanProperty(reiJs.getCustomer(), "activityTestMet");
        if (activityTestMet != null) {
            setInputFlag(activityTestMet);
        }
    }

    // - - - - - Actions - - - - - //

    public void setInputFlag(Boolean newInputFlag) {
        inputFlag = newInputFlag;
    }

    public String getHangOnString() {
       return getString(isInputVisible() ? StringResources.HangOnTitle : StringResources.HangOnHereIsSomeInformationForYou);
    }

    public void dismissRoadblock() {
        reiPresentationModel.onBackPressed();
    }

    public void onYesClicked() {
        answerActivityTest(true);
    }

    public void onNoClicked() {
        answerActivityTest(false);
    }

    public final void answerActivityTest(boolean answer) {
        // The flag is set before the script call, so the local selection already reflects the
        // click even if the script call throws.
        setInputFlag(answer);
        reiJs.callFunction(reiJs.getCustomer(), "didSelectActivityTestMet", new Object[]{answer});
    }

    // - - - - - Properties - - - - - //

    public Boolean isInputFlag() {
        return inputFlag;
    }

    /**
     * The backgrounds return the raw colour resource id, while the text colours below pass theirs
     * through resolveColor to get the actual colour value.
     */
    @DependsOnStateOf("inputFlag")
    public int getYesBackground() { return inputFlag != null && inputFlag? android.R.color.white : android.R.color.transparent; }

    @DependsOnStateOf("inputFlag")
    public int getNoBackground() { return inputFlag != null && !inputFlag? android.R.color.white : android.R.color.transparent; }

    @DependsOnStateOf("inputFlag")
    public int getYesTextColor() { return resolveColor(inputFlag != null && inputFlag? android.R.color.black : android.R.color.white); }

    @DependsOnStateOf("inputFlag")
    public int getNoTextColor() { return resolveColor(inputFlag != null && !inputFlag? android.R.color.black : android.R.color.white); }

    // Input is only shown when the declaration is not read-only
    public boolean isInputVisible() {
        // Asks the script each time whether the declaration is read-only and inverts the answer;
        // getHangOnString uses this result to pick its title.
        return !(Boolean) reiJs.callFunction(reiJs.getReiObject(), "isReadOnlyActivityTestDeclaration");
    }

    public String getRoadblockMessage() {
        return reiJs.callFunction(reiJs.getReiObject(), "roadblockRuleMessage").toString();
    }

    public boolean isWiggle() {
        return wiggle;
    }

    public void setWiggle(boolean wiggle) {
        this.wiggle = wiggle;
    }

    // - - - - - Helpers - - - - - //


    public final int resolveColor(int colorId) {
        return getContext().getResources().getColor(colorId);
    }
}
