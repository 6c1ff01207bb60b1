/*
 * A RoboBinding item presentation model object that exposes DocumentToBringViewModel to views by
 * name. It declares six property names, two event methods and a dependency map. It then builds a
 * property accessor or a function for each name, returning null for names it does not know. Every
 * accessor and function forwards straight to the wrapped view model, so values are read live and
 * never cached here.
 */
package au.gov.welsarix.elvinor.appointments.presentationmodel;

import org.robobinding.presentationmodel.AbstractItemPresentationModelObject;

public class DocumentToBringViewModel$$IPM extends AbstractItemPresentationModelObject {
    /**
     * The wrapped view model that every getter, setter and function below calls.
     */
    final DocumentToBringViewModel presentationModel;


    public DocumentToBringViewModel$$IPM(DocumentToBringViewModel presentationModel) {
        super(presentationModel);
        this.presentationModel = presentationModel;
    }

    public java.util.Set<String> propertyNames() {
        // These six names match the six branches of tryToCreateProperty one for one. A name added
        // here needs its own branch, and a branch needs its name here.
        return com.google.common.collect.Sets.newHashSet("expanded", "expandedVisibility", "longDescription", "minimisedVisibility", "pos", "shortDescription");
    }

    public java.util.Set<String> dataSetPropertyNames() {
        return com.google.common.collect.Sets.a();
    }

    public java.util.Set<org.robobinding.function.MethodDescriptor> eventMethods() {
        // The two descriptors match the two branches of tryToCreateFunction.
        return com.google.common.collect.Sets.newHashSet(a("doNothing"), a("toggleExpanded"));
    }

    public java.util.Map<String, java.util.Set<String>> propertyDependencies() {
        // The entries mirror the @DependsOnStateOf annotations on the view model. Each visibility
        // property is listed as depending on expanded.
        java.util.Map<String, java.util.Set<String>> dependencies = com.google.common.collect.Maps.a();
        dependencies.put("expandedVisibility", com.google.common.collect.Sets.newHashSet("expanded"));
        dependencies.put("minimisedVisibility", com.google.common.collect.Sets.newHashSet("expanded"));
        return dependencies;
    }

    @SuppressWarnings("unchecked")
    public org.robobinding.property.SimpleProperty tryToCreateProperty(String propertyName) {
        // Names are compared exactly and case-sensitively, so "ExpandedVisibility" would fall
        // through to the null at the end.
        if (propertyName.equals("expandedVisibility")) {
            final org.robobinding.property.PropertyDescriptor property = a(Integer.class, propertyName, true, false);
            org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet(property) {
                @Override
                public Object b() {
                    // b() returns a(), and a() calls the view model getter, so every read
                    // recomputes the visibility from the current expanded flag.
                    return a();
                }


                public Integer a() {
                    return presentationModel.getExpandedVisibility();
                }
            };
            return new org.robobinding.property.SimpleProperty(this, property, getSet);
        } else if (propertyName.equals("longDescription")) {
            final org.robobinding.property.PropertyDescriptor property = a(String.class, propertyName, true, false);
            org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet(property) {
                @Override
                public Object b() {
                    return a();
                }


                public String a() {
                    return presentationModel.getLongDescription();
                }
            };
            return new org.robobinding.property.SimpleProperty(this, property, getSet);
        } else if (propertyName.equals("pos")) {
            final org.robobinding.property.PropertyDescriptor property = a(String.class, propertyName, true, false);
            org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet(property) {
                @Override
                public Object b() {
                    return a();
                }


                public String a() {
                    return presentationModel.getPos();
                }
            };
            return new org.robobinding.property.SimpleProperty(this, property, getSet);
        } else if (propertyName.equals("expanded")) {
            // This is the only branch whose accessor also defines writers, so expanded is the one
            // property a bound view can change.
            final org.robobinding.property.PropertyDescriptor property = a(Boolean.class, propertyName, true, true);
            org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet(property) {
                @Override
                public void a(Object stateValue) {
                    // The value is cast to Boolean and passed to the a(Boolean) overload below. A
                    // value of another type fails with ClassCastException, and a null fails when
                    // it is unboxed for setExpanded(boolean).
                    a((Boolean) stateValue);
                }


                @Override
                public Object b() {
                    return a();
                }


                public Boolean a() {
                    return presentationModel.isExpanded();
                }


                public void a(Boolean value) {
                    // Writing through setExpanded also updates the document's shown flag, not just
                    // this model's field.
                    presentationModel.setExpanded(value);
                }
            };
            return new org.robobinding.property.SimpleProperty(this, property, getSet);
        } else if (propertyName.equals("minimisedVisibility")) {
            final org.robobinding.property.PropertyDescriptor property = a(Integer.class, propertyName, true, false);
            org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet(property) {
                @Override
                public Object b() {
                    return a();
                }


                public Integer a() {
                    return presentationModel.getMinimisedVisibility();
                }
            };
            return new org.robobinding.property.SimpleProperty(this, property, getSet);
        } else if (propertyName.equals("shortDescription")) {
            final org.robobinding.property.PropertyDescriptor property = a(String.class, propertyName, true, false);
            org.robobinding.property.AbstractGetSet getSet = new org.robobinding.property.AbstractGetSet(property) {
                @Override
                public Object b() {
                    return a();
                }


                public String a() {
                    return presentationModel.getShortDescription();
                }
            };
            return new org.robobinding.property.SimpleProperty(this, property, getSet);
        }
        // Reached for any name outside the six handled above.
        return null;
    }

    public org.robobinding.property.DataSetProperty tryToCreateDataSetProperty(String propertyName) {
        // Returns null for every name, so no list-valued property is bound through this object.
        return null;
    }

    public org.robobinding.function.Function tryToCreateFunction(final org.robobinding.function.MethodDescriptor methodDescriptor) {
        // Each descriptor is compared by equals with the one built from the same method name in
        // eventMethods.
        if (methodDescriptor.equals(a("doNothing"))) {
            return new org.robobinding.function.Function() {
                public Object a(Object... params) {
                    presentationModel.doNothing();
                    // Both wrapped methods are void, so each function ignores its params and
                    // returns null.
                    return null;
                }

            };
        } else if (methodDescriptor.equals(a("toggleExpanded"))) {
            return new org.robobinding.function.Function() {
                public Object a(Object... params) {
                    presentationModel.toggleExpanded();
                    return null;
                }

            };
        }
        return null;
    }
}
