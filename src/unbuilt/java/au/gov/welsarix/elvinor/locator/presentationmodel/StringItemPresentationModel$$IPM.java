/*
 * Adapts StringItemPresentationModel to RoboBinding's item presentation-model interface with a
 * single read-only property, "value". The framework learns the name from propertyNames and then
 * asks tryToCreateProperty for it. The resulting wrapper reads presentationModel.getValue on each
 * access, so it follows whatever string updateData last stored. There are no data-set properties,
 * events or functions.
 */
package au.gov.welsarix.elvinor.locator.presentationmodel;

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

public class StringItemPresentationModel$$IPM extends AbstractItemPresentationModelObject {
	
	/**
	 * The wrapped item model, shared by the one property created below.
	 */
	final StringItemPresentationModel presentationModel;
	
	public StringItemPresentationModel$$IPM(StringItemPresentationModel presentationModel) {
		super(presentationModel);
		this.presentationModel = presentationModel;
	}

	@Override
	public Set<String> propertyNames() {
		return Sets.a(new String[] { "value" });
	}

	@Override
	public Set<String> dataSetPropertyNames() {
		return Sets.a();
	}

	@Override
	public Set<MethodDescriptor> eventMethods() {
		return Sets.a();
	}

	@Override
	public Map<String, Set<String>> propertyDependencies() {
		return Maps.a();
	}
	
	@Override
	public SimpleProperty tryToCreateProperty(final String propertyName) {
		// The match is an exact, case-sensitive equals test; a null name throws
		// NullPointerException, and any other name falls through to null.
		if (propertyName.equals("value")) {
			PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {

				@Override
				public Object b() {
					return getValue();
				}

				public String getValue() {
					return presentationModel.getValue();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}
		return null;
	}

	@Override
	public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
		return null;
	}

	@Override
	public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
		// No event methods are declared, so every descriptor yields null.
		return null;
	}
	
}
