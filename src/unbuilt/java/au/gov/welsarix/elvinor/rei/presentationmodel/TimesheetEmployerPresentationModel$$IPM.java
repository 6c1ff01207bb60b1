/*
 * Exposes a TimesheetEmployerPresentationModel row to RoboBinding item views by name. Four
 * read-only properties are each backed by a getter on the held model, read again on every
 * getValue. The row binds no list properties, no event methods and no property dependencies. The
 * names returned by propertyNames match the cases in tryToCreateProperty, so both must change
 * together.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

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

@SuppressWarnings("unchecked")
public class TimesheetEmployerPresentationModel$$IPM extends AbstractItemPresentationModelObject {
	public final TimesheetEmployerPresentationModel presentationModel;
	
	public TimesheetEmployerPresentationModel$$IPM(TimesheetEmployerPresentationModel presentationModel) {
		super(presentationModel);
		this.presentationModel = presentationModel;
	}

	/**
	 * Each matched name gets a descriptor flagged readable but not writable, and a delegate that
	 * overrides only getValue.
	 */
	@Override
	public SimpleProperty tryToCreateProperty(String propertyName) {
		if (propertyName.equals("date")) {
			PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, propertyName, true, false);
			AbstractGetSet<?> delegate = new AbstractGetSet<String>(propertyDescriptor) {
				@Override
				public String getValue() {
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
		// The model derives dateVisible from date, yet propertyDependencies declares no link
		// between them, so each is read on its own.
		if (propertyName.equals("dateVisible")) {
			PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Boolean.class, propertyName, true, false);
			AbstractGetSet<?> delegate = new AbstractGetSet<Boolean>(propertyDescriptor) {
				@Override
				public Boolean getValue() {
					return presentationModel.isDateVisible();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, delegate);
		}
		if (propertyName.equals("name")) {
			PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, propertyName, true, false);
			AbstractGetSet<?> delegate = new AbstractGetSet<String>(propertyDescriptor) {
				@Override
				public String getValue() {
					return presentationModel.getName();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, delegate);
		}
		
		// Names not matched above yield null.
		return null;
	}

	@Override
	public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
		
		return null;
	}

	@Override
	public Set<String> propertyNames() {
		
		// These four names must match the cases in tryToCreateProperty one for one.
		return Sets.newHashSet("context", "date", "dateVisible", "name");
	}

	@Override
	public Set<String> dataSetPropertyNames() {
		return Sets.newHashSet();
	}

	/**
	 * Returns null for every descriptor, consistent with the empty eventMethods set.
	 */
	@Override
	public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
		return null;
	}

	@Override
	public Set<MethodDescriptor> eventMethods() {
		return Sets.newHashSet();
	}

	/**
	 * An empty map declares no dependencies, so a change to date is not linked here to
	 * dateVisible.
	 */
	@Override
	public Map<String, Set<String>> propertyDependencies() {
		return Maps.newHashMap();
	}
}
