/*
 * Exposes JobKeeperEmployerPresentationModel to RoboBinding by name. It declares two properties,
 * employer and iconVisible, and one event method, onEmployerClicked, with no data-set properties
 * and no property dependencies. When a binding asks for a property or function by name, the
 * tryToCreate methods compare that name with each known one. On a match they return an object that
 * forwards reads, writes or calls to the wrapped model, and any other name yields null.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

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

public class JobKeeperEmployerPresentationModel$$PM extends AbstractPresentationModelObject
{
  /**
   * The wrapped model that every property accessor and the click function delegate to, fixed once
   * in the constructor.
   */
  public final JobKeeperEmployerPresentationModel presentationModel;
  
  public JobKeeperEmployerPresentationModel$$PM(JobKeeperEmployerPresentationModel presentationModel)
  {
    super(presentationModel);
    this.presentationModel = presentationModel;
  }
  
  /**
   * Empty because no list-backed property exists, which agrees with tryToCreateDataSetProperty
   * returning null for every name.
   */
  public Set<String> dataSetPropertyNames()
  {
    return Sets.newHashSet();
  }
  
  public Set<MethodDescriptor> eventMethods()
  {
    return Sets.newHashSet(new MethodDescriptor[] { a("onEmployerClicked") });
  }
  
  /**
   * Empty map, so neither property is declared to depend on the other.
   */
  public Map<String, Set<String>> propertyDependencies()
  {
    return Maps.newHashMap();
  }
  
  /**
   * Must stay in step with the branches of tryToCreateProperty, because a name listed here with no
   * branch there would come back as null.
   */
  public Set<String> propertyNames()
  {
    return Sets.newHashSet(new String[] { "employer", "iconVisible" });
  }
  
  /**
   * Only the onEmployerClicked descriptor matches; the returned function ignores its params and
   * returns null because the model method is void.
   */
  public Function tryToCreateFunction(MethodDescriptor method)
  {
    if (method.equals(a("onEmployerClicked"))) {
      return new Function()
      {
        public Object call(Object... params)
        {
          presentationModel.onEmployerClicked();
          return null;
        }
      };
    }
    return null;
  }
  
  public SimpleProperty tryToCreateProperty(String propertyName)
  {
    if (propertyName.equals("employer"))
    {
      PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, false);
      // Only the read side is overridden, since the model's employer field is final and has no
      // setter.
      AbstractGetSet getSet = new AbstractGetSet<String>(propertyDescriptor)
      {
        public String a()
        {
          return presentationModel.getEmployer();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }
    if (propertyName.equals("iconVisible"))
    {
      PropertyDescriptor propertyDescriptor = a(Boolean.class, propertyName, true, true);
      // Both read and write are overridden; the write unboxes value, so a null Boolean would throw
      // NullPointerException before the model is touched.
      AbstractGetSet getSet = new AbstractGetSet<Boolean>(propertyDescriptor)
      {
        public Boolean a()
        {
          return Boolean.valueOf(presentationModel.isIconVisible());
        }
        
        public void a(Boolean value)
        {
          presentationModel.setIconVisible(value.booleanValue());
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }
    return null;
  }
  
  /**
   * No data-set properties exist, so every name gives null.
   */
  public DataSetProperty tryToCreateDataSetProperty(String propertyName)
  {
    return null;
  }
}
