/*
 * Adapts ReturnToWorkOrStudyPresentationModel to RoboBinding's AbstractPresentationModelObject so
 * views can bind to it by name. The binder learns the model's shape from propertyNames,
 * eventMethods and propertyDependencies. It then asks tryToCreateProperty and tryToCreateFunction
 * for one accessor per name or MethodDescriptor. Both compare against the same literals listed in
 * those sets and return null for anything else. Every generated getter, setter and function calls
 * straight through to the single wrapped model in presentationModel, so all reads and writes land
 * on that object. No data-set properties exist.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import android.content.Context;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import org.robobinding.presentationmodel.AbstractPresentationModelObject;

public class ReturnToWorkOrStudyPresentationModel$$PM extends AbstractPresentationModelObject {
    /**
     * The wrapped model, also handed to the superclass constructor; every accessor and function
     * built below reads this field, so it must be the instance the bound views are meant to drive.
     */
    public final ReturnToWorkOrStudyPresentationModel presentationModel;

    public ReturnToWorkOrStudyPresentationModel$$PM(ReturnToWorkOrStudyPresentationModel presentationModel) {
        super((presentationModel));
        this.presentationModel = presentationModel;
    }

    /**
     * Must name exactly the keys tryToCreateProperty recognises; a name listed here with no
     * matching branch there would get a null property. All 17 names listed here have a branch
     * below.
     */
    public java.util.Set<String> propertyNames() {
        return Sets.newHashSet("context", "hangOnString", "inputFlag", "inputVisible", "noBackground", "noReturnToWorkOrStudyBackground", "noReturnToWorkOrStudyTextColor", "noTextColor", "returnToWorkOrStudyError", "returnToWorkOrStudyFlag", "returnToWorkOrStudyQuestion", "returnToWorkOrStudyWiggle", "returnToWorkOrStudyWorkingSelected", "yesBackground", "yesReturnToWorkOrStudyBackground", "yesReturnToWorkOrStudyTextColor", "yesTextColor");
    }

    /**
     * Empty: the model exposes no list-valued bindings.
     */
    public java.util.Set<String> dataSetPropertyNames() {
        return Sets.newHashSet();
    }

    /**
     * Each descriptor pairs a method name with its parameter types, and tryToCreateFunction
     * matches by equality on the same pair. The String parameter of getReturnToWorkOrStudyError
     * must therefore appear in both places; the other three methods take no arguments.
     */
    public java.util.Set<org.robobinding.function.MethodDescriptor> eventMethods() {
        return Sets.newHashSet(createMethodDescriptor("getReturnToWorkOrStudyError", String.class), createMethodDescriptor("dismissRoadblock"), createMethodDescriptor("onYesClickedReturnToWorkOrStudy"), createMethodDescriptor("onNoClickedReturnToWorkOrStudy"));
    }

    /**
     * Maps each derived property to the properties it is computed from, one entry per
     * DependsOnStateOf annotation on the model's getters. A change to inputFlag or
     * returnToWorkOrStudyFlag can then refresh the colours, backgrounds and selection state built
     * from it. A new map is built on each call.
     */
    public java.util.Map<String, java.util.Set<String>> propertyDependencies() {
        java.util.Map<String, java.util.Set<String>> propertyDependencies1 = Maps.newHashMap();
        propertyDependencies1.put("yesTextColor", Sets.newHashSet("inputFlag"));
        propertyDependencies1.put("yesReturnToWorkOrStudyTextColor", Sets.newHashSet("returnToWorkOrStudyFlag"));
        propertyDependencies1.put("yesReturnToWorkOrStudyBackground", Sets.newHashSet("returnToWorkOrStudyFlag"));
        propertyDependencies1.put("noReturnToWorkOrStudyTextColor", Sets.newHashSet("returnToWorkOrStudyFlag"));
        propertyDependencies1.put("noTextColor", Sets.newHashSet("inputFlag"));
        propertyDependencies1.put("noBackground", Sets.newHashSet("inputFlag"));
        propertyDependencies1.put("noReturnToWorkOrStudyBackground", Sets.newHashSet("returnToWorkOrStudyFlag"));
        // The only entry with two sources: a change to either flag marks it stale, and re-reading
        // it runs the model's onPost callback.
        propertyDependencies1.put("returnToWorkOrStudyWorkingSelected", Sets.newHashSet("returnToWorkOrStudyFlag", "inputFlag"));
        propertyDependencies1.put("yesBackground", Sets.newHashSet("inputFlag"));
        return propertyDependencies1;
    }

    /**
     * Builds a callable for one event method. The chain tests each known descriptor in turn and
     * falls through to null, which is what the caller gets for any descriptor not listed in
     * eventMethods.
     */
    public org.robobinding.function.Function tryToCreateFunction(org.robobinding.function.MethodDescriptor methodDescriptor) {
        if (methodDescriptor.equals(createMethodDescriptor("getReturnToWorkOrStudyError", String.class))) {
            return new org.robobinding.function.Function() {
                public Object call(Object[] params) {
                    // params[0] is cast to String, so the caller must pass one argument of that
                    // type. The model does not read that argument and returns its stored error.
                    return (presentationModel.getReturnToWorkOrStudyError((String) params[0]));
                }
            };
        } else if (methodDescriptor.equals(createMethodDescriptor("dismissRoadblock"))) {
            return new org.robobinding.function.Function() {
                public Object call(Object[] params) {
                    presentationModel.dismissRoadblock();
                    // Void model methods are wrapped to return null so that every Function has the
                    // same call shape.
                    return (null);
                }
            };
        } else if (methodDescriptor.equals(createMethodDescriptor("onYesClickedReturnToWorkOrStudy"))) {
            return new org.robobinding.function.Function() {
                public Object call(Object[] params) {
                    presentationModel.onYesClickedReturnToWorkOrStudy();
                    return (null);
                }
            };
        } else if (methodDescriptor.equals(createMethodDescriptor("onNoClickedReturnToWorkOrStudy"))) {
            return new org.robobinding.function.Function() {
                public Object call(Object[] params) {
                    presentationModel.onNoClickedReturnToWorkOrStudy();
                    return (null);
                }
            };
        }
        return null;
    }

    /**
     * Builds the accessor for one bound property. Each branch creates a descriptor from the value
     * type, the name and two flags, readable then writable. It then overrides only the matching
     * halves of AbstractGetSet: getValue when readable, setValue when writable. Unknown names
     * return null.
     */
    public org.robobinding.property.SimpleProperty tryToCreateProperty(String propertyName) {
        if (propertyName.equals("returnToWorkOrStudyError")) {
            // Readable false and writable true: the view can only push an error into the model,
            // which also sets the wiggle flag from it. Reading the error goes through the
            // getReturnToWorkOrStudyError function instead.
            org.robobinding.property.PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, propertyName, false, true);
            org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet<String>(propertyDescriptor) {
                public void setValue(String newValue) {
                    presentationModel.setReturnToWorkOrStudyError(newValue);
                }
            };
            return new org.robobinding.property.SimpleProperty(this, propertyDescriptor, getSet);
        } else if (propertyName.equals("noBackground")) {
            // Integer because the model returns a resource id from backgroundFor, not a resolved
            // colour. The text colour properties below use the same type but carry colours
            // resolved through the context's resources.
            org.robobinding.property.PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Integer.class, propertyName, true, false);
            org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet<Integer>(propertyDescriptor) {
                public Integer getValue() {
                    return (presentationModel.getNoBackground());
                }
            };
            return new org.robobinding.property.SimpleProperty(this, propertyDescriptor, getSet);
        } else if (propertyName.equals("returnToWorkOrStudyFlag")) {
            // Two-way binding. The getter reports isReturnToWorkOrStudyFlag, which is true only
            // when the stored flag is false. The setter stores newValue as given, unboxed to the
            // model's boolean parameter.
            org.robobinding.property.PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Boolean.class, propertyName, true, true);
            org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet<Boolean>(propertyDescriptor) {
                public Boolean getValue() {
                    return (presentationModel.isReturnToWorkOrStudyFlag());
                }


                public void setValue(Boolean newValue) {
                    presentationModel.setReturnToWorkOrStudyFlag(newValue);
                }
            };
            return new org.robobinding.property.SimpleProperty(this, propertyDescriptor, getSet);
        } else if (propertyName.equals("noReturnToWorkOrStudyTextColor")) {
            org.robobinding.property.PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Integer.class, propertyName, true, false);
            org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet<Integer>(propertyDescriptor) {
                public Integer getValue() {
                    return (presentationModel.getNoReturnToWorkOrStudyTextColor());
                }
            };
            return new org.robobinding.property.SimpleProperty(this, propertyDescriptor, getSet);
        } else if (propertyName.equals("inputVisible")) {
            // Read-only; the model returns true in every case.
            org.robobinding.property.PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Boolean.class, propertyName, true, false);
            org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet<Boolean>(propertyDescriptor) {
                public Boolean getValue() {
                    return (presentationModel.isInputVisible());
                }
            };
            return new org.robobinding.property.SimpleProperty(this, propertyDescriptor, getSet);
        } else if (propertyName.equals("yesReturnToWorkOrStudyBackground")) {
            org.robobinding.property.PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Integer.class, propertyName, true, false);
            org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet<Integer>(propertyDescriptor) {
                public Integer getValue() {
                    return (presentationModel.getYesReturnToWorkOrStudyBackground());
                }
            };
            return new org.robobinding.property.SimpleProperty(this, propertyDescriptor, getSet);
        } else if (propertyName.equals("context")) {
            // Exposes the model's Context, which the model also uses to resolve colour resources.
            org.robobinding.property.PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Context.class, propertyName, true, false);
            org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet<Context>(propertyDescriptor) {
                public Context getValue() {
                    return (presentationModel.getContext());
                }
            };
            return new org.robobinding.property.SimpleProperty(this, propertyDescriptor, getSet);
        } else if (propertyName.equals("returnToWorkOrStudyQuestion")) {
            org.robobinding.property.PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, propertyName, true, false);
            org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet<String>(propertyDescriptor) {
                public String getValue() {
                    return (presentationModel.getReturnToWorkOrStudyQuestion());
                }
            };
            return new org.robobinding.property.SimpleProperty(this, propertyDescriptor, getSet);
        } else if (propertyName.equals("noTextColor")) {
            org.robobinding.property.PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Integer.class, propertyName, true, false);
            org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet<Integer>(propertyDescriptor) {
                public Integer getValue() {
                    return (presentationModel.getNoTextColor());
                }
            };
            return new org.robobinding.property.SimpleProperty(this, propertyDescriptor, getSet);
        } else if (propertyName.equals("yesTextColor")) {
            org.robobinding.property.PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Integer.class, propertyName, true, false);
            org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet<Integer>(propertyDescriptor) {
                public Integer getValue() {
                    return (presentationModel.getYesTextColor());
                }
            };
            return new org.robobinding.property.SimpleProperty(this, propertyDescriptor, getSet);
        } else if (propertyName.equals("hangOnString")) {
            org.robobinding.property.PropertyDescriptor propertyDescriptor = createPropertyDescriptor(String.class, propertyName, true, false);
            org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet<String>(propertyDescriptor) {
                public String getValue() {
                    return (presentationModel.getHangOnString());
                }
            };
            return new org.robobinding.property.SimpleProperty(this, propertyDescriptor, getSet);
        } else if (propertyName.equals("yesReturnToWorkOrStudyTextColor")) {
            org.robobinding.property.PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Integer.class, propertyName, true, false);
            org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet<Integer>(propertyDescriptor) {
                public Integer getValue() {
                    return (presentationModel.getYesReturnToWorkOrStudyTextColor());
                }
            };
            return new org.robobinding.property.SimpleProperty(this, propertyDescriptor, getSet);
        } else if (propertyName.equals("inputFlag")) {
            // Nullable Boolean end to end: the setter passes newValue through without unboxing. A
            // null from the view therefore leaves both the yes and the no styles unselected (white
            // text, transparent background).
            org.robobinding.property.PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Boolean.class, propertyName, true, true);
            org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet<Boolean>(propertyDescriptor) {
                public Boolean getValue() {
                    return (presentationModel.isInputFlag());
                }


                public void setValue(Boolean newValue) {
                    presentationModel.setInputFlag(newValue);
                }
            };
            return new org.robobinding.property.SimpleProperty(this, propertyDescriptor, getSet);
        } else if (propertyName.equals("noReturnToWorkOrStudyBackground")) {
            org.robobinding.property.PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Integer.class, propertyName, true, false);
            org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet<Integer>(propertyDescriptor) {
                public Integer getValue() {
                    return (presentationModel.getNoReturnToWorkOrStudyBackground());
                }
            };
            return new org.robobinding.property.SimpleProperty(this, propertyDescriptor, getSet);
        } else if (propertyName.equals("returnToWorkOrStudyWiggle")) {
            // Readable and writable. Apart from this setter, the model sets it true whenever a
            // non-empty error is stored and false otherwise.
            org.robobinding.property.PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Boolean.class, propertyName, true, true);
            org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet<Boolean>(propertyDescriptor) {
                public Boolean getValue() {
                    return (presentationModel.isReturnToWorkOrStudyWiggle());
                }


                public void setValue(Boolean newValue) {
                    presentationModel.setReturnToWorkOrStudyWiggle(newValue);
                }
            };
            return new org.robobinding.property.SimpleProperty(this, propertyDescriptor, getSet);
        } else if (propertyName.equals("yesBackground")) {
            org.robobinding.property.PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Integer.class, propertyName, true, false);
            org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet<Integer>(propertyDescriptor) {
                public Integer getValue() {
                    return (presentationModel.getYesBackground());
                }
            };
            return new org.robobinding.property.SimpleProperty(this, propertyDescriptor, getSet);
        } else if (propertyName.equals("returnToWorkOrStudyWorkingSelected")) {
            // Each evaluation of this getter also calls the model's onPost listener when one is
            // set. Every refresh triggered by either flag therefore fires that callback too.
            org.robobinding.property.PropertyDescriptor propertyDescriptor = createPropertyDescriptor(Boolean.class, propertyName, true, false);
            org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet<Boolean>(propertyDescriptor) {
                public Boolean getValue() {
                    return (presentationModel.isReturnToWorkOrStudyWorkingSelected());
                }
            };
            return new org.robobinding.property.SimpleProperty(this, propertyDescriptor, getSet);
        }
        // Reached for any name outside propertyNames.
        return null;
    }

    /**
     * Always null, matching the empty dataSetPropertyNames.
     */
    public org.robobinding.property.DataSetProperty tryToCreateDataSetProperty(String propertyName) {
        return null;
    }
}
