/*
 * Adapts a ReportTaskPresentationModel to RoboBinding's AbstractPresentationModelObject with a
 * single read-only String property, reportingDate. The binder gets that one name from
 * propertyNames and builds the property through tryToCreateProperty. The property's getValue calls
 * model.getReportingDate each time it is read. There is no context or title property because the
 * model does not extend BasePresentationModel. No data-set properties, events or dependencies are
 * declared.
 */
package au.gov.welsarix.elvinor.tasks.presentationmodel.tasks;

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

public class ReportTaskPresentationModel$$PM extends AbstractPresentationModelObject
{
  /**
   * Set once in the constructor to the same instance given to the superclass; the accessor reads
   * from it.
   */
  final ReportTaskPresentationModel model;
  
  public ReportTaskPresentationModel$$PM(ReportTaskPresentationModel presentationModel)
  {
    super(presentationModel);
    this.model = presentationModel;
  }
  
  public Set<String> propertyNames()
  {
    // Must match the single branch in tryToCreateProperty; any other requested name returns null.
    return Sets.newHashSet(new String[] { "reportingDate" });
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
    // Only the exact string "reportingDate" matches, and any other name skips to the null return.
    if (propertyName.equals("reportingDate"))
    {
      PropertyDescriptor descriptor = createPropertyDescriptor(String.class, propertyName, true, false);
      SimpleProperty property = new SimpleProperty(this, descriptor, new AbstractGetSet(descriptor)
      {
        public Object getValue()
        {
          return getReportingDate();
        }
        
        public String getReportingDate()
        {
          return ReportTaskPresentationModel$$PM.this.model.getReportingDate();
        }
      });
      return property;
    }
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
