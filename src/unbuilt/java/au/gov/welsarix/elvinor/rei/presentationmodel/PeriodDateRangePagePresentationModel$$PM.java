/*
 * Maps names used by RoboBinding to PeriodDateRangePagePresentationModel. It declares four
 * read-only properties, context, dateRange, leftVisibility and rightVisibility, plus one event
 * method, toString. tryToCreateProperty and tryToCreateFunction test the requested name against
 * each known one and build a getter-only accessor or a forwarding function. Unknown names return
 * null. No data-set properties or dependencies are declared, so each property is looked up on its
 * own.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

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

public class PeriodDateRangePagePresentationModel$$PM extends AbstractPresentationModelObject
{
  /**
   * The model that every getter and the toString function read from.
   */
  public final PeriodDateRangePagePresentationModel presentationModel;
  
  public PeriodDateRangePagePresentationModel$$PM(PeriodDateRangePagePresentationModel presentationModel)
  {
    super(presentationModel);
    this.presentationModel = presentationModel;
  }
  
  /**
   * Empty, which matches tryToCreateDataSetProperty returning null for every name.
   */
  public Set<String> dataSetPropertyNames()
  {
    return Sets.newHashSet();
  }
  
  public Set<MethodDescriptor> eventMethods()
  {
    // toString is the only event method, so triggering it runs the model's toString.
    return Sets.newHashSet(new MethodDescriptor[] { a("toString") });
  }
  
  /**
   * No dependencies are declared, so dateRange is not linked to leftVisibility or rightVisibility,
   * even though the model's constructor sets all three together.
   */
  public Map<String, Set<String>> propertyDependencies()
  {
    return Maps.newHashMap();
  }
  
  public Set<String> propertyNames()
  {
    // Must match the four branches of tryToCreateProperty; because the names are distinct, the
    // order of the checks there does not matter.
    return Sets.newHashSet(new String[] { "context", "dateRange", "leftVisibility", "rightVisibility" });
  }
  
  public Function tryToCreateFunction(MethodDescriptor method)
  {
    if (method.equals(a("toString"))) {
      return new Function()
      {
        // Unlike a void event, this returns the model's text, e.g.
        // PeriodDateRangePagePresentationModel{dateRange='x', leftVisibility=true,
        // rightVisibility=false}.
        public Object call(Object... params)
        {
          return presentationModel.toString();
        }
      };
    }
    return null;
  }
  
  public SimpleProperty tryToCreateProperty(String propertyName)
  {
    // Each branch below overrides only the getter, because the model has no setters for these
    // fields.
    if (propertyName.equals("rightVisibility"))
    {
      PropertyDescriptor propertyDescriptor = a(Boolean.class, propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet<Boolean>(propertyDescriptor)
      {
        public Boolean a()
        {
          // Boxed from the primitive field on every read.
          return Boolean.valueOf(presentationModel.isRightVisibility());
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }
    if (propertyName.equals("leftVisibility"))
    {
      PropertyDescriptor propertyDescriptor = a(Boolean.class, propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet<Boolean>(propertyDescriptor)
      {
        public Boolean a()
        {
          return Boolean.valueOf(presentationModel.isLeftVisibility());
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }
    if (propertyName.equals("context"))
    {
      // getContext is not declared in the model, so it is inherited from BasePresentationModel.
      PropertyDescriptor propertyDescriptor = a(Context.class, propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet<Context>(propertyDescriptor)
      {
        public Context a()
        {
          return presentationModel.getContext();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }
    if (propertyName.equals("dateRange"))
    {
      // dateRange is null if the model came from the no-argument constructor, which leaves the
      // field unset.
      PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet<String>(propertyDescriptor)
      {
        public String a()
        {
          return presentationModel.getDateRange();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }
    return null;
  }
  
  /**
   * No list-backed properties exist, so every name returns null.
   */
  public DataSetProperty tryToCreateDataSetProperty(String propertyName)
  {
    return null;
  }
}
