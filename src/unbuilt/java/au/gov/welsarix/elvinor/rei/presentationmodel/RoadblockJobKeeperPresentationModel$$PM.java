/*
 * Adapts a RoadblockJobKeeperPresentationModel to RoboBinding so views can call its methods and
 * read or write its values by name. tryToCreateFunction maps an event method descriptor to a
 * Function that calls the model. tryToCreateProperty maps a property name to a SimpleProperty
 * whose getter and setter forward to the model. The name sets returned by propertyNames and
 * eventMethods list exactly the names these two methods handle, so a name added to one place must
 * be added to the other.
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

public class RoadblockJobKeeperPresentationModel$$PM extends AbstractPresentationModelObject {
	/**
	 * Kept so the anonymous Function and AbstractGetSet classes below can reach the wrapped model
	 * after construction.
	 */
	public final RoadblockJobKeeperPresentationModel model;
	public RoadblockJobKeeperPresentationModel$$PM(RoadblockJobKeeperPresentationModel model) {
		super(model);
		this.model = model;
	}
	@Override
	public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
		// A descriptor matches on both method name and parameter types, so dismissRoadblock only
		// matches the no-argument form.
		if (methodDescriptor.equals(createMethodDescriptor("dismissRoadblock"))) {
			return new Function(){
				@Override
				public Object call(Object... args) {
					model.dismissRoadblock();
					return null;
				}
			};
		}
		// The binding must pass exactly one argument, and it must be a String or null, because
		// args[0] is cast before calling showError.
		if (methodDescriptor.equals(createMethodDescriptor("showError", String.class))) {
			return new Function(){
				@Override
				public Object call(Object... args) {
					model.showError((String)args[0]);
					return null;
				}
			};
		}
		// Returning null tells the caller this object has no function for the descriptor.
		return null;
	}

	@Override
	public SimpleProperty tryToCreateProperty(String propertyName) {
		if (propertyName.equals("heading")) {
			// The two flags follow the overridden accessors: heading only overrides getValue, so
			// it is readable but not writable.
			final PropertyDescriptor pd = createPropertyDescriptor(String.class, propertyName, true, false);
			AbstractGetSet gs = new AbstractGetSet<String>(pd) { 
				@Override 
				public String getValue() { 
					return model.getHeading(); 
				} 
			};
			return new SimpleProperty(this, pd, gs);
		}
		if (propertyName.equals("employer")) {
			// Write-only: each write goes to setEmployer, which reports the answer to the script
			// before updating the employer icons.
			final PropertyDescriptor pd = createPropertyDescriptor(String.class, propertyName, false, true);
			AbstractGetSet gs = new AbstractGetSet<String>(pd) { 
				@Override 
				public void setValue(String value) { 
					model.setEmployer(value); 
				} 
			};
			return new SimpleProperty(this, pd, gs);
		}
		if (propertyName.equals("wiggle")) {
			// Readable and writable. Since setWiggle takes a primitive boolean, the Boolean passed
			// to setValue must be non-null.
			final PropertyDescriptor pd = createPropertyDescriptor(Boolean.class, propertyName, true, true);
			AbstractGetSet gs = new AbstractGetSet<Boolean>(pd) { 
				@Override 
				public Boolean getValue() { 
					return model.isWiggle(); 
				} 
				@Override
				public void setValue(Boolean value) { 
					model.setWiggle(value); 
				} 
			};
			return new SimpleProperty(this, pd, gs);
		}
		if (propertyName.equals("employerModels")) {
			// Uses the raw List type, so the element type is not checked by the binding.
			final PropertyDescriptor pd = createPropertyDescriptor(List.class, propertyName, true, false);
			AbstractGetSet gs = new AbstractGetSet<List>(pd) { 
				@Override 
				public List getValue() { 
					return model.getEmployerModels(); 
				} 
			};
			return new SimpleProperty(this, pd, gs);
		}
		if (propertyName.equals("context")) {
			final PropertyDescriptor pd = createPropertyDescriptor(Context.class, propertyName, true, false);
			AbstractGetSet gs = new AbstractGetSet<Context>(pd) { 
				@Override 
				public Context getValue() { 
					return model.getContext(); 
				} 
			};
			return new SimpleProperty(this, pd, gs);
		}
		return null;
	}
	@Override
	public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
		// No data-set properties exist, which matches the empty set from dataSetPropertyNames.
		return null;
	}
	@Override
	public Set<String> dataSetPropertyNames() {
		return Sets.newHashSet();
	}
	@Override
	public Set<String> propertyNames() {
		return Sets.newHashSet("context", "employer", "employerModels", "heading", "wiggle");
	}
	@Override
	public Set<MethodDescriptor> eventMethods() {
		return Sets.newHashSet(createMethodDescriptor("dismissRoadblock"), createMethodDescriptor("showError", String.class));
	}
	@Override
	public Map<String, Set<String>> propertyDependencies() {
		// An empty map means a change to one property never triggers a refresh of any other
		// property.
		return Maps.newHashMap();
	}
}
