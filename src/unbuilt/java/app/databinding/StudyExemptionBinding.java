/*
 * Declares the base binding for the study exemption screen. It holds yes and no buttons, a frame
 * layout and a bindable StudyExemptionViewObservable field, and requires subclasses to provide the
 * setter.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.studyexemption.StudyExemptionViewObservable;

public abstract class StudyExemptionBinding extends ViewDataBinding {

    // variables
    @Bindable
    public StudyExemptionViewObservable studyExemption;

    // values
    public final Button yesButton;
    public final Button noButton;
    public final FrameLayout container;

    public StudyExemptionBinding(Object bindingComponent, View root, int localeFieldId
                , Button yesButton
                , Button noButton
                , FrameLayout container
                ) {
        super(bindingComponent, root, localeFieldId);
        this.yesButton = yesButton;
        this.noButton = noButton;
        this.container = container;
    }
    /**
     * Nothing in this class assigns studyExemption. Subclasses implement this setter and decide
     * how the view observable is stored and bound.
     */
    public abstract void setStudyExemption (@Nullable StudyExemptionViewObservable viewObservable);
}
