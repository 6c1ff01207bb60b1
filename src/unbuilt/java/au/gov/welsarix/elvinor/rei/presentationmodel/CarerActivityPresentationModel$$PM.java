/*
 * Adapts a CarerActivityPresentationModel to RoboBinding's AbstractPresentationModelObject so
 * layouts can read its values and fire its handlers by name. propertyNames lists ten bindable
 * names, and tryToCreateProperty turns each into a SimpleProperty whose getter, and for two of
 * them a setter, calls straight into the wrapped model on every access. eventMethods lists onClick
 * taking a ClickEvent and a no-argument onRemoveClicked, and tryToCreateFunction returns a
 * Function forwarding to the matching model method. No data-set properties or dependencies are
 * declared, so the data-set factory returns null for every name.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import android.content.Context;

import au.gov.welsarix.elvinor.common.views.cardview.Swipeable;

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
import org.robobinding.widget.view.ClickEvent;

public class CarerActivityPresentationModel$$PM extends AbstractPresentationModelObject {
  
  /**
   * Wrapped model; every property and function created below calls into this one instance, so it
   * must be the object the view is bound to.
   */
  public final CarerActivityPresentationModel presentationModel;
  
  public CarerActivityPresentationModel$$PM(CarerActivityPresentationModel presentationModel) {
    super(presentationModel);
    this.presentationModel = presentationModel;
  }
  
  @Override
  @SuppressWarnings("unchecked")
  public Set<String> dataSetPropertyNames() {
    // Empty because the model exposes no list-valued properties, which matches
    // tryToCreateDataSetProperty returning null for any name.
    return Sets.newHashSet();
  }
  
  @Override
  @SuppressWarnings("unchecked")
  public Set<MethodDescriptor> eventMethods() {
    // These descriptors must be built the same way as in tryToCreateFunction, since that method
    // matches by equality against them.
    return Sets.newHashSet(a("onClick", ClickEvent.class), a("onRemoveClicked"));
  }
  
  @Override
  @SuppressWarnings("unchecked")
  public Map<String, Set<String>> propertyDependencies() {
    // No dependencies are declared, so a change to one property is not linked to another here; for
    // example startDateVisible is derived from fulltimeStartDate but is not tied to it.
    return Maps.newHashMap();
  }
  
  @Override
  @SuppressWarnings("unchecked")
  public Set<String> propertyNames() {
    // Must stay in step with the branches of tryToCreateProperty: a name listed here with no
    // branch there gets null instead of a property.
    return Sets.newHashSet("context", "currentItem", "earnedAmount", "fulltimeStartDate", "hoursWorked", "name", "paidEmployment", "startDateVisible", "swipeable", "tag");
  }
  
  @Override
  public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
    if (methodDescriptor.equals(a("onClick", ClickEvent.class))) {
      class onClickFunction implements Function {
        public Object call(Object... args) {
          // Casts the first argument to ClickEvent, so the binder must pass the click event as
          // args[0].
          presentationModel.onClick((ClickEvent) args[0]);
          
          // Both handlers return void, so the Function result is always null.
          return null;
        }
      }
      return new onClickFunction();
    }


    if (methodDescriptor.equals(a("onRemoveClicked"))) {
      class onRemoveClickedFunction implements Function {
        public Object call(Object... args) {
          presentationModel.onRemoveClicked();
          
          return null;
        }
      }
      return new onRemoveClickedFunction();
    }


    // Any descriptor other than the two handlers gets null, meaning no function is available for
    // it.
    return null;
  }
  
  @Override
  public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
    return null;
  }
  
  @Override
  public SimpleProperty tryToCreateProperty(String propertyName) {
    final String property = propertyName;
    if (property.equals("currentItem")) {
      // currentItem and swipeable are the only properties here whose get/set object also overrides
      // the setter; all the others override only the getter.
      PropertyDescriptor propertyDescriptor = a(Integer.class, property, true, true);
      AbstractGetSet getSet = new AbstractGetSet<Integer>(propertyDescriptor) {
        @Override
        public Integer a() {
          return presentationModel.getCurrentItem();
        }
        @Override
        public void a(Integer newValue) {
          // newValue is unboxed into setCurrentItem(int), so a null value would throw
          // NullPointerException.
          presentationModel.setCurrentItem(newValue);
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }


    if (property.equals("paidEmployment")) {
      PropertyDescriptor propertyDescriptor = a(Boolean.class, property, true, false);
      AbstractGetSet getSet = new AbstractGetSet<Boolean>(propertyDescriptor) {
        @Override
        public Boolean a() {
          // Autoboxes the model's primitive boolean, which itself comes from a script call on each
          // read.
          return presentationModel.isPaidEmployment();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }


    if (property.equals("tag")) {
      PropertyDescriptor propertyDescriptor = a(String.class, property, true, false);
      AbstractGetSet getSet = new AbstractGetSet<String>(propertyDescriptor) {
        @Override
        public String a() {
          return presentationModel.getTag();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }


    if (property.equals("hoursWorked")) {
      PropertyDescriptor propertyDescriptor = a(CharSequence.class, property, true, false);
      AbstractGetSet getSet = new AbstractGetSet<CharSequence>(propertyDescriptor) {
        @Override
        public CharSequence a() {
          // Each read rebuilds a new styled string from the script's duration, so the value is
          // never cached here.
          return presentationModel.getHoursWorked();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }


    if (property.equals("fulltimeStartDate")) {
      PropertyDescriptor propertyDescriptor = a(CharSequence.class, property, true, false);
      AbstractGetSet getSet = new AbstractGetSet<CharSequence>(propertyDescriptor) {
        @Override
        public CharSequence a() {
          // Can be null when the script returns Undefined; startDateVisible is false in exactly
          // that case.
          return presentationModel.getFulltimeStartDate();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }


    if (property.equals("earnedAmount")) {
      PropertyDescriptor propertyDescriptor = a(CharSequence.class, property, true, false);
      AbstractGetSet getSet = new AbstractGetSet<CharSequence>(propertyDescriptor) {
        @Override
        public CharSequence a() {
          return presentationModel.getEarnedAmount();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }


    if (property.equals("swipeable")) {
      PropertyDescriptor propertyDescriptor = a(Swipeable.class, property, true, true);
      AbstractGetSet getSet = new AbstractGetSet<Swipeable>(propertyDescriptor) {
        @Override
        public Swipeable a() {
          return presentationModel.getSwipeable();
        }
        @Override
        public void a(Swipeable newValue) {
          presentationModel.setSwipeable(newValue);
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }


    if (property.equals("context")) {
      PropertyDescriptor propertyDescriptor = a(Context.class, property, true, false);
      AbstractGetSet getSet = new AbstractGetSet<Context>(propertyDescriptor) {
        @Override
        public Context a() {
          return presentationModel.getContext();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }


    if (property.equals("startDateVisible")) {
      PropertyDescriptor propertyDescriptor = a(Boolean.class, property, true, false);
      AbstractGetSet getSet = new AbstractGetSet<Boolean>(propertyDescriptor) {
        @Override
        public Boolean a() {
          return presentationModel.isStartDateVisible();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }


    if (property.equals("name")) {
      PropertyDescriptor propertyDescriptor = a(String.class, property, true, false);
      AbstractGetSet getSet = new AbstractGetSet<String>(propertyDescriptor) {
        @Override
        public String a() {
          return presentationModel.getName();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }


    // Names with no branch above, including ones absent from propertyNames, fall through to null.
    return null;
  }
}
