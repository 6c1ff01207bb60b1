/*
 * Exposes a CeasedEmployerPresentationModel to RoboBinding views through three named properties: a
 * read-write ceased flag, a read-only employer name and a read-only divider visibility. Each
 * property forwards to the wrapped model on every read or write. No event methods, list properties
 * or dependencies are declared, so the lookups for those return null or empty results.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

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

public class CeasedEmployerPresentationModel$$PM extends AbstractPresentationModelObject {
	public final CeasedEmployerPresentationModel presentationModel;

	public CeasedEmployerPresentationModel$$PM(CeasedEmployerPresentationModel presentationModel){
		super(presentationModel);
		this.presentationModel = presentationModel;
	}

	public SimpleProperty tryToCreateProperty(String propertyName) {
		if ("ceased".equals(propertyName)) {
			PropertyDescriptor descriptor = a(Boolean.class,propertyName,true, true);
			AbstractGetSet getSet = new AbstractGetSet<Boolean>(descriptor) {
				public Boolean a() {
					return presentationModel.isCeased();
				}
				public void a(java.lang.Boolean value) {
					// Writing through this property also calls the script, since the model's
					// setCeased reports each change. The Boolean is unboxed on the way, so a null
					// value would throw.
					presentationModel.setCeased(value);
				} 
			};
			return new SimpleProperty(this,descriptor,getSet);
		}
		if ("employerName".equals(propertyName)) {
			// Read-only here, because the model has no setter for the name.
			PropertyDescriptor descriptor = a(String.class,propertyName,true, false);
			AbstractGetSet getSet = new AbstractGetSet<String>(descriptor) {
				public String a() {
					return presentationModel.getEmployerName();
				}
			};
			return new SimpleProperty(this,descriptor,getSet);
		}
		if ("dividerVisible".equals(propertyName)) {
			PropertyDescriptor descriptor = a(Boolean.class,propertyName,true, false);
			AbstractGetSet getSet = new AbstractGetSet<Boolean>(descriptor) {
				public Boolean a() {
					return presentationModel.isDividerVisible();
				}
			};
			return new SimpleProperty(this,descriptor,getSet);
		}
		return null;
	}

	public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
		return null;
	}

	public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
		return null;
	}

	public Set<String> propertyNames() {
		// Names the same three properties that tryToCreateProperty accepts, in a new set built on
		// each call.
		return Sets.newHashSet("ceased", "employerName", "dividerVisible");
	}

	public Set<String> dataSetPropertyNames() {
		return Sets.newHashSet();
	}

	public Set<MethodDescriptor> eventMethods() {
		return Sets.newHashSet();
	}

	public Map<String, Set<String>> propertyDependencies() {
		final Map<String, Set<String>> dependency = Maps.newHashMap();
		return dependency;
	}
}
