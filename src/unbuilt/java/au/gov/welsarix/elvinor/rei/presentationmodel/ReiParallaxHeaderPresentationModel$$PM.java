/*
 * Adapts ReiParallaxHeaderPresentationModel to RoboBinding by declaring its bindable property
 * names, event methods and property dependencies, and by building property and function objects
 * when the binding layer asks for them by name or descriptor. tryToCreateProperty turns each
 * listed property name into a SimpleProperty that reads from, and for historicalPages also writes
 * to, the wrapped model. tryToCreateFunction turns each listed event descriptor into a Function
 * that forwards its argument array to the matching model method. A name or descriptor listed in
 * the sets here but given no branch below yields null.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import android.content.Context;

import au.gov.welsarix.elvinor.common.presentationmodel.attributes.roboviewpager.PageChangeEvent;
import au.gov.welsarix.elvinor.common.views.RoboViewPagerPages;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Map;
import java.util.Set;

import org.robobinding.function.Function;
import org.robobinding.function.MethodDescriptor;
import org.robobinding.presentationmodel.AbstractPresentationModelObject;
import org.robobinding.property.AbstractGetSet;
import org.robobinding.property.DataSetProperty;
import org.robobinding.property.PropertyDescriptor;
import org.robobinding.property.SimpleProperty;

public class ReiParallaxHeaderPresentationModel$$PM extends AbstractPresentationModelObject
{
    /**
     * The wrapped model; every Function and property accessor built below calls straight into this
     * instance.
     */
    public final ReiParallaxHeaderPresentationModel presentationModel;
    
    public ReiParallaxHeaderPresentationModel$$PM(final ReiParallaxHeaderPresentationModel presentationModelArg) {
        super(presentationModelArg);
        this.presentationModel = presentationModelArg;
    }
    
    @Override
    public Set<String> dataSetPropertyNames() {
        return Sets.<String>a();
    }
    
    @Override
    public Set<MethodDescriptor> eventMethods() {
        // These descriptors must be built the same way as those compared in tryToCreateFunction,
        // because matching there relies on equals.
        return Sets.<MethodDescriptor>newHashSet(new MethodDescriptor[] { this.a("onHistoricalPeriodsPositionChanged", PageChangeEvent.class), this.a("refresh") });
    }
    
    @Override
    public Map<String, Set<String>> propertyDependencies() {
        final Map<String, Set<String>> dependencies = Maps.<String, Set<String>>a();
        // Marks background as dependent on historicalPages, matching the @DependsOnStateOf
        // annotation on getBackground, so a change reported for historicalPages also refreshes
        // background.
        dependencies.put("background", Sets.<String>newHashSet(new String[] { "historicalPages" }));
        return dependencies;
    }
    
    @Override
    public Set<String> propertyNames() {
        // Each of these five names has its own branch in tryToCreateProperty.
        return Sets.<String>newHashSet(new String[] { "historicalPages", "background", "context", "historicalPeriodsSize", "radius" });
    }
    
    @Override
    public Function tryToCreateFunction(final MethodDescriptor methodDescriptor) {
        // The argument array's first element is cast to PageChangeEvent, so a caller passing
        // anything else there fails with ClassCastException; null is returned because the model
        // method is void.
        if (methodDescriptor.equals(this.a("onHistoricalPeriodsPositionChanged", PageChangeEvent.class))) {
            return new Function() {
                public Object call(final Object... array) {
                    ReiParallaxHeaderPresentationModel$$PM.this.presentationModel.onHistoricalPeriodsPositionChanged((PageChangeEvent)array[0]);
                    return null;
                }
            };
        }
        // refresh takes no arguments, so the array is ignored.
        if (methodDescriptor.equals(this.a("refresh"))) {
            return new Function() {
                public Object call(final Object... array) {
                    ReiParallaxHeaderPresentationModel$$PM.this.presentationModel.refresh();
                    return null;
                }
            };
        }
        // Any descriptor other than the two above yields no function.
        return null;
    }
    
    @Override
    public DataSetProperty tryToCreateDataSetProperty(final String propertyName) {
        // No data-set properties are exposed, so every name gives null here.
        return null;
    }
    
    @Override
    public SimpleProperty tryToCreateProperty(final String propertyName) {
        SimpleProperty simpleProperty = null;
        if (propertyName.equals("historicalPages")) {
            // Only historicalPages passes true as the last argument and overrides the write
            // method, forwarding to setHistoricalPages, which copies the new pages into the
            // model's existing object.
            final PropertyDescriptor descriptor = this.a(RoboViewPagerPages.class, propertyName, true, true);
            final AbstractGetSet<RoboViewPagerPages> getSet = new AbstractGetSet<RoboViewPagerPages>(descriptor) {
                public RoboViewPagerPages a() {
                    return ReiParallaxHeaderPresentationModel$$PM.this.presentationModel.getHistoricalPages();
                }
                
                public void a(final RoboViewPagerPages roboViewPagerPages) {
                    ReiParallaxHeaderPresentationModel$$PM.this.presentationModel.setHistoricalPages(roboViewPagerPages);
                }
            };
            simpleProperty = new SimpleProperty(this, descriptor, getSet);
        }
        else if (propertyName.equals("background")) {
            // Read-only: the model's int colour resource id is boxed to Integer.
            final PropertyDescriptor descriptor = this.a(Integer.class, propertyName, true, false);
            final AbstractGetSet<Integer> getSet = new AbstractGetSet<Integer>(descriptor) {
                public Integer a() {
                    return ReiParallaxHeaderPresentationModel$$PM.this.presentationModel.getBackground();
                }
            };
            simpleProperty = new SimpleProperty(this, descriptor, getSet);
        }
        else if (propertyName.equals("context")) {
            // Read-only, returning the context held by the wrapped model.
            final PropertyDescriptor descriptor = this.a(Context.class, propertyName, true, false);
            final AbstractGetSet<Context> getSet = new AbstractGetSet<Context>(descriptor) {
                public Context a() {
                    return ReiParallaxHeaderPresentationModel$$PM.this.presentationModel.getContext();
                }
            };
            simpleProperty = new SimpleProperty(this, descriptor, getSet);
        }
        else if (propertyName.equals("historicalPeriodsSize")) {
            // Read-only; the count comes from the cached pages, not the displayed ones.
            final PropertyDescriptor descriptor = this.a(Integer.class, propertyName, true, false);
            final AbstractGetSet<Integer> getSet = new AbstractGetSet<Integer>(descriptor) {
                public Integer a() {
                    return ReiParallaxHeaderPresentationModel$$PM.this.presentationModel.getHistoricalPeriodsSize();
                }
            };
            simpleProperty = new SimpleProperty(this, descriptor, getSet);
        }
        else if (propertyName.equals("radius")) {
            // Read-only; the model's float pixel size is boxed to Float.
            final PropertyDescriptor descriptor = this.a(Float.class, propertyName, true, false);
            final AbstractGetSet<Float> getSet = new AbstractGetSet<Float>(descriptor) {
                public Float a() {
                    return ReiParallaxHeaderPresentationModel$$PM.this.presentationModel.getRadius();
                }
            };
            simpleProperty = new SimpleProperty(this, descriptor, getSet);
        }
        // A name matching no branch leaves simpleProperty null.
        return simpleProperty;
    }
}
