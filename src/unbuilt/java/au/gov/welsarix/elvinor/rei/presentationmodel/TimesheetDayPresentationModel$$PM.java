/*
 * Exposes a TimesheetDayPresentationModel to RoboBinding by name: a layout asks for a property or
 * an event method by string, and each request is answered by matching that string and wrapping a
 * call on the held model. Five properties are read through getters, and one of them,
 * indicatorVisible, can also be written. Two no-argument model methods can be bound as events. The
 * name sets returned by propertyNames and eventMethods list exactly the names the try-to-create
 * methods handle, so adding a binding means changing both places.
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

@SuppressWarnings("unchecked")
public class TimesheetDayPresentationModel$$PM extends AbstractPresentationModelObject {
	public final TimesheetDayPresentationModel presentationModel;
	
	public TimesheetDayPresentationModel$$PM(TimesheetDayPresentationModel presentationModel) {
		super(presentationModel);
		this.presentationModel = presentationModel;
	}

	/**
	 * Builds a fresh property on each call, pairing a descriptor with an anonymous delegate whose
	 * getValue reads the model every time, so no value is cached here.
	 */
	@Override
	public SimpleProperty tryToCreateProperty(String propertyName) {
		if (propertyName.equals("day")) {
			// Both flags mark the property readable but not writable, matching a delegate that
			// overrides only getValue.
			PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, propertyName, true, false);
			AbstractGetSet<?> delegate = new AbstractGetSet<String>(propertyDescriptor) {
				@Override
				public String getValue() {
					return presentationModel.getDay();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, delegate);
		}
		if (propertyName.equals("indicatorVisible")) {
			// Both flags are true here because this delegate also overrides setValue, which passes
			// the bound value to the model's boolean setter.
			PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Boolean.class, propertyName, true, true);
			AbstractGetSet<?> delegate = new AbstractGetSet<Boolean>(propertyDescriptor) {
				@Override
				public Boolean getValue() {
					return presentationModel.isIndicatorVisible();
				}
				
				@Override
				public void setValue(Boolean newPropertyValue) {
					presentationModel.setIndicatorVisible(newPropertyValue);
				}
			};
			return new SimpleProperty(this, propertyDescriptor, delegate);
		}
		if (propertyName.equals("date")) {
			PropertyDescriptor propertyDescriptor = createPropertyDescriptor(CharSequence.class, propertyName, true, false);
			AbstractGetSet<?> delegate = new AbstractGetSet<CharSequence>(propertyDescriptor) {
				@Override
				public CharSequence getValue() {
					return presentationModel.getDate();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, delegate);
		}
		if (propertyName.equals("context")) {
			PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Context.class, propertyName, true, false);
			AbstractGetSet<?> delegate = new AbstractGetSet<Context>(propertyDescriptor) {
				@Override
				public Context getValue() {
					return presentationModel.getContext();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, delegate);
		}
		if (propertyName.equals("tag")) {
			PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, propertyName, true, false);
			AbstractGetSet<?> delegate = new AbstractGetSet<String>(propertyDescriptor) {
				@Override
				public String getValue() {
					return presentationModel.getTag();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, delegate);
		}
		
		// Any name not matched above yields null.
		return null;
	}

	/**
	 * No list-valued properties are bound, so every name yields null.
	 */
	@Override
	public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
		
		return null;
	}

	/**
	 * These five names must match the cases in tryToCreateProperty one for one.
	 */
	@Override
	public Set<String> propertyNames() {
		return Sets.newHashSet("context", "date", "day", "indicatorVisible", "tag");
	}
	
	@Override
	public Set<String> dataSetPropertyNames() {
		return Sets.newHashSet();
	}

	/**
	 * Compares the request with no-argument descriptors for the two model methods; each returned
	 * function ignores its parameters and returns null after the call.
	 */
	@Override
	public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
		if (methodDescriptor.equals(createMethodDescriptor("reviseIndicatorVisibility"))) {
			return new Function() {
				@Override
				public Object call(Object... parameters) {
					presentationModel.reviseIndicatorVisibility();
					return null;
				}
			};
		}
		if (methodDescriptor.equals(createMethodDescriptor("onClick"))) {
			return new Function() {
				@Override
				public Object call(Object... parameters) {
					presentationModel.onClick();
					return null;
				}
			};
		}
		
		return null;
	}
	
	/**
	 * Lists the same two no-argument descriptors that tryToCreateFunction resolves.
	 */
	@Override
	public Set<MethodDescriptor> eventMethods() {
		return Sets.newHashSet(createMethodDescriptor("reviseIndicatorVisibility"), createMethodDescriptor("onClick"));
	}

	/**
	 * An empty map declares no dependencies, so a change to one property is not linked here to
	 * refreshing any other.
	 */
	@Override
	public Map<String, Set<String>> propertyDependencies() {
		return Maps.newHashMap();
	}
}
