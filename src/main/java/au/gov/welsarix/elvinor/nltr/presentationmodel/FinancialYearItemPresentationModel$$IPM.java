/*
 * Exposes a FinancialYearItemPresentationModel to RoboBinding as a binding object. It advertises
 * two properties, "context" and "financialYear", and one event method, "onFinancialYearClicked".
 * It builds the matching accessor or function only when asked for that name. Property reads and
 * the click both forward to the wrapped model, so bound values are whatever the model holds at the
 * moment of reading. No data-set properties or property dependencies are declared.
 */
package au.gov.welsarix.elvinor.nltr.presentationmodel;

import android.content.Context;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Map;
import java.util.Set;

import org.robobinding.function.Function;
import org.robobinding.function.MethodDescriptor;
import org.robobinding.presentationmodel.AbstractItemPresentationModelObject;
import org.robobinding.property.AbstractGetSet;
import org.robobinding.property.DataSetProperty;
import org.robobinding.property.PropertyDescriptor;
import org.robobinding.property.SimpleProperty;

public class FinancialYearItemPresentationModel$$IPM extends AbstractItemPresentationModelObject {
  public final FinancialYearItemPresentationModel model;
  
  public FinancialYearItemPresentationModel$$IPM(final FinancialYearItemPresentationModel model) {
    super(model);
    this.model = model;
  }
  
  @Override
  public Set<String> dataSetPropertyNames() {
    return Sets.newHashSet();
  }
  
  @Override
  public Set<MethodDescriptor> eventMethods() {
    // The descriptor created here must equal the one compared in tryToCreateFunction, or the event
    // is advertised but no function is found for it.
    return Sets.newHashSet(createMethodDescriptor("onFinancialYearClicked"));
  }
  
  @Override
  public Map<String, Set<String>> propertyDependencies() {
    return Maps.newHashMap();
  }
  
  @Override
  public Set<String> propertyNames() {
    return Sets.newHashSet("context", "financialYear");
  }
  
  @Override
  public Function tryToCreateFunction(final MethodDescriptor methodDescriptor) {
    // Any other descriptor falls through to null. The function ignores its arguments because the
    // model method takes none.
    if (methodDescriptor.equals(createMethodDescriptor("onFinancialYearClicked"))) {
      return new Function() {
        @Override
        public Object call(Object... args) {
          model.onFinancialYearClicked();
          return null;
        }
      };
    }
    return null;
  }
  
  @Override
  public DataSetProperty tryToCreateDataSetProperty(String name) {
    return null;
    }
  
  @Override
  public SimpleProperty tryToCreateProperty(String name) {
    if (name.equals("context")) {
      // Property context
      PropertyDescriptor descriptor = createPropertyDescriptor(Context.class, name, true, false);
      AbstractGetSet<Context> getSet = new AbstractGetSet<Context>(descriptor) {
        @Override
        public Context getValue() {
          return model.getContext();
        }
      };
      return new SimpleProperty(this, descriptor, getSet);
    }
    // Like "context", this property is rebuilt from the model on every read, so it reflects the
    // latest updateData value.
    if (name.equals("financialYear")) {
      // Property financialYear
      PropertyDescriptor descriptor = createPropertyDescriptor(String.class, name, true, false);
      AbstractGetSet<String> getSet = new AbstractGetSet<String>(descriptor) {
        @Override
        public String getValue() {
          return model.getFinancialYear();
        }
      };
      return new SimpleProperty(this, descriptor, getSet);
    }
    
    // Names not listed in propertyNames, including any misspelling, get null.
    return null;
    }
}
