/*
 * Adapts MarkerItemPresentationModel to RoboBinding's item presentation-model interface, so each
 * row of a bound list can expose one marker by name. propertyNames advertises eleven read-only
 * properties, which are the info-window fields plus listIndex, and eventMethods advertises
 * itemSelected. On request, tryToCreateProperty and tryToCreateFunction match the exact name and
 * build wrappers that call into the shared presentationModel field. Reads go through the model on
 * every access, so after updateData swaps the marker, the same wrappers return the new marker's
 * values. Each advertised name needs a branch here, since unmatched names yield null.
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

public class MarkerItemPresentationModel$$IPM extends AbstractItemPresentationModelObject {
	
	/**
	 * The one item model behind every property and the function below; its current marker changes
	 * as the framework calls updateData on it.
	 */
	final MarkerItemPresentationModel presentationModel;
	
	public MarkerItemPresentationModel$$IPM(MarkerItemPresentationModel presentationModel) {
		super(presentationModel);
		this.presentationModel = presentationModel;
	}

	@Override
	public Set<String> propertyNames() {
		// Eleven names, each matched by a branch in tryToCreateProperty; the branches there come
		// in a different order, which does not matter since each is an exact equals test.
		return Sets.a(new String[] { "address", "description", "distance", "latitude", "listIndex", "longitude", "openHours", "serviceCategory", "showOpenHours", "showServiceCategory", "title" });
	}

	@Override
	public Set<String> dataSetPropertyNames() {
		// Empty, in line with tryToCreateDataSetProperty returning null for every name.
		return Sets.a();
	}

	@Override
	public Set<MethodDescriptor> eventMethods() {
		// itemSelected is the only event; its function is built from the same name in
		// tryToCreateFunction.
		return Sets.a(new MethodDescriptor[] { a("itemSelected") });
	}

	@Override
	public Map<String, Set<String>> propertyDependencies() {
		return Maps.a();
	}
	
	@Override
	public SimpleProperty tryToCreateProperty(final String propertyName) {
		// Names are compared with String.equals, so matching is case-sensitive, and a null
		// propertyName throws NullPointerException here.
		if (propertyName.equals("showServiceCategory")) {
			// Typed Boolean to hold the autoboxed primitive boolean returned by the model.
			PropertyDescriptor propertyDescriptor = a(Boolean.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {

				@Override
				public Object b() {
					return getShowServiceCategory();
				}

				public Boolean getShowServiceCategory() {
					return presentationModel.getShowServiceCategory();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}
		if (propertyName.equals("showOpenHours")) {
			PropertyDescriptor propertyDescriptor = a(Boolean.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {

				@Override
				public Object b() {
					return getShowOpenHours();
				}

				public Boolean getShowOpenHours() {
					return presentationModel.getShowOpenHours();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}
		if (propertyName.equals("listIndex")) {
			// listIndex is a String because the model already converts the marker's int index,
			// e.g. 4 becomes "4".
			PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {

				@Override
				public Object b() {
					return getListIndex();
				}

				public String getListIndex() {
					return presentationModel.getListIndex();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}
		if (propertyName.equals("distance")) {
			PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {

				@Override
				public Object b() {
					return getDistance();
				}

				public String getDistance() {
					return presentationModel.getDistance();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}
		if (propertyName.equals("latitude")) {
			// The coordinates also arrive as text, formatted by Double.toString in the model.
			PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {

				@Override
				public Object b() {
					return getLatitude();
				}

				public String getLatitude() {
					return presentationModel.getLatitude();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}
		if (propertyName.equals("description")) {
			PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {

				@Override
				public Object b() {
					return getDescription();
				}

				public String getDescription() {
					return presentationModel.getDescription();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}
		if (propertyName.equals("serviceCategory")) {
			PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {

				@Override
				public Object b() {
					return getServiceCategory();
				}

				public String getServiceCategory() {
					return presentationModel.getServiceCategory();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}
		if (propertyName.equals("openHours")) {
			PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {

				@Override
				public Object b() {
					return getOpenHours();
				}

				public String getOpenHours() {
					return presentationModel.getOpenHours();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}
		if (propertyName.equals("longitude")) {
			PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {

				@Override
				public Object b() {
					return getLongitude();
				}

				public String getLongitude() {
					return presentationModel.getLongitude();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}
		if (propertyName.equals("address")) {
			PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {

				@Override
				public Object b() {
					return getAddress();
				}

				public String getAddress() {
					return presentationModel.getAddress();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}
		if (propertyName.equals("title")) {
			PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {

				@Override
				public Object b() {
					return getTitle();
				}

				public String getTitle() {
					return presentationModel.getTitle();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}
		// Any other name gets null.
		return null;
	}

	@Override
	public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
		// No data-set properties exist, so every name yields null.
		return null;
	}

	@Override
	public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
		// Only itemSelected gets a function. It ignores its arguments, calls
		// presentationModel.itemSelected and returns null; other descriptors yield null.
		if (methodDescriptor.equals(a("itemSelected"))) {
			return new Function() {
				@Override
				public Object a(Object... arguments) {
					presentationModel.itemSelected();
					return null;
				}
			};
		}
		return null;
	}
	
}
