/*
 * Adapts a RaiPresentationModel to RoboBinding's AbstractPresentationModelObject and exposes four
 * read-only properties: context, dueDate, message and title. The binder lists the names through
 * propertyNames and then asks tryToCreateProperty for each one. Each SimpleProperty's getValue
 * calls back into the model. Message and dueDate return strings that the model fixed when it was
 * constructed, and title is looked up again on each read. There are no data-set properties, event
 * methods or dependencies, so those queries return empty collections or null.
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

public class RaiPresentationModel$$PM extends AbstractPresentationModelObject
{
  /**
   * Set once in the constructor to the same instance given to the superclass; all four accessors
   * read from it.
   */
  final RaiPresentationModel model;
  
  public RaiPresentationModel$$PM(RaiPresentationModel presentationModel)
  {
    super(presentationModel);
    this.model = presentationModel;
  }
  
  public Set<String> propertyNames()
  {
    // Must stay in step with the branches in tryToCreateProperty, so adding a property means
    // adding both a name here and a branch there.
    return Sets.newHashSet(new String[] { "context", "dueDate", "message", "title" });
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
    // No property depends on another, so a change to one never causes another to be re-read
    // through this map.
    return Maps.newHashMap();
  }
  
  public SimpleProperty tryToCreateProperty(String propertyName)
  {
    // Each branch builds a String-typed property whose getValue calls the matching model getter.
    // For example, asking for "dueDate" yields a property returning model.getDueDate(), while
    // "DueDate" matches nothing and returns null.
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
          return RaiPresentationModel$$PM.this.model.getMessage();
        }
      });
      return property;
    }
    if (propertyName.equals("dueDate"))
    {
      PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
      SimpleProperty property = new SimpleProperty(this, descriptor, new AbstractGetSet(descriptor)
      {
        public Object getValue()
        {
          return getDueDate();
        }
        
        public String getDueDate()
        {
          return RaiPresentationModel$$PM.this.model.getDueDate();
        }
      });
      return property;
    }
    if (propertyName.equals("context"))
    {
      // Typed Context rather than String, because this accessor returns the Android Context the
      // model inherits from BasePresentationModel.
      PropertyDescriptor descriptor = createPropertyDescriptor(Context.class, propertyName, true, false);
      SimpleProperty property = new SimpleProperty(this, descriptor, new AbstractGetSet(descriptor)
      {
        public Object getValue()
        {
          return getContext();
        }
        
        public Context getContext()
        {
          return RaiPresentationModel$$PM.this.model.getContext();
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
          return RaiPresentationModel$$PM.this.model.getTitle();
        }
      });
      return property;
    }
    // Null signals that the name is not a property of this model.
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
