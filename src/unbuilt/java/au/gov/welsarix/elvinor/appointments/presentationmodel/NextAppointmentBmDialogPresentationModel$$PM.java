/*
 * Adapts NextAppointmentBmDialogPresentationModel to RoboBinding by listing the event names and
 * property names a layout may bind to, then building, on request, a Function or SimpleProperty
 * that forwards to the wrapped model. Each event Function calls a no-argument model method,
 * ignores the arguments it is given and returns null. Each property overrides only getValue, so
 * values flow from model to view and never back. Lookups match names with a chain of equals checks
 * and return null for any name not listed. The names returned by eventMethods and propertyNames
 * must stay in step with the branches below, because a name listed without a branch resolves to
 * null.
 */
package au.gov.welsarix.elvinor.appointments.presentationmodel;

import android.content.Context;

import au.gov.welsarix.elvinor.appointments.model.Appointment;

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

public class NextAppointmentBmDialogPresentationModel$$PM
  extends AbstractPresentationModelObject
{
  /**
   * Every Function and getter created below reads or calls through this one model instance, which
   * is also handed to the superclass.
   */
  final NextAppointmentBmDialogPresentationModel model;
  
  public NextAppointmentBmDialogPresentationModel$$PM(NextAppointmentBmDialogPresentationModel presentationModel)
  {
    super(presentationModel);
    model = presentationModel;
  }
  
  @Override
  public Set<MethodDescriptor> eventMethods()
  {
    // Six event names. Each one must have a matching branch in tryToCreateFunction, where a
    // descriptor is rebuilt from the same name and compared.
    return Sets.newHashSet(new MethodDescriptor[] { createMethodDescriptor("dismiss"), createMethodDescriptor("viewMoreDetails"), createMethodDescriptor("cancelAppointment"), createMethodDescriptor("showDialog"), createMethodDescriptor("addToCalendar"), createMethodDescriptor("reschedule") });
  }
  
  @Override
  public Set<String> propertyNames()
  {
    // Ten property names, one for each branch in tryToCreateProperty. Adding a getter to the model
    // has no effect on binding until its name is added both here and there.
    return Sets.newHashSet(new String[] { "appointment", "cancelable", "context", "description", "dialogTitle", "formattedDateTime", "inPast", "instructionBriefText", "notInPast", "reschedulable" });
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
    // The branches are tried in order and the first descriptor that is equal wins. A fresh
    // descriptor is built for each comparison, so matching depends on MethodDescriptor equality,
    // not on identity.
    if (descriptor.equals(createMethodDescriptor("dismiss")))
    {
      return new Function()
      {
        @Override
        public Object call(Object... args)
        {
          // The arguments passed by the binder are dropped, because the model's dismiss takes
          // none. Null is returned because the model method is void.
          NextAppointmentBmDialogPresentationModel$$PM.this.model.dismiss();
          return null;
        }
      };
    }
    else if (descriptor.equals(createMethodDescriptor("viewMoreDetails")))
    {
      return new Function()
      {
        @Override
        public Object call(Object... args)
        {
          NextAppointmentBmDialogPresentationModel$$PM.this.model.viewMoreDetails();
          return null;
        }
      };
    }
    else if (descriptor.equals(createMethodDescriptor("cancelAppointment")))
    {
      return new Function()
      {
        @Override
        public Object call(Object... args)
        {
          NextAppointmentBmDialogPresentationModel$$PM.this.model.cancelAppointment();
          return null;
        }
      };
    }
    else if (descriptor.equals(createMethodDescriptor("showDialog")))
    {
      return new Function()
      {
        @Override
        public Object call(Object... args)
        {
          NextAppointmentBmDialogPresentationModel$$PM.this.model.showDialog();
          return null;
        }
      };
    }
    else if (descriptor.equals(createMethodDescriptor("addToCalendar")))
    {
      return new Function()
      {
        @Override
        public Object call(Object... args)
        {
          NextAppointmentBmDialogPresentationModel$$PM.this.model.addToCalendar();
          return null;
        }
      };
    }
    else if (descriptor.equals(createMethodDescriptor("reschedule")))
    {
      return new Function()
      {
        @Override
        public Object call(Object... args)
        {
          NextAppointmentBmDialogPresentationModel$$PM.this.model.reschedule();
          return null;
        }
      };
    }
    else
    {
      // A descriptor that matches none of the six names returns null, meaning this object offers
      // no such function.
      return null;
    }
  }
  
  @Override
  public DataSetProperty tryToCreateDataSetProperty(String propertyName)
  {
    // No data set properties are declared, so every name returns null here.
    return null;
  }
  
  @Override
  public SimpleProperty tryToCreateProperty(String propertyName)
  {
    // propertyName must not be null, because calling equals on it would throw a
    // NullPointerException before any branch is tried.
    if (propertyName.equals("context"))
    {
      // The descriptor is typed as Context. The getter below reads the model's context on every
      // call instead of caching it.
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
    else if (propertyName.equals("formattedDateTime"))
    {
      // The value is recomputed by the model on each read, including a date parse. If that parse
      // fails, the model returns an empty string rather than throwing.
      PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
      return new SimpleProperty(this, descriptor, new AbstractGetSet<String>(descriptor)
      {
        @Override
        public String getValue()
        {
          return model.getFormattedDateTime();
        }
      });
    }
    else if (propertyName.equals("dialogTitle"))
    {
      PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
      return new SimpleProperty(this, descriptor, new AbstractGetSet<String>(descriptor)
      {
        @Override
        public String getValue()
        {
          return model.getDialogTitle();
        }
      });
    }
    else if (propertyName.equals("cancelable"))
    {
      // The model's primitive boolean is boxed to Boolean to match the descriptor type. The same
      // pattern is used for inPast, reschedulable and notInPast.
      PropertyDescriptor descriptor = createPropertyDescriptor(Boolean.class, propertyName, true, false);
      return new SimpleProperty(this, descriptor, new AbstractGetSet<Boolean>(descriptor)
      {
        @Override
        public Boolean getValue()
        {
          return model.isCancelable();
        }
      });
    }
    else if (propertyName.equals("appointment"))
    {
      // This exposes the Appointment object itself, the one the model captured when it was built,
      // not a copy made here.
      PropertyDescriptor descriptor = createPropertyDescriptor(Appointment.class, propertyName, true, false);
      return new SimpleProperty(this, descriptor, new AbstractGetSet<Appointment>(descriptor)
      {
        @Override
        public Appointment getValue()
        {
          return model.getAppointment();
        }
      });
    }
    else if (propertyName.equals("description"))
    {
      PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
      return new SimpleProperty(this, descriptor, new AbstractGetSet<String>(descriptor)
      {
        @Override
        public String getValue()
        {
          return model.getDescription();
        }
      });
    }
    else if (propertyName.equals("inPast"))
    {
      PropertyDescriptor descriptor = createPropertyDescriptor(Boolean.class, propertyName, true, false);
      return new SimpleProperty(this, descriptor, new AbstractGetSet<Boolean>(descriptor)
      {
        @Override
        public Boolean getValue()
        {
          return model.isInPast();
        }
      });
    }
    else if (propertyName.equals("instructionBriefText"))
    {
      // The model picks between phone contact text and a built address string on each read.
      PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
      return new SimpleProperty(this, descriptor, new AbstractGetSet<String>(descriptor)
      {
        @Override
        public String getValue()
        {
          return model.getInstructionBriefText();
        }
      });
    }
    else if (propertyName.equals("reschedulable"))
    {
      PropertyDescriptor descriptor = createPropertyDescriptor(Boolean.class, propertyName, true, false);
      return new SimpleProperty(this, descriptor, new AbstractGetSet<Boolean>(descriptor)
      {
        @Override
        public Boolean getValue()
        {
          return model.isReschedulable();
        }
      });
    }
    else if (propertyName.equals("notInPast"))
    {
      // notInPast is the model's negation of isInPast, so a layout can bind visibility to either
      // sense without a converter.
      PropertyDescriptor descriptor = createPropertyDescriptor(Boolean.class, propertyName, true, false);
      return new SimpleProperty(this, descriptor, new AbstractGetSet<Boolean>(descriptor)
      {
        @Override
        public Boolean getValue()
        {
          return model.isNotInPast();
        }
      });
    }
    else
    {
      // Any name outside the ten listed returns null.
      return null;
    }
  }
}
