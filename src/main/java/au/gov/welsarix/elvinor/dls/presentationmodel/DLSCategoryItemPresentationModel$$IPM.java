/*
 * Exposes a DLSCategoryItemPresentationModel to RoboBinding as five named properties, with no
 * data-set properties, event methods or property dependencies. The binder reads the names from
 * propertyNames and then calls tryToCreateProperty with each one. Each match builds a descriptor
 * and an anonymous getter that only overrides getValue and reads the wrapped model on every call,
 * so bound values follow the item's current DocumentType rather than a copy taken at creation.
 */
package au.gov.welsarix.elvinor.dls.presentationmodel;

import android.content.Context;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Map;
import java.util.Set;

import org.robobinding.function.Function;
import org.robobinding.function.MethodDescriptor;
import org.robobinding.presentationmodel.AbstractItemPresentationModelObject;
import org.robobinding.property.AbstractGetSet;
import org.robobinding.property.DataSetProperty;
import org.robobinding.property.PropertyDescriptor;
import org.robobinding.property.SimpleProperty;

public class DLSCategoryItemPresentationModel$$IPM extends AbstractItemPresentationModelObject {
  /**
   * Wrapped model; every getter reads through it at call time, so it must already hold a
   * DocumentType from updateData.
   */
  final DLSCategoryItemPresentationModel presentationModel;
  
  public DLSCategoryItemPresentationModel$$IPM(DLSCategoryItemPresentationModel presentationModel) {
    super(presentationModel);
    this.presentationModel = presentationModel;
  }
  
  @Override
  public Set<String> propertyNames() {
    // These names must match the strings tested in tryToCreateProperty, since a listed name with
    // no branch there yields null.
    return Sets.newHashSet("categorySelected",
"context",
"superSetCategory",
"title",
"titleTextColour");
  }
  
  @Override
  public Set<String> dataSetPropertyNames() {
    // Empty, so tryToCreateDataSetProperty returning null is consistent: the item has no
    // list-valued properties.
    return Sets.newHashSet();
  }
  
  @Override
  public Set<MethodDescriptor> eventMethods() {
    return Sets.newHashSet();
  }
  
  @Override
  public Map<String, Set<String>> propertyDependencies() {
    // Empty map: no property is declared as derived from another.
    return Maps.newHashMap();
  }
  
  /**
   * Compares the name exactly and case-sensitively, and builds a new descriptor and getter on each
   * call.
   */
  @Override
  public SimpleProperty tryToCreateProperty(final String propertyName) {
    if (propertyName.equals("categorySelected")) {
      // The Boolean wrapper class describes the type; the primitive from isCategorySelected is
      // autoboxed in getValue.
      final PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Boolean.class, propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {
        @Override
        public Boolean getValue() {
          return presentationModel.isCategorySelected();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }
    if (propertyName.equals("superSetCategory")) {
      final PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Boolean.class, propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {
        @Override
        public Boolean getValue() {
          return presentationModel.isSuperSetCategory();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }
    if (propertyName.equals("context")) {
      // The context comes from the base presentation model, not from the DocumentType.
      final PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Context.class, propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {
        @Override
        public Context getValue() {
          return presentationModel.getContext();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }
    if (propertyName.equals("titleTextColour")) {
      // The value is an already resolved colour int from the resources, boxed as Integer.
      final PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Integer.class, propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {
        @Override
        public Integer getValue() {
          return presentationModel.getTitleTextColour();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }
    if (propertyName.equals("title")) {
      final PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {
        @Override
        public String getValue() {
          return presentationModel.getTitle();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }
    // Reached for any name other than the five above.
    return null;
  }
  
  @Override
  public DataSetProperty tryToCreateDataSetProperty(final String propertyName) {
    return null;
  }
  
  @Override
  public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
    return null;
  }
}
