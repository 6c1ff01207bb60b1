/*
 * Presents one timesheet event, held as a Rhino NativeObject, as a swipeable card. getProperty
 * reads fields from the event, and Rhino Undefined becomes null. The click handlers send the
 * card's position back to the script through ReiJs. The three setters assign inside try and notify
 * the binding aspect in finally, using join points that the static initializer builds when the
 * class loads, before any instance exists. The no-argument constructor leaves event, reiJs and
 * swipeable null, so they must be assigned before the getters or handlers are used.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import au.gov.welsarix.elvinor.common.views.cardview.Swipeable;
import au.gov.welsarix.elvinor.rei.rhino.ReiJs;

import app.client.common.core.presentation.base.BasePresentationModel;
import app.client.common.core.resources.LayoutIds;
import app.client.common.core.resources.StringResources;

import java.io.Serializable;

import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;
import org.robobinding.annotation.PresentationModel;
import org.robobinding.aspects.PresentationModelAspect;
import org.robobinding.aspects.PresentationModelMixin;
import org.robobinding.presentationmodel.PresentationModelChangeSupport;

import q.a.a.a;
import q.a.b.a.b;

@PresentationModel
public class TimesheetEventPresentationModel extends BasePresentationModel implements Serializable, PresentationModelMixin
{

    /**
     * Set and read only through the two ajc$interField methods below, which the mixin uses to
     * store the change support on this object.
     */
    public PresentationModelChangeSupport __changeSupport;
    public NativeObject event;
    public ReiJs reiJs;
    public int position;
    /**
     * Starts at 0 and changes only through setCurrentItem, so the binding is told about every
     * later value.
     */
    public int currentItem = 0;
    public Swipeable swipeable;

    public TimesheetEventPresentationModel()
    {
        super();
        PresentationModelMixin.Impl.b().a(this);
        PresentationModelMixin.Impl.c(this);
        PresentationModelMixin.Impl.b().a(this);
    }

    public TimesheetEventPresentationModel(NativeObject event, ReiJs reiJs, int position)
    {
        super();
        PresentationModelMixin.Impl.b().a(this);
        PresentationModelMixin.Impl.c(this);
        PresentationModelMixin.Impl.b().a(this);
        this.event = event;
        this.reiJs = reiJs;
        this.position = position;
        // Created only in this constructor and given this model; the no-argument path has no
        // Swipeable.
        this.swipeable = new Swipeable(LayoutIds.rei_activity_card_actions, this ,0.3f, true);
    }

    @Override
    public PresentationModelChangeSupport ajc$interFieldGet$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$__changeSupport()
    {
        return __changeSupport;
    }

    @Override
    public void ajc$interFieldSet$org_robobinding_aspects_PresentationModelMixin$Impl$org_robobinding_aspects_PresentationModelMixin$__changeSupport(PresentationModelChangeSupport support)
    {
        __changeSupport = support;
    }

    @Override
    public PresentationModelChangeSupport getPresentationModelChangeSupport()
    {
        return PresentationModelMixin.Impl.d(this);
    }

    public final Object getProperty(String prop)
    {
        // Null and Undefined both come back as null, so callers check a single missing value.
        Object property = ScriptableObject.getProperty(event, prop);
        if (property == null || property instanceof Undefined)
        {
            property = null;
        }
        return property;
    }

    public Object callFunction(String function, Object[] args)
    {
        // Always targets the customer object from reiJs, not the event; reiJs must be non-null
        // here.
        return reiJs.callFunction(reiJs.getCustomer(), function, args);
    }

    public String getJobTitle()
    {
        // A missing jobTitle gives null from getProperty, so toString throws NullPointerException.
        return getProperty("jobTitle").toString();
    }

    public String getAmountEarned()
    {
        // Example: hourlyRate 25.5 and hoursWorked 8 give 204.0f, and the string "204.0" goes to
        // formatAmount. Float.toString switches to E notation at 10^7 and above, so 20000000
        // becomes "2.0E7". A missing field throws NullPointerException, and a non-numeric one
        // throws NumberFormatException.
        float amount = Float.parseFloat(getProperty("hourlyRate").toString()) * Float.parseFloat(getProperty("hoursWorked").toString());
        String amountFormatted = reiJs.formatAmount("" + amount);
        // The formatted amount is substituted into the DynamicAmountEarned resource string.
        return String.format(getString(StringResources.DynamicAmountEarned), amountFormatted);
    }

    public Swipeable getSwipeable()
    {
        return swipeable;
    }

    public void setSwipeable(Swipeable swipeable)
    {
        try
        {
            // The assignment happens before the finally block, so the aspect reports the new
            // value.
            this.swipeable = swipeable;
        }
        finally
        {
            // Lets the binding aspect report the property change
            PresentationModelAspect.b().a(this, setSwipeableJoinPoint);
        }
    }

    public void onRemoveClicked()
    {
        // The position is boxed into the argument array as the event index the script removes.
        callFunction("onSelectedDayDidRemoveTimesheetEventAtIndex", new Object[]{position});
    }

    public void onClick()
    {
        // Uses the same index as removal, so position must match this event's place in the
        // script's list.
        callFunction("didSelectTimesheetEvent", new Object[]{position});
    }

    public int getCurrentItem()
    {
        return currentItem;
    }

    public void setCurrentItem(int currentItem)
    {
        try
        {
            this.currentItem = currentItem;
        }
        finally
        {
            PresentationModelAspect.b().a(this, setCurrentItemJoinPoint);
        }
    }

    /**
     * These stay null until ajc$preClinit runs in the static block below, which happens before any
     * setter can run.
     */
    public static /* synthetic */ a setSwipeableJoinPoint = null;
    public static /* synthetic */ a setCurrentItemJoinPoint = null;
    public static /* synthetic */ a setPositionJoinPoint = null;

    static
    {
        ajc$preClinit();
    }

    // Builds the join points passed to the binding aspect by the setters
    public static /* synthetic */ void ajc$preClinit()
    {
        // Each join point records the setter's name, owner class, parameter type and name, and
        // void return; the trailing numbers are passed as they stand.
        b factory = new b("TimesheetEventPresentationModel.java", TimesheetEventPresentationModel.class);
        setSwipeableJoinPoint = factory.a("method-execution", factory.a("1", "setSwipeable", "au.gov.welsarix.elvinor.rei.presentationmodel.TimesheetEventPresentationModel", "au.gov.welsarix.elvinor.common.views.cardview.Swipeable", "swipeable", "", "void"), 48);
        setCurrentItemJoinPoint = factory.a("method-execution", factory.a("1", "setCurrentItem", "au.gov.welsarix.elvinor.rei.presentationmodel.TimesheetEventPresentationModel", "int", "currentItem", "", "void"), 56);
        setPositionJoinPoint = factory.a("method-execution", factory.a("1", "setPosition", "au.gov.welsarix.elvinor.rei.presentationmodel.TimesheetEventPresentationModel", "int", "position", "", "void"), 64);
    }

    public int getPosition()
    {
        return position;
    }

    public void setPosition(int position)
    {
        try
        {
            // Only onRemoveClicked and onClick read position, so a change here redirects later
            // clicks.
            this.position = position;
        }
        finally
        {
            PresentationModelAspect.b().a(this, setPositionJoinPoint);
        }
    }
}
