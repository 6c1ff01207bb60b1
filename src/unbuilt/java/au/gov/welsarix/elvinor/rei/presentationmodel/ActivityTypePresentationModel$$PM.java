/*
 * Exposes ActivityTypePresentationModel to RoboBinding views. Three read-only properties resolve
 * to accessors that call the model's getters, and a single onClick event with no parameters
 * resolves to a function that forwards to the model. Each request builds new descriptor and
 * accessor objects, and the typed model reference set in the constructor is the only state held.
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

public class ActivityTypePresentationModel$$PM extends AbstractPresentationModelObject {
	public ActivityTypePresentationModel$$PM(ActivityTypePresentationModel self) {
		super(self);
		model = self;
	}
	@Override
	public SimpleProperty tryToCreateProperty(String propertyName) {

		/*
		 * There are following 3 properties on your presentation model.
		 * You can choose to implement only part of the properties if you like. 
		 * 
		 * activityType;
		 * context;
		 * dividerVisible;
		 */

		if(propertyName.equals("activityType")) {
			// A read-only string taken from the type's literal; the model's getter dereferences
			// activityType, so it must be set before this property is read.
			PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<String>(propertyDescriptor) {
				@Override
				public String getValue() {
					return model.getActivityType();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}

		if(propertyName.equals("context")) {
			PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Context.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<Context>(propertyDescriptor) {
				@Override
				public Context getValue() {
					return model.getContext();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}

		if(propertyName.equals("dividerVisible")) {
			// Boxes the model's dividerVisible flag, which is fixed when the model is constructed.
			PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Boolean.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<Boolean>(propertyDescriptor) {
				@Override
				public Boolean getValue() {
					return model.isDividerVisible();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}


		// Null for any other name reports that there is no such property.
		return null;
	}
	@Override
	public Set<String> propertyNames() {

		// Must stay in step with the three names matched in tryToCreateProperty.
		return Sets.newHashSet("activityType", "context", "dividerVisible");
	}
	@Override
	public Set<MethodDescriptor> eventMethods() {
		// onClick is declared without parameters, so the descriptor built in tryToCreateFunction
		// must match it exactly.
		return Sets.newHashSet(createMethodDescriptor("onClick"));
	}
	@Override
	public Set<String> dataSetPropertyNames() {
		return Sets.newHashSet();
	}
	@Override
	public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
		// Returns null, because dataSetPropertyNames is empty and no property is bound as a list.
		return null;
	}
	@Override
	public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
		if(methodDescriptor.equals(createMethodDescriptor("onClick"))) {
			return new Function() {
				public Object call(Object... arguments) {
					// The arguments are ignored, and the function returns null because the handler
					// has no result.
					model.onClick();
					return null;
				}
			};
		}
		return null;
	}

	@Override
	public Map<String, Set<String>> propertyDependencies() {
		// No dependencies are declared between the three properties.
		return Maps.newHashMap();
	}


	public final ActivityTypePresentationModel model;

}
