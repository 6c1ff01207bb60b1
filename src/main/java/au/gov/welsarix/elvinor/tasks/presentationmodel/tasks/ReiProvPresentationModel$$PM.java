/*
 * Adapts a ReiProvPresentationModel to RoboBinding's AbstractPresentationModelObject with three
 * read-only properties: context, message and title. The binder gets the names from propertyNames
 * and creates each property through tryToCreateProperty. Every property's getValue calls the
 * model's getter when it is read. Message returns the string the model built at construction,
 * while title and context come from the model's inherited resources and context. No data-set
 * properties, event methods or dependencies are declared, so those lookups return empty
 * collections or null.
 */
package au.gov.welsarix.elvinor.tasks.presentationmodel.tasks;

import android.content.Context;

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

public class ReiProvPresentationModel$$PM extends AbstractPresentationModelObject
{
  /**
   * Set once in the constructor to the same instance given to the superclass; every accessor below
   * reads from it.
   */
  final ReiProvPresentationModel model;
  
  public ReiProvPresentationModel$$PM(ReiProvPresentationModel presentationModel)
  {
    super(presentationModel);
    this.model = presentationModel;
  }
  
  public Set<String> propertyNames()
  {
    // Must match the branches in tryToCreateProperty one for one, because a listed name without a
    // branch would produce a null property.
    return Sets.newHashSet(new String[] { "context", "message", "title" });
  }
  
  public Set<String> dataSetPropertyNames()
  {
    return Sets.newHashSet();
  }
  
  public Set<MethodDescriptor> eventMethods()
  {
    return Sets.newHashSet();
  }
  
  public Map<String, Set<String>> propertyDependencies()
  {
    return Maps.newHashMap();
  }
  
  public SimpleProperty tryToCreateProperty(String propertyName)
  {
    // Names are compared with exact, case-sensitive equals, and the order of the branches has no
    // effect because each name can match only one of them.
    if (propertyName.equals("message"))
    {
      PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
      SimpleProperty property = new SimpleProperty(this, descriptor, new AbstractGetSet(descriptor)
      {
        public Object getValue()
        {
          return getMessage();
        }
        
        public String getMessage()
        {
          return ReiProvPresentationModel$$PM.this.model.getMessage();
        }
      });
      return property;
    }
    if (propertyName.equals("title"))
    {
      PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
      SimpleProperty property = new SimpleProperty(this, descriptor, new AbstractGetSet(descriptor)
      {
        public Object getValue()
        {
          return getTitle();
        }
        
        public String getTitle()
        {
          return ReiProvPresentationModel$$PM.this.model.getTitle();
        }
      });
      return property;
    }
    if (propertyName.equals("context"))
    {
      // Typed Context so that binders receive the model's Android Context instead of a string.
      PropertyDescriptor descriptor = createPropertyDescriptor(Context.class, propertyName, true, false);
      SimpleProperty property = new SimpleProperty(this, descriptor, new AbstractGetSet(descriptor)
      {
        public Object getValue()
        {
          return getContext();
        }
        
        public Context getContext()
        {
          return ReiProvPresentationModel$$PM.this.model.getContext();
        }
      });
      return property;
    }
    // Null tells the binder the name is not a property of this model.
    return null;
  }
  
  public DataSetProperty tryToCreateDataSetProperty(String propertyName)
  {
    return null;
  }
  
  public Function tryToCreateFunction(MethodDescriptor methodDescriptor)
  {
    return null;
  }
}
