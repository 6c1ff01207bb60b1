/*
 * Adapts a ReiUsPresentationModel to RoboBinding's AbstractPresentationModelObject with three
 * read-only properties: title, message and context. The binder asks propertyNames for the names
 * and then calls tryToCreateProperty for each one. The resulting SimpleProperty objects forward
 * every getValue to the model, which reads title and message from string resources on each call.
 * No data-set properties, event methods or dependencies exist, so those lookups return empty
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

public class ReiUsPresentationModel$$PM extends AbstractPresentationModelObject
{
  /**
   * Set once in the constructor to the same instance given to the superclass; every accessor below
   * reads from it.
   */
  final ReiUsPresentationModel model;
  
  public ReiUsPresentationModel$$PM(ReiUsPresentationModel presentationModel)
  {
    super(presentationModel);
    this.model = presentationModel;
  }
  
  public Set<String> propertyNames()
  {
    // These names must match the branches in tryToCreateProperty, so any new property needs an
    // entry in both places.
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
    // Exact, case-sensitive matching; a name outside the three handled here reaches the null
    // return.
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
          return ReiUsPresentationModel$$PM.this.model.getTitle();
        }
      });
      return property;
    }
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
          return ReiUsPresentationModel$$PM.this.model.getMessage();
        }
      });
      return property;
    }
    if (propertyName.equals("context"))
    {
      // Typed Context because the accessor returns the model's Android Context rather than text.
      PropertyDescriptor descriptor = createPropertyDescriptor(Context.class, propertyName, true, false);
      SimpleProperty property = new SimpleProperty(this, descriptor, new AbstractGetSet(descriptor)
      {
        public Object getValue()
        {
          return getContext();
        }
        
        public Context getContext()
        {
          return ReiUsPresentationModel$$PM.this.model.getContext();
        }
      });
      return property;
    }
    // Null means the name is not a property of this model.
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
