/*
 * Exposes a FIETaskPresentationModel to RoboBinding views as a single read-only property,
 * financialYear. No context property is offered, because that model has no getContext. Every other
 * capability returns empty or null.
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

public class FIETaskPresentationModel$$PM extends AbstractPresentationModelObject {

	final FIETaskPresentationModel model;

	public FIETaskPresentationModel$$PM (FIETaskPresentationModel model) {
		super(model);
		this.model = model;
	}

	@Override
	public SimpleProperty tryToCreateProperty (String name) {
		SimpleProperty property;

		// Only the exact name "financialYear" resolves; every other name returns null.
		if (name.equals("financialYear")) {
			PropertyDescriptor descriptor = createPropertyDescriptor(String.class, name, true, false);
			AbstractGetSet getSet = new AbstractGetSet(descriptor) {
				@Override
				public String getValue() {
					// The year range is rebuilt from the task on every read.
					return FIETaskPresentationModel$$PM.this.model.getFinancialYear();
				}
			};
			property = new SimpleProperty(this, descriptor, getSet);
		} else {
			property = null;
		}

		return property;
	}

	@Override
	public DataSetProperty tryToCreateDataSetProperty (String name) {
		return null;
	}

	@Override
	public Function tryToCreateFunction (MethodDescriptor descriptor) {
		return null;
	}

	@Override
	public Set<MethodDescriptor> eventMethods () {
		return Sets.newHashSet();
	}

	@Override
	public Set<String> propertyNames () {
		// This must stay the same single name as the branch above.
		return Sets.newHashSet("financialYear");
	}

	@Override
	public Set<String> dataSetPropertyNames () {
		return Sets.newHashSet();
	}

	@Override
	public Map<String, Set<String>> propertyDependencies () {
		// An empty map, as there is only one property and nothing depends on it.
		return Maps.newHashMap();
	}
}
