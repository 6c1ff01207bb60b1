/*
 * Holds one employer's name and an icon-visibility flag, and reports a click by setting that
 * employer on the parent RoadblockJobKeeperPresentationModel. The constructor wires RoboBinding
 * mixin state through PresentationModelMixin.Impl, and the two ajc$interField accessors keep that
 * state in the __changeSupport field. A static block builds the join-point description for
 * setIconVisible before any instance exists. setIconVisible writes the field and then hands that
 * join point to PresentationModelAspect.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import java.io.Serializable;

import org.robobinding.annotation.PresentationModel;
import org.robobinding.aspects.PresentationModelAspect;
import org.robobinding.aspects.PresentationModelMixin;
import org.robobinding.presentationmodel.PresentationModelChangeSupport;

import q.a.a.a;
import q.a.b.a.b;

@PresentationModel
public class JobKeeperEmployerPresentationModel implements Serializable, PresentationModelMixin {

    /**
     * Null until the static initializer runs; every setIconVisible call then passes this same
     * value to the aspect.
     */
    public static a setIconVisibleJoinPoint = null;

    /**
     * Storage for the mixin's change support, read and written only through the two ajc$interField
     * accessors below.
     */
    public PresentationModelChangeSupport __changeSupport;

    public final String employer;

    /**
     * The parent model that onEmployerClicked writes into.
     */
    public final RoadblockJobKeeperPresentationModel roadblockPresentationModel;

    public boolean iconVisible;

    static {
        // Runs when the class loads, before any constructor or setter, so setIconVisibleJoinPoint
        // is never null inside setIconVisible.
        initJoinPoints();
    }

    public JobKeeperEmployerPresentationModel(final String employer, final RoadblockJobKeeperPresentationModel roadblockPresentationModel) {
        // Set up the PresentationModelMixin state.
        PresentationModelMixin.Impl.b().a(this);
        PresentationModelMixin.Impl.c(this);
        PresentationModelMixin.Impl.b().a(this);
        this.employer = employer;
        this.roadblockPresentationModel = roadblockPresentationModel;
    }

    // Describes the execution of setIconVisible for the presentation model aspect.
    public static void initJoinPoints() {
        b factory = new b("JobKeeperEmployerPresentationModel.java", JobKeeperEmployerPresentationModel.class);
        // The strings give the method name, declaring class, boolean parameter, parameter name and
        // void return, and they must be updated if setIconVisible's signature changes.
        setIconVisibleJoinPoint = factory.a("method-execution",
                factory.a("1", "setIconVisible",
                        "au.gov.welsarix.elvinor.rei.presentationmodel.JobKeeperEmployerPresentationModel", "boolean",
                        "iconVisible", "", "void"), 29);
    }

    @Override
    public PresentationModelChangeSupport ajc$interFieldGet$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$__changeSupport() {
        return __changeSupport;
    }

    @Override
    public void ajc$interFieldSet$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$__changeSupport(PresentationModelChangeSupport support) {
        __changeSupport = support;
    }

    public String getEmployer() {
        return employer;
    }

    @Override
    public PresentationModelChangeSupport getPresentationModelChangeSupport() {
        // Resolved through the mixin rather than by reading __changeSupport directly.
        return PresentationModelMixin.Impl.d(this);
    }

    public void onEmployerClicked() {
        // Passes this row's employer name to the parent unchanged, including null if the model was
        // built with null.
        roadblockPresentationModel.setEmployer(employer);
    }

    public boolean isIconVisible() {
        return iconVisible;
    }

    public void setIconVisible(boolean iconVisible) {
        // The aspect call sits in finally after the write, so it always runs and always sees the
        // new value.
        try {
            this.iconVisible = iconVisible;
        } finally {
            // Let the presentation model aspect handle the setter execution.
            PresentationModelAspect.b().a(this, setIconVisibleJoinPoint);
        }
    }
}
