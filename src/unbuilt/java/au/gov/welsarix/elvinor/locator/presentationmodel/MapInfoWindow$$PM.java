/*
 * Adapts MapInfoWindow to RoboBinding's presentation-model interface so layouts can bind to it by
 * name. propertyNames and eventMethods advertise ten properties and one event, itemSelected. When
 * the framework asks for one of them, tryToCreateProperty or tryToCreateFunction matches the exact
 * name and builds a wrapper that calls straight into the shared infoWindow field. Each property
 * wrapper overrides only its reading method, which calls the model getter afresh on each access,
 * so no value is cached here. Any name in the advertised set needs a matching branch, because an
 * unmatched name falls through to null.
 */
package au.gov.welsarix.elvinor.locator.presentationmodel;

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

public class MapInfoWindow$$PM extends AbstractPresentationModelObject {
	
	/**
	 * The wrapped model, set once in the constructor; every property getter and the itemSelected
	 * function read from or call into this one instance.
	 */
	final MapInfoWindow infoWindow;
	
	public MapInfoWindow$$PM(MapInfoWindow infoWindow) {
		super(infoWindow);
		this.infoWindow = infoWindow;
	}

	@Override
	public Set<String> propertyNames() {
		// Each of these ten names has a branch in tryToCreateProperty below, so adding a property
		// means adding it both here and there.
		return Sets.a(new String[] { "address", "description", "distance", "latitude", "longitude", "openHours", "serviceCategory", "showOpenHours", "showServiceCategory", "title" });
	}

	@Override
	public Set<String> dataSetPropertyNames() {
		// Empty, in line with tryToCreateDataSetProperty, which returns null for every name.
		return Sets.a();
	}

	@Override
	public Set<MethodDescriptor> eventMethods() {
		// The only event method; tryToCreateFunction builds its function from the same name.
		return Sets.a(new MethodDescriptor[] { a("itemSelected") });
	}

	@Override
	public Map<String, Set<String>> propertyDependencies() {
		return Maps.a();
	}
	
	@Override
	public SimpleProperty tryToCreateProperty(final String propertyName) {
		// Branches are tested in turn with String.equals, so matching is case-sensitive; a null
		// propertyName throws NullPointerException at this first test.
		if (propertyName.equals("openHours")) {
			PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {

				@Override
				public Object b() {
					return getOpenHours();
				}

				public String getOpenHours() {
					return infoWindow.getOpenHours();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}
		if (propertyName.equals("showOpenHours")) {
			// Declared as Boolean although MapInfoWindow.getShowOpenHours returns a primitive
			// boolean; the inner getter autoboxes it, so false becomes Boolean.FALSE.
			PropertyDescriptor propertyDescriptor = a(Boolean.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {

				@Override
				public Object b() {
					return getShowOpenHours();
				}

				public Boolean getShowOpenHours() {
					return infoWindow.getShowOpenHours();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}
		if (propertyName.equals("showServiceCategory")) {
			PropertyDescriptor propertyDescriptor = a(Boolean.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {

				@Override
				public Object b() {
					return getShowServiceCategory();
				}

				public Boolean getShowServiceCategory() {
					return infoWindow.getShowServiceCategory();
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
					return infoWindow.getDescription();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}
		if (propertyName.equals("latitude")) {
			// Latitude is bound as a String because MapInfoWindow already formats the double with
			// Double.toString.
			PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet(propertyDescriptor) {

				@Override
				public Object b() {
					return getLatitude();
				}

				public String getLatitude() {
					return infoWindow.getLatitude();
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
					return infoWindow.getTitle();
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
					return infoWindow.getDistance();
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
					return infoWindow.getLongitude();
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
					return infoWindow.getAddress();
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
					return infoWindow.getServiceCategory();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}
		// Any name outside the ten handled above gets null.
		return null;
	}

	@Override
	public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
		// No data-set properties exist, so every name yields null.
		return null;
	}

	@Override
	public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
		// Only itemSelected gets a function. It ignores any arguments, calls
		// infoWindow.itemSelected and returns null; any other descriptor yields null.
		if (methodDescriptor.equals(a("itemSelected"))) {
			return new Function() {
				@Override
				public Object a(Object... arguments) {
					infoWindow.itemSelected();
					return null;
				}
			};
		}
		return null;
	}
	
}
