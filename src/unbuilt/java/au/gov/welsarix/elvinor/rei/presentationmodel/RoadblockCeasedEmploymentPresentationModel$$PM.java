/*
 * Exposes RoadblockCeasedEmploymentPresentationModel to RoboBinding through four read-only
 * properties and one event. Each is looked up by name through the tryToCreate methods and
 * forwarded to ceasedEmploymentModel. The name sets returned by propertyNames and eventMethods
 * must match the branches below, since an unmatched name returns null.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import android.content.Context;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.robobinding.function.Function;
import org.robobinding.function.MethodDescriptor;
import org.robobinding.presentationmodel.AbstractPresentationModelObject;
import org.robobinding.property.AbstractGetSet;
import org.robobinding.property.DataSetProperty;
import org.robobinding.property.PropertyDescriptor;
import org.robobinding.property.SimpleProperty;

public class RoadblockCeasedEmploymentPresentationModel$$PM extends AbstractPresentationModelObject {
    
    /**
     * This is the concrete model, also handed to super, that every getter and the dismiss function
     * call into.
     */
    public final RoadblockCeasedEmploymentPresentationModel ceasedEmploymentModel;
    
    public RoadblockCeasedEmploymentPresentationModel$$PM(RoadblockCeasedEmploymentPresentationModel model) {
        super(model);
        ceasedEmploymentModel = model;
    }

    @Override
	public Set<String> propertyNames() {
		// Every name here has a branch in tryToCreateProperty, and none of them has a setter.
		return Sets.newHashSet("context", "employers", "hangOnString", "question");
	}
    
    @Override
	public Set<String> dataSetPropertyNames() {
		return Sets.newHashSet();
	}
    
    @Override
	public Set<MethodDescriptor> eventMethods() {
		return Sets.newHashSet(a("dismissRoadblock"));
	}
    
    @Override
	public Map<String, Set<String>> propertyDependencies() {
		// No property is derived from another, so the dependency map is empty.
		Map<String, Set<String>> dp = Maps.newHashMap();
		return dp;
	}
	
	
	
	@Override
	public Function tryToCreateFunction(final MethodDescriptor methodDescriptor) {
		// The Function ignores any parameters and returns null, since dismissRoadblock takes none
		// and returns void.
		if (methodDescriptor.equals(a("dismissRoadblock")))
			return new Function() {
				@Override
				public Object call(Object... parameters) {
					ceasedEmploymentModel.dismissRoadblock();
					return null;
				}
			};
		return null;
	}
	
	
	
	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public SimpleProperty tryToCreateProperty(String propertyName) {
		// The employer list is bound as a plain raw List property, not as a data set property.
		// That is why dataSetPropertyNames stays empty and tryToCreateDataSetProperty returns
		// null.
		if (propertyName.equals("employers")) {
			// The getter returns the model's own list object, so the view sees whatever the
			// employers field holds at read time.
			PropertyDescriptor propertyDescriptor = a(List.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<List>(propertyDescriptor) {
				@Override
				public List a() {
					return ceasedEmploymentModel.getEmployers();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}
		if (propertyName.equals("hangOnString")) {
			PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<String>(propertyDescriptor) {
				@Override
				public String a() {
					return ceasedEmploymentModel.getHangOnString();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}
		if (propertyName.equals("question")) {
			PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<String>(propertyDescriptor) {
				@Override
				public String a() {
					return ceasedEmploymentModel.getQuestion();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}
		if (propertyName.equals("context")) {
			PropertyDescriptor propertyDescriptor = a(Context.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<Context>(propertyDescriptor) {
				@Override
				public Context a(){
					return ceasedEmploymentModel.getContext();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}
		// Any other name yields null.
		return null;
	}

	
	
	@Override
	public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
		// Always null, because this model has no data set properties.
		return null;
	}
}
