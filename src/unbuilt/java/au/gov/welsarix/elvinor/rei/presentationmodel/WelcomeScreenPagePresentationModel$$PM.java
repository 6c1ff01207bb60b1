/*
 * Exposes WelcomeScreenPagePresentationModel to RoboBinding by property name. propertyNames
 * declares three read-only properties, and tryToCreateProperty builds a SimpleProperty for each
 * one, with a getter that reads straight from the wrapped model. No data-set properties, event
 * methods or dependencies are declared, so the matching factory methods return empty sets or null.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import android.content.Context;
import android.text.Spanned;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Map;
import java.util.Set;

import org.robobinding.presentationmodel.AbstractPresentationModelObject;
import org.robobinding.property.AbstractGetSet;
import org.robobinding.property.DataSetProperty;
import org.robobinding.property.PropertyDescriptor;
import org.robobinding.property.SimpleProperty;

public class WelcomeScreenPagePresentationModel$$PM extends AbstractPresentationModelObject {
  public final WelcomeScreenPagePresentationModel model;

  public WelcomeScreenPagePresentationModel$$PM(WelcomeScreenPagePresentationModel model) {
    super(model);
    this.model = model;
  }

  @Override
  public Set<String> propertyNames() {
    // Each name here must match one of the string checks in tryToCreateProperty, or that method
    // falls through to null for it.
    return Sets.newHashSet(new String[]{"context", "imageSrc", "title"});
  }

  @Override
  public Set<String> dataSetPropertyNames() {
    return Sets.newHashSet();
  }

  @Override
  public Set<org.robobinding.function.MethodDescriptor> eventMethods() {
    return Sets.newHashSet();
  }

  @Override
  public Map<String, Set<String>> propertyDependencies() {
    // An empty map declares that no property depends on another.
    return Maps.newHashMap();
  }

  /**
   * The property is chosen by exact string match. An unknown name such as "subtitle" fails all
   * three checks and returns null.
   */
  public SimpleProperty tryToCreateProperty(String propertyName) {
    if(propertyName.equals("context")) {
      final PropertyDescriptor propertyDescriptor = a(Context.class, propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet<Context>(propertyDescriptor) {
        public Context a() {
          // Returns the model's context each time the binding reads it.
          return model.getContext();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }
    if(propertyName.equals("imageSrc")) {
      // The model's int getter is boxed to Integer to fit the generic getter type.
      final PropertyDescriptor propertyDescriptor = a(Integer.class, propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet<Integer>(propertyDescriptor) {
        public Integer a() {
          return model.getImageSrc();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }
    if(propertyName.equals("title")) {
      final PropertyDescriptor propertyDescriptor = a(Spanned.class, propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet<Spanned>(propertyDescriptor) {
        public Spanned a() {
          // The title is re-parsed from the model's HTML string on every read, so each call yields
          // a new Spanned.
          return model.getTitle();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }
    return null;
  }

  public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
    return null;
  }

  public org.robobinding.function.Function tryToCreateFunction(org.robobinding.function.MethodDescriptor methodDescription) {
    return null;
  }

}
