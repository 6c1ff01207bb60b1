/*
 * Exposes a PaymentTypePresentationModel to RoboBinding by name. It declares the properties
 * checked, notChecked and paymentType, one onClick event taking a ClickEvent, and that notChecked
 * depends on checked. When the binder asks for a property or function by name, it wraps the
 * matching getter, setter or onClick of the wrapped model, and unknown names yield null.
 */
package au.gov.welsarix.elvinor.dortavan.presentationmodel;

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
import org.robobinding.widget.view.ClickEvent;

public class PaymentTypePresentationModel$$PM extends AbstractPresentationModelObject {
    final PaymentTypePresentationModel model;

    public PaymentTypePresentationModel$$PM(PaymentTypePresentationModel p) {
        super(p);
        this.model = p;
    }

    public Set<String> propertyNames() {
        return Sets.newHashSet("checked", "notChecked", "paymentType");
    }

    public Set<String> dataSetPropertyNames() {
        // No data-set properties, matching tryToCreateDataSetProperty, which returns null.
        return Sets.a();
    }

    public Set<MethodDescriptor> eventMethods() {
        return Sets.newHashSet(a("onClick", ClickEvent.class));
    }

    public Map<String, Set<String>> propertyDependencies() {
        // notChecked is listed as depending on checked so that bindings to notChecked can be
        // refreshed when checked changes.
        Map<String, Set<String>> propertyDependencies = Maps.a();
        propertyDependencies.put("notChecked", Sets.newHashSet("checked"));
        return propertyDependencies;
    }

    public SimpleProperty tryToCreateProperty(String propertyName) {
        // notChecked and paymentType are read-only: their get/set objects supply only a getter
        // that reads the model.
        if (propertyName.equals("notChecked")) {
            PropertyDescriptor propertyDescriptor = a(Boolean.class, propertyName, true, false);
            return new SimpleProperty(this, propertyDescriptor, new AbstractGetSet(propertyDescriptor) {
                public Object b() {
                    return a();
                }

                public Boolean a() {
                    return Boolean.valueOf(PaymentTypePresentationModel$$PM.this.model.isNotChecked());
                }
            });
        } else if (propertyName.equals("paymentType")) {
            PropertyDescriptor propertyDescriptor2 = a(String.class, propertyName, true, false);
            return new SimpleProperty(this, propertyDescriptor2, new AbstractGetSet(propertyDescriptor2) {
                public Object b() {
                    return a();
                }

                public String a() {
                    return PaymentTypePresentationModel$$PM.this.model.getPaymentType();
                }
            });
        } else if (!propertyName.equals("checked")) {
            return null;
        } else {
            PropertyDescriptor propertyDescriptor3 = a(Boolean.class, propertyName, true, true);
            return new SimpleProperty(this, propertyDescriptor3, new AbstractGetSet(propertyDescriptor3) {
                public void a(Object obj) {
                    a((Boolean) obj);
                }

                public Object b() {
                    return a();
                }

                public Boolean a() {
                    return Boolean.valueOf(PaymentTypePresentationModel$$PM.this.model.isChecked());
                }

                // Writes go through model.setChecked, which fires the model's change notification;
                // the value is unboxed, so a null Boolean throws.
                public void a(Boolean newPropertyValue) {
                    PaymentTypePresentationModel$$PM.this.model.setChecked(newPropertyValue.booleanValue());
                }
            });
        }
    }

    public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
        return null;
    }

    public Function tryToCreateFunction(MethodDescriptor descriptor) {
        // Only a descriptor equal to onClick with a ClickEvent parameter gets a function; it casts
        // the first argument to ClickEvent, forwards it to the model and returns null.
        return descriptor.equals(a("onClick", ClickEvent.class)) ? new Function() {
            public Object a(Object... args) {
                PaymentTypePresentationModel$$PM.this.model.onClick((ClickEvent) args[0]);
                return null;
            }
        } : null;
    }
}
