/*
 * Drives a Yes/No roadblock question whose answer lives in a Rhino script customer object. The
 * constructor reads two customer flags into inputFlag and useRespiteDays. The click handlers and
 * setUseRespiteDays write answers back through putCustomerProperty. The message texts come from
 * script functions on the REI object. Each setter assigns its field and then, in a finally block,
 * passes a static join point to PresentationModelAspect. Those join points are built by the static
 * initializer before any instance exists.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import au.gov.welsarix.elvinor.rei.rhino.ReiJs;

import common.mobile.app.ui.resources.StringResources;
import common.mobile.app.ui.presentation.base.BasePresentationModel;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.mozilla.javascript.ScriptableObject;
import org.robobinding.annotation.DependsOnStateOf;
import org.robobinding.annotation.PresentationModel;
import org.robobinding.aspects.PresentationModelAspect;
import org.robobinding.aspects.PresentationModelMixin;
import org.robobinding.presentationmodel.PresentationModelChangeSupport;

@PresentationModel
public class RoadblockExceededPresentationModel extends BasePresentationModel implements Serializable, PresentationModelMixin {

    /**
     * Taken from the parent model in the main constructor; every script read and write in this
     * class goes through it.
     */
    public ReiJs reiJs;

    /**
     * Holds the inverse of the customer's respiteOngoingOrTemporary. If stored true, inputFlag
     * becomes false and No is highlighted. Null means no answer yet.
     */
    public Boolean inputFlag;

    public boolean wiggle;

    public boolean useRespiteDays;

    public REIPresentationModel reiPresentationModel;

    /**
     * useRespiteDays defaults to true and keeps that value if the customer property is absent.
     * inputFlag stays null if its source is absent, so no button starts highlighted.
     */
    public RoadblockExceededPresentationModel(REIPresentationModel reiPresentationModel) {
        super();
        PresentationModelMixin.Impl.aspectOf().a(this);
        PresentationModelMixin.Impl.c(this);
        PresentationModelMixin.Impl.aspectOf().a(this);
        useRespiteDays = true;
        this.reiPresentationModel = reiPresentationModel;
        reiJs = (ReiJs) reiPresentationModel.getReiJs();

        final Boolean respiteOngoingOrTemporary = reiJs.getBooleanProperty(reiJs.getCustomer(), "respiteOngoingOrTemporary");
        if (respiteOngoingOrTemporary != null) {
            // Goes through the setter rather than the field so the binding aspect sees the initial
            // value.
            setInputFlag(!respiteOngoingOrTemporary);
        }
        Boolean respiteUseAllocatedDays = reiJs.getBooleanProperty(reiJs.getCustomer(), "respiteUseAllocatedDays");
        if (respiteUseAllocatedDays != null) {
            useRespiteDays = respiteUseAllocatedDays;
        }
    }

    public boolean isDividerVisible() {
        return false;
    }

    public String getHangOnString() {
        return getString(StringResources.HangOnTitle);
    }

    /**
     * Returns a colour resource id, not a resolved colour, unlike the text-colour getters, which
     * resolve through getColorValue. With inputFlag null, both backgrounds are transparent and
     * both texts white.
     */
    @DependsOnStateOf(value = "inputFlag")
    public int getYesBackground() {
        final boolean selectedYesValue = Boolean.TRUE.equals(inputFlag);
        return (selectedYesValue ? android.R.color.white : android.R.color.transparent);
    }

    @DependsOnStateOf(value = "inputFlag")
    public int getYesTextColor() {
        final boolean selectedYesValue = Boolean.TRUE.equals(inputFlag);
        return getColorValue(selectedYesValue ? android.R.color.black : android.R.color.white);
    }

    @DependsOnStateOf(value = "inputFlag")
    public int getNoBackground() {
        final boolean selectedNoValue = Boolean.FALSE.equals(inputFlag);
        return (selectedNoValue ? android.R.color.white : android.R.color.transparent);
    }

    @DependsOnStateOf(value = "inputFlag")
    public int getNoTextColor() {
        final boolean selectedNoValue = Boolean.FALSE.equals(inputFlag);
        return getColorValue(selectedNoValue ? android.R.color.black : android.R.color.white);
    }


    /**
     * Resolves through getContext(), so it must not be called before a context is available.
     */
    public final int getColorValue(int colorId) {
        return getContext().getResources().getColor(colorId);
    }

    /**
     * Yes means the respite is not ongoing/temporary, so false is stored, the inverse of the flag
     * just set.
     */
    public void onYesClicked() {
        setInputFlag(true);
        putCustomerProperty("respiteOngoingOrTemporary", false);
    }

    public void onNoClicked() {
        setInputFlag(false);
        putCustomerProperty("respiteOngoingOrTemporary", true);
    }

    /**
     * Closes the roadblock by delegating back-navigation to the parent model.
     */
    public void dismissRoadblock() {
        reiPresentationModel.onBackPressed();
    }

    public Boolean isInputFlag() {
        return inputFlag;
    }

    /**
     * Calls the script function on every read, so the text reflects current script state; nothing
     * is cached.
     */
    public String getRoadblockMessage() {
        return reiJs.callFunction(reiJs.getReiObject(), "roadblockRuleMessage").toString();
    }

    public final void putCustomerProperty(final String name, final Object value) {
        ScriptableObject.putProperty(reiJs.getCustomer(), name, value);
    }

    public boolean isWiggle() {
        return wiggle;
    }

    @DependsOnStateOf(value="inputFlag")
    public boolean isUseRespiteDaysVisible() {
        // True only when No is chosen (inputFlag FALSE); null and TRUE both hide the respite-days
        // option.
        final boolean selectedNoValue = Boolean.FALSE.equals(inputFlag);
        return inputFlag != null && selectedNoValue;
    }

    public boolean isUseRespiteDays() {
        return useRespiteDays;
    }

    public String getUseRespiteDaysText() {
        return reiJs.callFunction(reiJs.getReiObject(), "useRespiteDaysText").toString();
    }
    public PresentationModelChangeSupport __changeSupport;
    public PresentationModelChangeSupport getPresentationModelChangeSupport() {
        return PresentationModelMixin.Impl.d(this);
    }

    /**
     * Leaves reiJs and reiPresentationModel unset, so the script-backed getters and handlers need
     * those fields assigned before use.
     */
    public RoadblockExceededPresentationModel() {
        super();
        PresentationModelMixin.Impl.aspectOf().a(this);
        PresentationModelMixin.Impl.c(this);
        PresentationModelMixin.Impl.aspectOf().a(this);
        useRespiteDays = true;
    }

    public PresentationModelChangeSupport ajc$interFieldGet$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$__changeSupport() {
        return __changeSupport;
    }

    public void ajc$interFieldSet$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$__changeSupport(PresentationModelChangeSupport __changesupport) {
        __changeSupport = __changesupport;
    }
    
    /**
     * The notification sits in finally, after the field is written, so listeners reading the
     * property through the getter see the new value.
     */
    public void setInputFlag(Boolean inputFlag) {
		try {
			this.inputFlag = inputFlag;
		} finally {
			PresentationModelAspect.aspectOf()
					.a(
							this,
							setInputFlagJoinPoint);
		}
	}
    
    public void setWiggle(boolean wiggle) {
		try {
			this.wiggle = wiggle;
		} finally {
			PresentationModelAspect.aspectOf()
					.a(
							this,
							setWiggleJoinPoint);
		}
	}

    public void setUseRespiteDays(boolean useRespiteDays) {
		try {
			this.useRespiteDays = useRespiteDays;
			// If writing to the script object throws, the finally block still notifies, with the
			// field already changed.
			putCustomerProperty("respiteUseAllocatedDays", useRespiteDays);
		} finally {
			PresentationModelAspect.aspectOf()
					.a(
							this,
							setUseRespiteDaysJoinPoint);
		}
	}

    static {
        // Runs at class load, so the three join point fields are set before any setter can pass
        // them to the aspect.
        initJoinPoints();
    }
    public static JoinPoint.StaticPart setInputFlagJoinPoint;
    public static JoinPoint.StaticPart setWiggleJoinPoint;
    public static JoinPoint.StaticPart setUseRespiteDaysJoinPoint;

    // Builds the setter join points passed to the binding aspect after each property change.
    public static void initJoinPoints() {
        // The factory is tied to this class, so each join point signature below names this class,
        // the setter, and its parameter type and name.
        Factory factory = new Factory("RoadblockExceededPresentationModel.java", au.gov.welsarix.elvinor.rei.presentationmodel.RoadblockExceededPresentationModel.class);
        setInputFlagJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setInputFlag", "au.gov.welsarix.elvinor.rei.presentationmodel.RoadblockExceededPresentationModel", "java.lang.Boolean", "inputFlag", "", "void"), 60);
        setWiggleJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setWiggle", "au.gov.welsarix.elvinor.rei.presentationmodel.RoadblockExceededPresentationModel", "boolean", "wiggle", "", "void"), 68);
        setUseRespiteDaysJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setUseRespiteDays", "au.gov.welsarix.elvinor.rei.presentationmodel.RoadblockExceededPresentationModel", "boolean", "useRespiteDays", "", "void"), 119);
    }
}
