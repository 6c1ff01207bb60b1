/*
 * Backs the ceased-employment roadblock screen. The constructor copies employer names from the
 * script into a Java list, and the getters expose that list along with a question worded to fit
 * its size.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import au.gov.welsarix.elvinor.rei.rhino.ReiJs;

import app.core.common.ui.resources.StringResources;
import app.core.common.ui.presentation.base.BasePresentationModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.mozilla.javascript.NativeArray;
import org.robobinding.annotation.PresentationModel;

@PresentationModel
public class RoadblockCeasedEmploymentPresentationModel extends BasePresentationModel implements Serializable {

    // - - - - - Members - - - - - //

    public REIPresentationModel reiPresentationModel;
    public ReiJs reiJs;
    /**
     * Initialised at declaration, so getEmployers and getQuestion work on an empty list even after
     * the empty constructor.
     */
    public List<String> employers = new ArrayList<String>();

    // - - - - - Constructor - - - - - //

    public RoadblockCeasedEmploymentPresentationModel() {
        // empty
    }

    public RoadblockCeasedEmploymentPresentationModel(REIPresentationModel pm) {
        reiPresentationModel = pm;
        reiJs = (ReiJs) pm.getReiJs();

        // The script result is cast to NativeArray and each element is converted with toString, so
        // the list holds plain strings in script order.
        NativeArray newEmployers = (NativeArray) reiJs.callFunction(reiJs.getReiObject(), "customerPotentiallyCeasedEmployerNames");
        int length = newEmployers.size();
        for (int i = 0; i < length; i++) {
            employers.add(newEmployers.get(i).toString());
        }
    }

    // - - - - - Actions - - - - - //

    public void dismissRoadblock() {
        reiPresentationModel.onBackPressed();
    }

    // - - - - - Properties - - - - - //

    public List<String> getEmployers() { return employers; }

    public String getHangOnString() {
        return getString(StringResources.HangOnTitle);
    }

    public String getQuestion() {
        // Exactly one employer picks the singular wording. Zero, or two or more, pick the plural;
        // for example, three names give the Employers variant.
        return getString(employers.size() == 1 ? StringResources.HaveYouCeasedEmploymentWithTheFollowingEmployer : StringResources.HaveYouCeasedEmploymentWithTheFollowingEmployers);
    }
}
