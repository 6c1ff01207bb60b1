/*
 * Presentation model for one payment type: it holds the type's name and a checked flag, derives
 * notChecked from that flag, and on click toggles the flag before asking the shared
 * DortaVanPresentationModel's entry model to refresh payment type selections. setChecked reports
 * each change through PresentationModelAspect, using a static join point prepared in the static
 * initializer. The change support used for notifications lives in changeSupport and is accessed
 * through the mixin methods.
 */
package au.gov.welsarix.elvinor.dortavan.presentationmodel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.robobinding.annotation.DependsOnStateOf;
import org.robobinding.annotation.PresentationModel;
import org.robobinding.aspects.PresentationModelAspect;
import org.robobinding.aspects.PresentationModelMixin;
import org.robobinding.presentationmodel.PresentationModelChangeSupport;
import org.robobinding.widget.view.ClickEvent;

@PresentationModel
public class PaymentTypePresentationModel implements PresentationModelMixin {
    // join point passed to the change notification advice after setChecked
    private static JoinPoint.StaticPart setCheckedStaticPart = null;
    /**
     * Written by the mixin field setter and read back by the field getter.
     */
    public PresentationModelChangeSupport changeSupport;
    private String paymentType;
    private boolean checked;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("PaymentTypePresentationModel.java", PaymentTypePresentationModel.class);
        setCheckedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setChecked", "au.gov.welsarix.elvinor.dortavan.presentationmodel.PaymentTypePresentationModel",
                "boolean", "checked", "", "void"), 25);
    }

    public boolean isChecked() {
        return this.checked;
    }

    public PaymentTypePresentationModel(String paymentType, boolean checked) {
        // These calls come before the fields are assigned, so paymentType and checked are set only
        // after them.
        Impl.a().d(this);
        Impl.a(this);
        Impl.a().d(this);
        this.paymentType = paymentType;
        this.checked = checked;
    }

    public String getPaymentType() {
        return this.paymentType;
    }

    public void setChecked(boolean checked) {
        // The notification sits in finally, so it fires after the new value is stored and
        // listeners reading isChecked or isNotChecked see the updated state.
        try {
            this.checked = checked;
        } finally {
            PresentationModelAspect.a().a(this, setCheckedStaticPart);
        }
    }

    @DependsOnStateOf({"checked"})
    public boolean isNotChecked() {
        return !this.checked;
    }

    public void onClick(ClickEvent event) {
        // Goes through setChecked rather than assigning the field, so bound views are notified;
        // the refresh runs afterward, so it sees the new value.
        setChecked(!this.checked);
        DortaVanPresentationModel.getInstance().getDortaVanEntryPresentationModel().refreshPaymentTypeSelections();
    }

    @Override
    public PresentationModelChangeSupport ajc$interFieldGet$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$__changeSupport() {
        return changeSupport;
    }

    @Override
    public void ajc$interFieldSet$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$__changeSupport(PresentationModelChangeSupport changeSupport) {
        this.changeSupport = changeSupport;
    }

    @Override
    public PresentationModelChangeSupport getPresentationModelChangeSupport() {
        return Impl.c(this);
    }
}
