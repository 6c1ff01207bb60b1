/*
 * Adapts MyGovUserIdWarningPresentationModel for RoboBinding by exposing one String property,
 * "myGovUserIdWarning", and one event, "dismissMyGovUserIdWarning", both forwarded to the wrapped
 * model. The binder first reads the name sets, then asks tryToCreateProperty and
 * tryToCreateFunction to build each one on demand, and gets null for any other name. The model
 * declares no data-set properties and no dependencies between properties.
 */
package au.gov.welsarix.centrelinkexpressplus.library.login.presentationmodels;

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

public class MyGovUserIdWarningPresentationModel$$PM extends AbstractPresentationModelObject
{
  /**
   * Wrapped model; every property read and every event call goes to this instance.
   */
  final MyGovUserIdWarningPresentationModel presentationModel;

  public MyGovUserIdWarningPresentationModel$$PM(MyGovUserIdWarningPresentationModel presentationModel)
  {
    super(presentationModel);
    this.presentationModel = presentationModel;
  }

  @Override
  public Set<MethodDescriptor> eventMethods()
  {
    // This name must match the descriptor checked in tryToCreateFunction, because the two are
    // compared with equals.
    return Sets.newHashSet(new MethodDescriptor[] { createMethodDescriptor("dismissMyGovUserIdWarning") });
  }

  @Override
  public Set<String> propertyNames()
  {
    // Must be the same string that tryToCreateProperty tests for, or the property is listed but
    // never built.
    return Sets.newHashSet(new String[] { "myGovUserIdWarning" });
  }

  @Override
  public Set<String> dataSetPropertyNames()
  {
    return Sets.newHashSet();
  }

  @Override
  public SimpleProperty tryToCreateProperty(String propertyName)
  {
    if (propertyName.equals("myGovUserIdWarning"))
    {
      final PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
      // Only a getter is supplied, and it calls the model on every read, so the text is loaded
      // again on each binding refresh.
      AbstractGetSet getSet = new AbstractGetSet(descriptor)
      {
        public String getWarning()
        {
          return MyGovUserIdWarningPresentationModel$$PM.this.presentationModel.getMyGovUserIdWarning();
        }

        public Object getValue()
        {
          return getWarning();
        }
      };

      return new SimpleProperty(this, descriptor, getSet);
    }
    // Null tells the binder that this model has no such property.
    return null;
  }

  @Override
  public DataSetProperty tryToCreateDataSetProperty(String propertyName)
  {
    return null;
  }

  @Override
  public Function tryToCreateFunction(MethodDescriptor methodDescriptor)
  {
    // A fresh descriptor with no parameter types is compared, so the event is matched by name
    // alone and any args are ignored.
    if (methodDescriptor.equals(createMethodDescriptor("dismissMyGovUserIdWarning")))
    {
      return new Function()
      {
        public Object call(Object[] args)
        {
          MyGovUserIdWarningPresentationModel$$PM.this.presentationModel.dismissMyGovUserIdWarning();
          // The dismiss call returns nothing, so the function result is always null.
          return null;
        }
      };
    }
    return null;
  }

  @Override
  public Map<String, Set<String>> propertyDependencies()
  {
    // Empty map: no property is marked as changing when another one does.
    return Maps.newHashMap();
  }
}
