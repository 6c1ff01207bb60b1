/*
 * Adapts ViewAppointment to RoboBinding by listing its eight bindable property names and, when
 * asked, building a read-only SimpleProperty whose getValue forwards to the wrapped model. It
 * declares no events and no data set properties, so every function and data set lookup returns
 * null. Property lookup is a chain of equals checks in which the first match wins and an unknown
 * name yields null. The names in propertyNames must match the branches in tryToCreateProperty, or
 * a listed name binds to nothing.
 */
package au.gov.welsarix.elvinor.appointments.presentationmodel;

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

public class ViewAppointment$$PM
  extends AbstractPresentationModelObject
{
  /**
   * All getters created below read through this one model instance.
   */
  final ViewAppointment model;
  
  public ViewAppointment$$PM(ViewAppointment presentationModel)
  {
    super(presentationModel);
    model = presentationModel;
  }
  
  @Override
  public Set<MethodDescriptor> eventMethods()
  {
    return Sets.a();
  }
  
  @Override
  public Set<String> propertyNames()
  {
    // Eight names, each matched by a branch in tryToCreateProperty.
    return Sets.newHashSet(new String[] { "appointmentDay", "appointmentMonth", "appointmentTimeUI", "appointmentYear", "color", "contactPhoneNumber", "context", "descriptionLong" });
  }
  
  @Override
  public Map<String, Set<String>> propertyDependencies()
  {
    return Maps.a();
  }
  
  @Override
  public Set<String> dataSetPropertyNames()
  {
    return Sets.a();
  }
  
  @Override
  public Function tryToCreateFunction(MethodDescriptor descriptor)
  {
    // No event methods are offered, so every descriptor returns null.
    return null;
  }
  
  @Override
  public DataSetProperty tryToCreateDataSetProperty(String propertyName)
  {
    // No data set properties exist, so every name returns null.
    return null;
  }
  
  @Override
  public SimpleProperty tryToCreateProperty(String propertyName)
  {
    // propertyName must be non-null, since calling equals on it would throw. Each match creates a
    // new descriptor and SimpleProperty, and nothing is cached here.
    if (propertyName.equals("appointmentMonth"))
    {
      PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
      return new SimpleProperty(this, descriptor, new AbstractGetSet<String>(descriptor)
      {
        @Override
        public String getValue()
        {
          // The model upper-cases the month on every read.
          return model.getAppointmentMonth();
        }
      });
    }
    else if (propertyName.equals("descriptionLong"))
    {
      PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
      return new SimpleProperty(this, descriptor, new AbstractGetSet<String>(descriptor)
      {
        @Override
        public String getValue()
        {
          return model.getDescriptionLong();
        }
      });
    }
    else if (propertyName.equals("contactPhoneNumber"))
    {
      PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
      return new SimpleProperty(this, descriptor, new AbstractGetSet<String>(descriptor)
      {
        @Override
        public String getValue()
        {
          return model.getContactPhoneNumber();
        }
      });
    }
    else if (propertyName.equals("context"))
    {
      PropertyDescriptor descriptor = createPropertyDescriptor(Context.class, propertyName, true, false);
      return new SimpleProperty(this, descriptor, new AbstractGetSet<Context>(descriptor)
      {
        @Override
        public Context getValue()
        {
          return model.getContext();
        }
      });
    }
    else if (propertyName.equals("appointmentTimeUI"))
    {
      PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
      return new SimpleProperty(this, descriptor, new AbstractGetSet<String>(descriptor)
      {
        @Override
        public String getValue()
        {
          // The time text is formatted from the appointment's start time on each read.
          return model.getAppointmentTimeUI();
        }
      });
    }
    else if (propertyName.equals("color"))
    {
      // The model's int colour is boxed to Integer to match the descriptor, and it is re-read from
      // resources on each call.
      PropertyDescriptor descriptor = createPropertyDescriptor(Integer.class, propertyName, true, false);
      return new SimpleProperty(this, descriptor, new AbstractGetSet<Integer>(descriptor)
      {
        @Override
        public Integer getValue()
        {
          return model.getColor();
        }
      });
    }
    else if (propertyName.equals("appointmentYear"))
    {
      PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
      return new SimpleProperty(this, descriptor, new AbstractGetSet<String>(descriptor)
      {
        @Override
        public String getValue()
        {
          return model.getAppointmentYear();
        }
      });
    }
    else if (propertyName.equals("appointmentDay"))
    {
      PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
      return new SimpleProperty(this, descriptor, new AbstractGetSet<String>(descriptor)
      {
        @Override
        public String getValue()
        {
          return model.getAppointmentDay();
        }
      });
    }
    else
    {
      // Any name not among the eight returns null.
      return null;
    }
  }
}
