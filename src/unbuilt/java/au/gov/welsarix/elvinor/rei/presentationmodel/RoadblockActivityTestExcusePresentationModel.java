/*
 * Backs a screen that asks the customer to pick a test excuse, filling its options from script
 * functions and writing the choice back onto the script's customer object. The constructor that
 * takes the parent model loads the options at once into two index-aligned lists, one of literals
 * and one of per-option models. Choosing an excuse marks the matching option's icon and stores the
 * choice, and each setter reports its change to the binding aspect in a finally block. Dismissing
 * hands the back action to the parent model.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import android.text.TextUtils;

import au.gov.welsarix.elvinor.rei.rhino.ReiJs;

import app.core.common.ui.resources.StringResources;
import app.core.common.ui.presentation.base.BasePresentationModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.ScriptableObject;
import org.robobinding.annotation.PresentationModel;
import org.robobinding.aspects.PresentationModelAspect;
import org.robobinding.aspects.PresentationModelMixin;
import org.robobinding.presentationmodel.PresentationModelChangeSupport;

import q.a.b.a.b;

@PresentationModel
public class RoadblockActivityTestExcusePresentationModel extends BasePresentationModel implements PresentationModelMixin, Serializable {

    /**
     * Kept aligned with excuses: entry i here wraps the option whose literal is excuses.get(i).
     */
    public List<ExcusePresentationModel> excusePresentationModels;
    /**
     * Set only by the one-argument constructor; after the no-arg constructor it stays null, so
     * dismissRoadblock, loadExcuses and the customer accessors need the other one.
     */
    public REIPresentationModel reiPresentationModel;

    public String excuseHeading;
    public String excuseMessage;

    public List<String> excuses;
    public ReiJs reiJs;
    public boolean wiggle;

    /**
     * Builds empty lists only; no script is attached and nothing is loaded.
     */
    public RoadblockActivityTestExcusePresentationModel() {
        super();
        // sets up the change support field introduced by the mixin aspect
        PresentationModelMixin.Impl.b().a(this);
        PresentationModelMixin.Impl.c(this);
        PresentationModelMixin.Impl.b().a(this);
        excuses = new ArrayList<>();
        excusePresentationModels = new ArrayList<>();
    }

    public RoadblockActivityTestExcusePresentationModel(REIPresentationModel reiPresentationModel) {
        super();
        // sets up the change support field introduced by the mixin aspect
        PresentationModelMixin.Impl.b().a(this);
        PresentationModelMixin.Impl.c(this);
        PresentationModelMixin.Impl.b().a(this);
        excuses = new ArrayList<>();
        excusePresentationModels = new ArrayList<>();
        this.reiPresentationModel = reiPresentationModel;
        this.reiJs = (ReiJs) reiPresentationModel.getReiJs();
        // Loads at construction, so both lists and the heading are filled before anything binds to
        // them.
        loadExcuses();
    }

    /**
     * Writes straight onto the script's customer object, where later script calls can read it.
     */
    public final void putCustomerProperty(String propertyName, Object value) {
        ScriptableObject.putProperty(reiJs.getCustomer(), propertyName, value);
    }

    public boolean isWiggle() {
        return wiggle;
    }

    public void dismissRoadblock() {
        reiPresentationModel.onBackPressed();
    }

    public String getRoadblockMessage() {
        // The script function must return non-null, since the result is turned into text with
        // toString.
        Object result = reiJs.callFunction(reiJs.getScope(), "roadblockRuleMessage");
        return result.toString();
    }

    public String getHangOnString() {
        return getString(StringResources.HangOnTitle);
    }

    /**
     * Clears both lists first, so repeated calls rebuild rather than append; it then refills them
     * from script and reapplies any stored choice.
     */
    public final void loadExcuses() {
        excuses.clear();
        excusePresentationModels.clear();
        // A null result leaves both lists empty; any other non-array result fails the cast.
        NativeArray result = (NativeArray) reiJs.callFunction(reiJs.getScope(), "getParticipationExcuseOptions");

        if (result != null) {
            int resultCount = result.size();

            for (int i = 0; i < resultCount; i++) {
                NativeObject excuseObject = (NativeObject)result.get(i);

                // A missing or non-string LITERAL or MESSAGE becomes "", so an entry with no
                // literal is still added.
                String name = getStringProperty(excuseObject, "LITERAL");
                String message = getStringProperty(excuseObject, "MESSAGE");

                excuses.add(name);
                excusePresentationModels.add(new ExcusePresentationModel(name, message, this, excuseObject));
            }
        }

        // Heading text depends on the parent model's flag: the participation-plan string when it
        // is true, otherwise the job-plan string.
        setExcuseHeading(reiPresentationModel.isCustomerParentsNext() ? getString(StringResources.ParticipationPlanTestExcuse) : getString(StringResources.JobPlanTestExcuse));

        // Runs after the lists are rebuilt so setExcuse can find the option models to mark; a
        // stored value that is not a script object is ignored.
        final Object existing = ScriptableObject.getProperty(reiJs.getCustomer(), "participationExcuse");
        if (existing instanceof NativeObject) {
            setExcuse((NativeObject) existing);
        }
    }

    /**
     * Rhino returns a not-found marker, not a string, for an absent property; with a null result,
     * both that case and any non-string value such as a number 5 yield "".
     */
    public final String getStringProperty(NativeObject object, String property) {
        Object result = ScriptableObject.getProperty(object, property);
        if (result == null) {
            return  "";
        }

        if (result instanceof String) {
            return result.toString();
        }
        return "";
    }

    public void setWiggle(boolean wiggle) {
        // The finally block ensures the change is reported to the aspect after the assignment.
        try {
            this.wiggle = wiggle;
        } finally {
            PresentationModelAspect.b().a(this, setWiggleJoinPoint);
        }
    }

    public List<String> getExcuses() {
        return excuses;
    }

    public List<ExcusePresentationModel> getExcusePresentationModels() {
        return excusePresentationModels;
    }

    public void setExcuseHeading(String excuseHeading) {
        try {
            this.excuseHeading = excuseHeading;
        } finally {
            PresentationModelAspect.b().a(this, setExcuseHeadingJoinPoint);
        }
    }

    public String getExcuseHeading() {
        return excuseHeading;
    }

    /**
     * Stores the choice before marking icons, and the finally block reports the change even if
     * storing throws.
     */
    public void setExcuse(NativeObject excuse) {
        try {
            putCustomerProperty("participationExcuse", excuse);

            String selectedName = getStringProperty(excuse, "LITERAL");

            // An empty or missing literal leaves every icon as it was.
            if (!TextUtils.isEmpty(selectedName)) {
                for (final ExcusePresentationModel excusePresentationModel : excusePresentationModels) {
                    // Exact string match: with options "A" and "B", choosing "B" shows B's icon
                    // and hides A's; duplicate literals would both show.
                    excusePresentationModel.setIconVisible(excusePresentationModel.getName().equals(selectedName));
                }
            }
        } finally {
            PresentationModelAspect.b().a(this, setExcuseJoinPoint);
        }
    }

    public void setExcuseMessage(String excuseMessage) {
        try {
            this.excuseMessage = excuseMessage;
        } finally {
            PresentationModelAspect.b().a(this, setExcuseMessageJoinPoint);
        }
    }

    public String getExcuseMessage() {
        return excuseMessage;
    }


    @Override
    public PresentationModelChangeSupport getPresentationModelChangeSupport() {
        // Returns the change support that the mixin keeps in the field below.
        return PresentationModelMixin.Impl.d(this);
    }

    public  PresentationModelChangeSupport __changeSupport;

    @Override
    public PresentationModelChangeSupport ajc$interFieldGet$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$__changeSupport() {
        return __changeSupport;
    }

    @Override
    public void ajc$interFieldSet$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$__changeSupport(final PresentationModelChangeSupport value$) {
        __changeSupport = value$;
    }

    // static parts passed to the aspect when a bound property changes
    public static q.a.a.a setWiggleJoinPoint = null;
    public static q.a.a.a setExcuseHeadingJoinPoint = null;
    public static q.a.a.a setExcuseJoinPoint = null;
    public static q.a.a.a setExcuseMessageJoinPoint = null;

    static {
        // Runs when the class initializes, before any instance exists, so the setters never pass
        // an unset join point.
        initJoinPoints();
    }

    public static void initJoinPoints() {
        // Builds each static part below from the setter's name, declaring type, parameter type and
        // name, and return type.
        b factory = new b("RoadblockActivityTestExcusePresentationModel.java", RoadblockActivityTestExcusePresentationModel.class);
        setWiggleJoinPoint = factory.a("method-execution", factory.a("1", "setWiggle", "au.gov.welsarix.elvinor.rei.presentationmodel.RoadblockActivityTestExcusePresentationModel", "boolean", "wiggle", "", "void"), 69);
        setExcuseHeadingJoinPoint = factory.a("method-execution", factory.a("1", "setExcuseHeading", "au.gov.welsarix.elvinor.rei.presentationmodel.RoadblockActivityTestExcusePresentationModel", "java.lang.String", "excuseHeading", "", "void"), 77);
        setExcuseJoinPoint = factory.a("method-execution", factory.a("1", "setExcuse", "au.gov.welsarix.elvinor.rei.presentationmodel.RoadblockActivityTestExcusePresentationModel", "org.mozilla.javascript.NativeObject", "excuse", "", "void"), 89);
        setExcuseMessageJoinPoint = factory.a("method-execution", factory.a("1", "setExcuseMessage", "au.gov.welsarix.elvinor.rei.presentationmodel.RoadblockActivityTestExcusePresentationModel", "java.lang.String", "message", "", "void"), 102);
    }
}
