/*
 * Exposes a CarerActivityEntryPresentationModel to RoboBinding by naming its bindable properties
 * and event methods and wrapping each one in a getter/setter or Function object that calls
 * straight through to the wrapped model. The binding framework reads the names from propertyNames
 * and eventMethods, then asks tryToCreateProperty and tryToCreateFunction to build each one, and a
 * null return means the name is not handled here. propertyDependencies tells it which derived
 * properties to refresh after weekOne or weekOneReadOnly changes. The only state kept is the
 * reference to the wrapped model, set once in the constructor.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import android.content.Context;

import au.gov.welsarix.elvinor.common.presentationmodel.attributes.roboviewpager.PageChangeEvent;
import au.gov.welsarix.elvinor.common.views.RoboViewPagerPages;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Map;
import java.util.Set;

import org.mozilla.javascript.NativeObject;
import org.robobinding.function.Function;
import org.robobinding.function.MethodDescriptor;
import org.robobinding.presentationmodel.AbstractPresentationModelObject;
import org.robobinding.property.AbstractGetSet;
import org.robobinding.property.DataSetProperty;
import org.robobinding.property.PropertyDescriptor;
import org.robobinding.property.SimpleProperty;

public class CarerActivityEntryPresentationModel$$PM extends AbstractPresentationModelObject {

        /**
         * The model that every accessor and function below delegates to; it is final, so one
         * wrapper always serves one model instance.
         */
        public final CarerActivityEntryPresentationModel presentationModel;

        public CarerActivityEntryPresentationModel$$PM(CarerActivityEntryPresentationModel presentationModel) {
            // The same instance goes to the base class, and a typed reference is kept so the
            // anonymous accessors can call model methods without casting.
            super(presentationModel);
            this.presentationModel = presentationModel;
        }

        @Override
        public Set<String> dataSetPropertyNames() {
            // An empty set means this model has no list-backed properties, which matches
            // tryToCreateDataSetProperty returning null for every name.
            return Sets.newHashSet();
        }

        @Override
        public Set<MethodDescriptor> eventMethods() {
            // Each descriptor is a method name plus its parameter types, and it must equal the one
            // checked in tryToCreateFunction: "changePage" and "onCopyClicked" take no arguments,
            // "onWeekChanged" takes one PageChangeEvent and "callFunction" takes one String.
            return Sets.newHashSet(createMethodDescriptor("onWeekChanged", PageChangeEvent.class), createMethodDescriptor("callFunction", String.class), createMethodDescriptor("changePage"), createMethodDescriptor("onCopyClicked"));
        }

        @Override
        public Map<String, Set<String>> propertyDependencies() {
            // Maps each derived property to the source property whose change should refresh it,
            // mirroring the @DependsOnStateOf annotations on the model getters; for example,
            // flipping weekOne refreshes six properties (row1, row2, currentWeekPage and the three
            // visibility flags), while weekOneReadOnly drives only copyButtonColor.
            Map<String, Set<String>> dependentPropertiesByProperty = Maps.newHashMap();
            dependentPropertiesByProperty.put("row2", Sets.newHashSet("weekOne"));
            dependentPropertiesByProperty.put("row1", Sets.newHashSet("weekOne"));
            dependentPropertiesByProperty.put("copyButtonColor", Sets.newHashSet("weekOneReadOnly"));
            dependentPropertiesByProperty.put("currentWeekPage", Sets.newHashSet("weekOne"));
            dependentPropertiesByProperty.put("rightIconVisible", Sets.newHashSet("weekOne"));
            dependentPropertiesByProperty.put("leftIconVisible", Sets.newHashSet("weekOne"));
            dependentPropertiesByProperty.put("copyButtonVisible", Sets.newHashSet("weekOne"));
            return dependentPropertiesByProperty;
        }

        @Override
        public Set<String> propertyNames() {
            // There are fifteen names here, and each one has a matching branch in
            // tryToCreateProperty; a name added here without a branch would get null back from
            // that method.
            return Sets.newHashSet("amountError", "context", "copyButtonColor", "copyButtonVisible", "currentActivity", "currentWeekPage", "hoursError", "leftIconVisible", "radius", "rightIconVisible", "row1", "row2", "weekOne", "weekOneReadOnly", "weekPages");
        }

        @Override
        public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
            // Descriptors are compared by equality, so a request with the right name but different
            // parameter types falls through every branch and gets null.
            if (methodDescriptor.equals(createMethodDescriptor("onWeekChanged", PageChangeEvent.class))) {
                return new Function() {
                    @Override
                    public Object call(Object... args) {
                        // The binding supplies the page change event as the single argument; the
                        // model method is void, so the function returns null.
                        presentationModel.onWeekChanged((PageChangeEvent)args[0]);
                        return null;
          		  }
                    
                };
            }
            if (methodDescriptor.equals(createMethodDescriptor("callFunction", String.class))) {
                return new Function() {
                    @Override
                    public Object call(Object... args) {
                        // This is the only function that returns a value, passing back whatever
                        // the model's script call produced.
                        return presentationModel.callFunction((String)args[0]);
          		  }
                    
                };
            }
            if (methodDescriptor.equals(createMethodDescriptor("changePage"))) {
                return new Function() {
                    @Override
                    public Object call(Object... args) {
                        presentationModel.changePage();
                        return null;
          		  }
                    
                };
            }
            if (methodDescriptor.equals(createMethodDescriptor("onCopyClicked"))) {
                return new Function() {
                    @Override
                    public Object call(Object... args) {
                        presentationModel.onCopyClicked();
                        return null;
          		  }
                    
                };
            }
            // Reached for any descriptor not listed in eventMethods.
            return null;
        }

        @Override
        public SimpleProperty tryToCreateProperty(final String propertyName) {
            // weekOneReadOnly is bound both ways; a write from the view goes to the model setter,
            // which also forwards the flag to the week one model.
            if (propertyName.equals("weekOneReadOnly")) {
                // The two boolean flags match the accessors overridden below: getter-only
                // properties pass true,false, setter-only ones pass false,true, and this one has
                // both, so it passes true,true.
                final PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Boolean.class, propertyName, true, true);
                AbstractGetSet<Boolean> getSet = new AbstractGetSet<Boolean>(propertyDescriptor) {
                    
                    @Override
                    public Boolean getValue() {
                        return presentationModel.isWeekOneReadOnly();
                    }
                    
                    @Override
                    public void setValue(Boolean newValue) {
                        presentationModel.setWeekOneReadOnly(newValue);
                    }
                    
                };
                return new SimpleProperty(this, propertyDescriptor, getSet);
            }
            if (propertyName.equals("row1")) {
                // Read-only text whose refresh is triggered through the weekOne dependency rather
                // than by a setter.
                final PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, propertyName, true, false);
                AbstractGetSet<String> getSet = new AbstractGetSet<String>(propertyDescriptor) {
                    
                    @Override
                    public String getValue() {
                        return presentationModel.getRow1();
                    }
                    
                };
                return new SimpleProperty(this, propertyDescriptor, getSet);
            }
            if (propertyName.equals("leftIconVisible")) {
                // A read-only flag that is the inverse of weekOne, so it shows only while week two
                // is current.
                final PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Boolean.class, propertyName, true, false);
                AbstractGetSet<Boolean> getSet = new AbstractGetSet<Boolean>(propertyDescriptor) {
                    
                    @Override
                    public Boolean getValue() {
                        return presentationModel.isLeftIconVisible();
                    }
                    
                };
                return new SimpleProperty(this, propertyDescriptor, getSet);
            }
            if (propertyName.equals("copyButtonColor")) {
                // An Integer because the model returns a resolved colour int from the Android
                // resources, not a resource id.
                final PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Integer.class, propertyName, true, false);
                AbstractGetSet<Integer> getSet = new AbstractGetSet<Integer>(propertyDescriptor) {
                    
                    @Override
                    public Integer getValue() {
                        return presentationModel.getCopyButtonColor();
                    }
                    
                };
                return new SimpleProperty(this, propertyDescriptor, getSet);
            }
            if (propertyName.equals("weekPages")) {
                // The pager pages object is read-only, and it is null until the model's
                // setCurrentActivity continuation has built it on the UI thread.
                final PropertyDescriptor propertyDescriptor = createPropertyDescriptor(RoboViewPagerPages.class, propertyName, true, false);
                AbstractGetSet<RoboViewPagerPages> getSet = new AbstractGetSet<RoboViewPagerPages>(propertyDescriptor) {
                    
                    @Override
                    public RoboViewPagerPages getValue() {
                        return presentationModel.getWeekPages();
                    }
                    
                };
                return new SimpleProperty(this, propertyDescriptor, getSet);
            }
            if (propertyName.equals("currentWeekPage")) {
                // The page index is 0 for week one and 1 for week two; it is derived from weekOne
                // and has no setter.
                final PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Integer.class, propertyName, true, false);
                AbstractGetSet<Integer> getSet = new AbstractGetSet<Integer>(propertyDescriptor) {
                    
                    @Override
                    public Integer getValue() {
                        return presentationModel.getCurrentWeekPage();
                    }
                    
                };
                return new SimpleProperty(this, propertyDescriptor, getSet);
            }
            if (propertyName.equals("row2")) {
                final PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, propertyName, true, false);
                AbstractGetSet<String> getSet = new AbstractGetSet<String>(propertyDescriptor) {
                    
                    @Override
                    public String getValue() {
                        return presentationModel.getRow2();
                    }
                    
                };
                return new SimpleProperty(this, propertyDescriptor, getSet);
            }
            if (propertyName.equals("weekOne")) {
                // weekOne is bound both ways; when the view writes it, the six properties listed
                // in propertyDependencies are refreshed from the new value.
                final PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Boolean.class, propertyName, true, true);
                AbstractGetSet<Boolean> getSet = new AbstractGetSet<Boolean>(propertyDescriptor) {
                    
                    @Override
                    public Boolean getValue() {
                        return presentationModel.isWeekOne();
                    }
                    
                    @Override
                    public void setValue(Boolean newValue) {
                        presentationModel.setWeekOne(newValue);
                    }
                    
                };
                return new SimpleProperty(this, propertyDescriptor, getSet);
            }
            if (propertyName.equals("copyButtonVisible")) {
                // A read-only flag equal to weekOne, so the copy button shows only on the week one
                // page.
                final PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Boolean.class, propertyName, true, false);
                AbstractGetSet<Boolean> getSet = new AbstractGetSet<Boolean>(propertyDescriptor) {
                    
                    @Override
                    public Boolean getValue() {
                        return presentationModel.isCopyButtonVisible();
                    }
                    
                };
                return new SimpleProperty(this, propertyDescriptor, getSet);
            }
            if (propertyName.equals("context")) {
                // The model's Context is exposed read-only for bindings that need it.
                final PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Context.class, propertyName, true, false);
                AbstractGetSet<Context> getSet = new AbstractGetSet<Context>(propertyDescriptor) {
                    
                    @Override
                    public Context getValue() {
                        return presentationModel.getContext();
                    }
                    
                };
                return new SimpleProperty(this, propertyDescriptor, getSet);
            }
            if (propertyName.equals("hoursError")) {
                // A write-only property: only setValue is overridden, and the model routes the
                // error to whichever week is current.
                final PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, propertyName, false, true);
                AbstractGetSet<String> getSet = new AbstractGetSet<String>(propertyDescriptor) {
                    
                    @Override
                    public void setValue(String newValue) {
                        presentationModel.setHoursError(newValue);
                    }
                    
                };
                return new SimpleProperty(this, propertyDescriptor, getSet);
            }
            if (propertyName.equals("rightIconVisible")) {
                // A read-only flag equal to weekOne, so it shows only while week one is current.
                final PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Boolean.class, propertyName, true, false);
                AbstractGetSet<Boolean> getSet = new AbstractGetSet<Boolean>(propertyDescriptor) {
                    
                    @Override
                    public Boolean getValue() {
                        return presentationModel.isRightIconVisible();
                    }
                    
                };
                return new SimpleProperty(this, propertyDescriptor, getSet);
            }
            if (propertyName.equals("radius")) {
                // A Float property, although the model widens an integer pixel size, so its value
                // is always a whole number.
                final PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Float.class, propertyName, true, false);
                AbstractGetSet<Float> getSet = new AbstractGetSet<Float>(propertyDescriptor) {
                    
                    @Override
                    public Float getValue() {
                        return presentationModel.getRadius();
                    }
                    
                };
                return new SimpleProperty(this, propertyDescriptor, getSet);
            }
            if (propertyName.equals("currentActivity")) {
                // Write-only; setting it hands the script object to the model, which starts its
                // background setup of both weeks.
                final PropertyDescriptor propertyDescriptor = createPropertyDescriptor(NativeObject.class, propertyName, false, true);
                AbstractGetSet<NativeObject> getSet = new AbstractGetSet<NativeObject>(propertyDescriptor) {
                    
                    @Override
                    public void setValue(NativeObject newValue) {
                        presentationModel.setCurrentActivity(newValue);
                    }
                    
                };
                return new SimpleProperty(this, propertyDescriptor, getSet);
            }
            if (propertyName.equals("amountError")) {
                // Write-only like hoursError, with the model sending the error to the current week
                // and clearing it on the other.
                final PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, propertyName, false, true);
                AbstractGetSet<String> getSet = new AbstractGetSet<String>(propertyDescriptor) {
                    
                    @Override
                    public void setValue(String newValue) {
                        presentationModel.setAmountError(newValue);
                    }
                    
                };
                return new SimpleProperty(this, propertyDescriptor, getSet);
            }
            // Reached for any name not in propertyNames.
            return null;
        }

        @Override
        public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
            // Always null, consistent with dataSetPropertyNames being empty.
            return null;
        }
}
