/*
 * Binding adapter that exposes ReceiptMessagePresentationModel to RoboBinding by property name.
 * propertyNames lists seven properties. tryToCreateProperty turns each of those same seven into a
 * SimpleProperty whose getter calls the matching model getter each time it runs. No data-set
 * properties, event methods or dependencies are declared, and the matching factory methods return
 * null.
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

public class ReceiptMessagePresentationModel$$PM extends AbstractPresentationModelObject {

    public final ReceiptMessagePresentationModel presentationModel;

    public ReceiptMessagePresentationModel$$PM(ReceiptMessagePresentationModel presentationModel) {
        super(presentationModel);
        this.presentationModel = presentationModel;
    }

    @Override
    public Set<String> propertyNames() {
        // This set must name exactly the properties handled in tryToCreateProperty; a name added
        // here without a branch there gets null back.
        return Sets.newHashSet("animateParent", "context", "detailsFirstLine", "detailsSecondLine", "tag", "title", "titleVisible");
    }

    @Override
    public Set<String> dataSetPropertyNames() {
        // Empty, matching tryToCreateDataSetProperty, which returns null for every name.
        return Sets.newHashSet();
    }

    @Override
    public Set<MethodDescriptor> eventMethods() {
        // Empty, matching tryToCreateFunction, which returns null for any descriptor.
        return Sets.newHashSet();
    }

    /**
     * Each supported name is tested in turn, and the property is built on the first match; an
     * unknown name such as "subtitle" falls through every test and gets null.
     */
    @Override
    public org.robobinding.property.SimpleProperty tryToCreateProperty(String propertyName) {
if (propertyName.equals("titleVisible")) {
    // Each branch builds a descriptor with the property's type, here Boolean, and an
    // AbstractGetSet that overrides only a() to forward to the model.
    PropertyDescriptor titleVisiblePD = this.<Boolean>a(Boolean.class, propertyName, true, false);
    AbstractGetSet<Boolean> titleVisibleGS = new AbstractGetSet<Boolean>(titleVisiblePD) {
        @Override
        public Boolean a() {
            // This is evaluated on each read, so a later change to title shows up the next time it
            // is read.
            return presentationModel.isTitleVisible();
        }
    };
    return new SimpleProperty(this, titleVisiblePD, titleVisibleGS);
}
if (propertyName.equals("animateParent")) {
    PropertyDescriptor animateParentPD = this.<Boolean>a(Boolean.class, propertyName, true, false);
    AbstractGetSet<Boolean> animateParentGS = new AbstractGetSet<Boolean>(animateParentPD) {
        @Override
        public Boolean a() {
            // Always false, since isAnimateParent returns a constant.
            return presentationModel.isAnimateParent();
        }
    };
    return new SimpleProperty(this, animateParentPD, animateParentGS);
}
if (propertyName.equals("context")) {
    PropertyDescriptor contextPD = this.<Context>a(Context.class, propertyName, true, false);
    AbstractGetSet<Context> contextGS = new AbstractGetSet<Context>(contextPD) {
        @Override
        public Context a() {
            // getContext is inherited from BasePresentationModel, not defined in
            // ReceiptMessagePresentationModel.
            return presentationModel.getContext();
        }
    };
    return new SimpleProperty(this, contextPD, contextGS);
}
if (propertyName.equals("detailsFirstLine")) {
    PropertyDescriptor detailsFirstLinePD = this.<String>a(String.class, propertyName, true, false);
    AbstractGetSet<String> detailsFirstLineGS = new AbstractGetSet<String>(detailsFirstLinePD) {
        @Override
        public String a() {
            return presentationModel.getDetailsFirstLine();
        }
    };
    return new SimpleProperty(this, detailsFirstLinePD, detailsFirstLineGS);
}
if (propertyName.equals("tag")) {
    PropertyDescriptor tagPD = this.<String>a(String.class, propertyName, true, false);
    AbstractGetSet<String> tagGS = new AbstractGetSet<String>(tagPD) {
        @Override
        public String a() {
            return presentationModel.getTag();
        }
    };
    return new SimpleProperty(this, tagPD, tagGS);
}
if (propertyName.equals("detailsSecondLine")) {
    PropertyDescriptor detailsSecondLinePD = this.<String>a(String.class, propertyName, true, false);
    AbstractGetSet<String> detailsSecondLineGS = new AbstractGetSet<String>(detailsSecondLinePD) {
        @Override
        public String a() {
            // This is an empty string unless at least two detail lines exist, and later lines are
            // never exposed.
            return presentationModel.getDetailsSecondLine();
        }
    };
    return new SimpleProperty(this, detailsSecondLinePD, detailsSecondLineGS);
}
if (propertyName.equals("title")) {
    PropertyDescriptor titlePD = this.<String>a(String.class, propertyName, true, false);
    AbstractGetSet<String> titleGS = new AbstractGetSet<String>(titlePD) {
        @Override
        public String a() {
            // May be null when the message has no title; titleVisible is false then.
            return presentationModel.getTitle();
        }
    };
    return new SimpleProperty(this, titlePD, titleGS);
}
return null;
    }

    @Override
    public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
    	return null;
    }

    @Override
    public Function tryToCreateFunction(org.robobinding.function.MethodDescriptor methodDescriptor) {
    	return null;
    }

    @Override
    public Map<String, Set<String>> propertyDependencies() {
        // Empty, so no property is declared as depending on another; for instance, titleVisible is
        // not tied to title here.
        return Maps.newHashMap();
    }
}
