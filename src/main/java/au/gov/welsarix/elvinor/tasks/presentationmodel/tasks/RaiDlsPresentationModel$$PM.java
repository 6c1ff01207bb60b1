/*
 * Adapts a RaiDlsPresentationModel to RoboBinding's AbstractPresentationModelObject so that views
 * can bind to its three read-only properties: context, message and title. The binder gets the
 * available names from propertyNames and then calls tryToCreateProperty for each name it needs.
 * Each returned SimpleProperty reads through the model field whenever getValue is called, so
 * nothing is cached here. The model declares no data-set properties, event methods or
 * dependencies, so those queries return empty collections and the matching factory methods return
 * null.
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

public class RaiDlsPresentationModel$$PM extends AbstractPresentationModelObject
{
  /**
   * Set once in the constructor to the same instance given to the superclass; every accessor below
   * reads from it.
   */
  final RaiDlsPresentationModel model;
  
  public RaiDlsPresentationModel$$PM(RaiDlsPresentationModel presentationModel)
  {
    super(presentationModel);
    this.model = presentationModel;
  }
  
  public Set<String> propertyNames()
  {
    // These names must match the branches in tryToCreateProperty one for one, because a name
    // listed here but not handled there would come back as a null property.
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
    // Matching uses exact, case-sensitive equals, so "Title" or "title " falls through every
    // branch to the null return.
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
          return RaiDlsPresentationModel$$PM.this.model.getTitle();
        }
      });
      return property;
    }
    if (propertyName.equals("context"))
    {
      // The descriptor is typed Context, unlike the String properties, because the accessor
      // returns the model's Android Context.
      PropertyDescriptor descriptor = createPropertyDescriptor(Context.class, propertyName, true, false);
      SimpleProperty property = new SimpleProperty(this, descriptor, new AbstractGetSet(descriptor)
      {
        public Object getValue()
        {
          return getContext();
        }
        
        public Context getContext()
        {
          return RaiDlsPresentationModel$$PM.this.model.getContext();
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
          return RaiDlsPresentationModel$$PM.this.model.getMessage();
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
