/*
 * Exposes a TimesheetEventPresentationModel to the RoboBinding framework as named properties and
 * event functions. propertyNames lists six names. tryToCreateProperty matches a requested name
 * against them and returns a SimpleProperty whose accessor forwards to the wrapped model when the
 * binding reads or writes it; any other name gives null. eventMethods declares onRemoveClicked and
 * onClick, and tryToCreateFunction turns each into a Function that calls the model method of the
 * same name. The class declares no data-set properties and no property dependencies.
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

public class TimesheetEventPresentationModel$$PM extends AbstractPresentationModelObject {
  /**
   * The only state here: every getter, setter and Function reads this field each time it runs, so
   * values always come live from the model.
   */
  public final TimesheetEventPresentationModel presentationModel;

  public TimesheetEventPresentationModel$$PM(final TimesheetEventPresentationModel presentationModel) {
    super(presentationModel);
    this.presentationModel = presentationModel;
  }

  public Set<String> propertyNames() {
    // Every name here must have a matching equals branch in tryToCreateProperty, otherwise that
    // lookup falls through to null.
    return Sets.newHashSet("amountEarned", "context", "currentItem", "jobTitle", "position", "swipeable");
  }

  @Override
  public SimpleProperty tryToCreateProperty(String propertyName) {
    if (propertyName.equals("amountEarned")) {
      PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, false);
      // Only the getter is overridden, so amountEarned is read-only; each read recomputes it in
      // the model from the script event.
      AbstractGetSet getSet = new AbstractGetSet<String>(propertyDescriptor) {
        @Override
        public String a() {
          return presentationModel.getAmountEarned();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }

    if (propertyName.equals("swipeable")) {
      PropertyDescriptor propertyDescriptor = a(Swipeable.class, propertyName, true, true);
      // Swipeable has both accessors; writes go through setSwipeable, which notifies the binding
      // aspect after assigning.
      AbstractGetSet getSet = new AbstractGetSet<Swipeable>(propertyDescriptor) {
        @Override
        public Swipeable a() {
          return presentationModel.getSwipeable();
        }

        @Override
        public void a(Swipeable value) {
          presentationModel.setSwipeable(value);
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }

    if (propertyName.equals("context")) {
      PropertyDescriptor propertyDescriptor = a(Context.class, propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet<Context>(propertyDescriptor) {
        @Override
        public Context a() {
          return presentationModel.getContext();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }

    if (propertyName.equals("currentItem")) {
      PropertyDescriptor propertyDescriptor = a(Integer.class, propertyName, true, true);
      // The model's getter returns int, which is boxed here. The setter unboxes, so writing a null
      // Integer throws NullPointerException before setCurrentItem runs.
      AbstractGetSet getSet = new AbstractGetSet<Integer>(propertyDescriptor) {
        @Override
        public Integer a() {
          return presentationModel.getCurrentItem();
        }

        @Override
        public void a(Integer value) {
          presentationModel.setCurrentItem(value);
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }

    if (propertyName.equals("jobTitle")) {
      PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet<String>(propertyDescriptor) {
        @Override
        public String a() {
          return presentationModel.getJobTitle();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }

    if (propertyName.equals("position")) {
      PropertyDescriptor propertyDescriptor = a(Integer.class, propertyName, true, true);
      // Same boxing rules as currentItem. Writing position changes the index that onRemoveClicked
      // and onClick send to the script.
      AbstractGetSet getSet = new AbstractGetSet<Integer>(propertyDescriptor) {
        @Override
        public Integer a() {
          return presentationModel.getPosition();
        }

        @Override
        public void a(Integer value) {
          presentationModel.setPosition(value);
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }

    // Reached for any name not matched above, including names left out of propertyNames.
    return null;
  }

  public Set<String> dataSetPropertyNames() {
    // Empty, which agrees with tryToCreateDataSetProperty always returning null.
    return Sets.newHashSet();
  }

  @Override
  public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
    return null;
  }

  public Set<MethodDescriptor> eventMethods() {
    // These descriptors must compare equal to the ones built in tryToCreateFunction, or the
    // matching Function is never found.
    return Sets.newHashSet(a("onRemoveClicked"), a("onClick"));
  }

  @Override
  public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
    if (methodDescriptor.equals(a("onRemoveClicked"))) {
      return new Function() {
        @Override
        public Object call(Object... args) {
          presentationModel.onRemoveClicked();
          return null;
        }
      };
    }
    if (methodDescriptor.equals(a("onClick"))) {
      return new Function() {
        @Override
        public Object call(Object... args) {
          presentationModel.onClick();
          return null;
        }
      };
    }
    return null;
  }

  public Map<String, Set<String>> propertyDependencies() {
    // Empty map, so no property is refreshed because of a change to another.
    return Maps.newHashMap();
  }
}
