/*
 * Exposes RoadblockActivityTestPresentationModel to RoboBinding by name. The binding asks
 * propertyNames and eventMethods what exists, then passes one of those names to
 * tryToCreateProperty or tryToCreateFunction to get an object that reads, writes or invokes
 * activityTestModel. Each property is a SimpleProperty whose anonymous AbstractGetSet forwards to
 * the model's getter, and for inputFlag and wiggle to its setter as well. propertyDependencies
 * ties the four button colour properties to inputFlag, matching the model's DependsOnStateOf
 * annotations. The name lists and the if-chains must stay in step, because a listed name with no
 * branch gets null back.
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

public class RoadblockActivityTestPresentationModel$$PM extends AbstractPresentationModelObject {
    
    /**
     * Held as the concrete model type so each forwarding call can reach the model's methods
     * directly without casting. The same object is also passed to super.
     */
    public final RoadblockActivityTestPresentationModel activityTestModel;
    
    public RoadblockActivityTestPresentationModel$$PM(RoadblockActivityTestPresentationModel model) {
        super(model);
        activityTestModel = model;
    }

    @Override
	public Set<String> propertyNames() {
		// There are ten names, and each is matched by exactly one branch in tryToCreateProperty.
		// Adding a model property means adding it both here and there.
		return Sets.newHashSet("context", "hangOnString", "inputFlag", "inputVisible", "noBackground", "noTextColor", "roadblockMessage", "wiggle", "yesBackground", "yesTextColor");
	}
    
    @Override
	public Set<String> dataSetPropertyNames() {
		// The model has no list-style data set properties, so this stays empty and
		// tryToCreateDataSetProperty returns null for every name.
		return Sets.newHashSet();
	}
    
    @Override
	public Set<MethodDescriptor> eventMethods() {
		// These are the three model methods that views may bind as events, and each has a matching
		// branch in tryToCreateFunction.
		return Sets.newHashSet(a("dismissRoadblock"), a("onNoClicked"), a("onYesClicked"));
	}
    
    @Override
	public Map<String, Set<String>> propertyDependencies() {
		Map<String, Set<String>> dp = Maps.newHashMap();
		// When inputFlag changes, these four derived properties must be refreshed too, because
		// their values are computed from it. For example, setting inputFlag to true flips
		// yesBackground to white and noBackground to transparent.
		dp.put("noTextColor", Sets.newHashSet("inputFlag"));
		dp.put("noBackground", Sets.newHashSet("inputFlag"));
		dp.put("yesTextColor", Sets.newHashSet("inputFlag"));
		dp.put("yesBackground", Sets.newHashSet("inputFlag"));
		return dp;
	}
	
	
	
	@Override
	public Function tryToCreateFunction(final MethodDescriptor methodDescriptor) {
		// Each Function ignores its parameters and returns null, because the forwarded model
		// methods take no arguments and return void.
		if (methodDescriptor.equals(a("dismissRoadblock")))
			return new Function() {
				@Override
				public Object call(Object... parameters) {
					activityTestModel.dismissRoadblock();
					return null;
				}
			};
		if (methodDescriptor.equals(a("onNoClicked")))
			return new Function() {
				@Override
				public Object call(Object... parameters) {
					activityTestModel.onNoClicked();
					return null;
				}
			};
		if (methodDescriptor.equals(a("onYesClicked")))
			return new Function() {
				@Override
				public Object call(Object... parameters) {
					activityTestModel.onYesClicked();
					return null;
				}
			};
		// An unrecognised descriptor yields null rather than an exception.
		return null;
	}
	
	
	
	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public SimpleProperty tryToCreateProperty(String propertyName) {
		// Properties that override only the getter pass true then false to the descriptor.
		// inputFlag and wiggle below pass true, true and override the setter as well.
		if (propertyName.equals("yesTextColor")) {
			PropertyDescriptor propertyDescriptor = a(Integer.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<Integer>(propertyDescriptor) {
				@Override
				public Integer a() {
					return activityTestModel.getYesTextColor();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}
		if (propertyName.equals("inputVisible")) {
			PropertyDescriptor propertyDescriptor = a(Boolean.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<Boolean>(propertyDescriptor) {
				@Override
				public Boolean a() {
					return activityTestModel.isInputVisible();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}
		if (propertyName.equals("noTextColor")) {
			PropertyDescriptor propertyDescriptor = a(Integer.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<Integer>(propertyDescriptor) {
				@Override
				public Integer a() {
					return activityTestModel.getNoTextColor();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}
		if (propertyName.equals("noBackground")) {
			PropertyDescriptor propertyDescriptor = a(Integer.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<Integer>(propertyDescriptor) {
				@Override
				public Integer a() {
					return activityTestModel.getNoBackground();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}
		if (propertyName.equals("context")) {
			// The model's context is exposed as a bindable property like any other, read through
			// getContext.
			PropertyDescriptor propertyDescriptor = a(Context.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<Context>(propertyDescriptor) {
				@Override
				public Context a(){
					return activityTestModel.getContext();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}
		if (propertyName.equals("inputFlag")) {
			// inputFlag is two-way: a view writing it goes through setInputFlag, and the
			// dependency map above ties it to the four colour properties.
			PropertyDescriptor propertyDescriptor = a(Boolean.class, propertyName, true, true);
			AbstractGetSet getSet = new AbstractGetSet<Boolean>(propertyDescriptor) {
				@Override
				public Boolean a() {
					return activityTestModel.isInputFlag();
				}
				@Override
				public void a(Boolean newValue) {
					activityTestModel.setInputFlag(newValue);
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}
		if (propertyName.equals("hangOnString")) {
			PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<String>(propertyDescriptor) {
				@Override
				public String a() {
					return activityTestModel.getHangOnString();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}
		if (propertyName.equals("yesBackground")) {
			PropertyDescriptor propertyDescriptor = a(Integer.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<Integer>(propertyDescriptor) {
				@Override
				public Integer a() {
					return activityTestModel.getYesBackground();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}
		if (propertyName.equals("roadblockMessage")) {
			PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, false);
			AbstractGetSet getSet = new AbstractGetSet<String>(propertyDescriptor) {
				@Override
				public String a() {
					return activityTestModel.getRoadblockMessage();
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}
		if (propertyName.equals("wiggle")) {
			// wiggle is also two-way, but the model's getter and setter use a primitive boolean,
			// so values are boxed and unboxed on the way through.
			PropertyDescriptor propertyDescriptor = a(Boolean.class, propertyName, true, true);
			AbstractGetSet getSet = new AbstractGetSet<Boolean>(propertyDescriptor) {
				@Override
				public Boolean a() {
					return activityTestModel.isWiggle();
				}
				@Override
				public void a(Boolean newValue) {
					activityTestModel.setWiggle(newValue);
				}
			};
			return new SimpleProperty(this, propertyDescriptor, getSet);
		}
		// Names outside the ten listed ones fall through to null.
		return null;
	}

	
	
	@Override
	public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
		// Always null, consistent with the empty dataSetPropertyNames.
		return null;
	}
}
