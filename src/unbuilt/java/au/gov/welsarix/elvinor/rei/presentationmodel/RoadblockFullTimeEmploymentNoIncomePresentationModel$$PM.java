/*
 * Adapts the presentation model for the binding library: UI event names become Function objects
 * that call the model's handlers, property names become SimpleProperty wrappers around its getters
 * and setters, and a dependency map says which derived properties to refresh when a source
 * property changes. The library asks by name, and each tryToCreate method walks its names in
 * order, returning null for an unknown one. The sets returned by eventMethods and propertyNames
 * list exactly the names those methods handle, so adding a member means updating both the branch
 * and the set. Every accessor reads the wrapped model at call time and holds no state of its own.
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

public class RoadblockFullTimeEmploymentNoIncomePresentationModel$$PM extends AbstractPresentationModelObject {

  /**
   * The wrapped model; every Function and accessor below dereferences it when invoked, so no value
   * is cached in this object.
   */
  public final RoadblockFullTimeEmploymentNoIncomePresentationModel presentationModel;

  /**
   * Hands the model to the superclass and keeps a reference typed to the concrete class, which the
   * anonymous accessors need to reach its specific getters and setters.
   */
  public RoadblockFullTimeEmploymentNoIncomePresentationModel$$PM(RoadblockFullTimeEmploymentNoIncomePresentationModel presentationModel){
    super(presentationModel);
    this.presentationModel = presentationModel;
  }

  /**
   * Compares the requested descriptor with each bindable method's name and parameter types in
   * turn; the first match returns a fresh Function, so two lookups of the same name give two
   * distinct objects.
   */
  @Override
  public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
    if (methodDescriptor.equals(a("onYesClickedStartedWorking"))) {
      // Handlers for void methods ignore args and return null from call.
      return new Function() {
        @Override
        public Object call(Object... args) {
          RoadblockFullTimeEmploymentNoIncomePresentationModel$$PM.this.presentationModel.onYesClickedStartedWorking();
          return null;
        }
      };
    }
    if (methodDescriptor.equals(a("onNoClicked"))) {
      return new Function() {
        @Override
        public Object call(Object... args) {
          RoadblockFullTimeEmploymentNoIncomePresentationModel$$PM.this.presentationModel.onNoClicked();
          return null;
        }
      };
    }
    // The only entry with a parameter: call casts args[0] to String, so the caller must pass at
    // least one argument, a String or null, or an ArrayIndexOutOfBoundsException or
    // ClassCastException follows. Unlike the void handlers, the model's return value is passed
    // back.
    if (methodDescriptor.equals(a("getHasStartedWorkError", String.class))) {
      return new Function() {
        @Override
        public Object call(Object... args) {
          return RoadblockFullTimeEmploymentNoIncomePresentationModel$$PM.this.presentationModel.getHasStartedWorkError((String)args[0]);
      }
      };
    }
    if (methodDescriptor.equals(a("onNoClickedStartedWorking"))) {
      return new Function() {
        @Override
        public Object call(Object... args) {
          RoadblockFullTimeEmploymentNoIncomePresentationModel$$PM.this.presentationModel.onNoClickedStartedWorking();
          return null;
        }
      };
    }
    if (methodDescriptor.equals(a("getWillStartWorkError", String.class))) {
      return new Function() {
        @Override
        public Object call(Object... args) {
          return RoadblockFullTimeEmploymentNoIncomePresentationModel$$PM.this.presentationModel.getWillStartWorkError((String)args[0]);
      }
      };
    }
    if (methodDescriptor.equals(a("onYesClicked"))) {
      return new Function() {
        @Override
        public Object call(Object... args) {
          RoadblockFullTimeEmploymentNoIncomePresentationModel$$PM.this.presentationModel.onYesClicked();
          return null;
        }
      };
    }
    if (methodDescriptor.equals(a("dismissRoadblock"))) {
      return new Function() {
        @Override
        public Object call(Object... args) {
          RoadblockFullTimeEmploymentNoIncomePresentationModel$$PM.this.presentationModel.dismissRoadblock();
          return null;
        }
      };
    }
    // An unknown name, or a known name with other parameter types such as getHasStartedWorkError
    // with no String, falls through to null.
    return null;
  }

  /**
   * Must name the same seven descriptors as the branches of tryToCreateFunction, parameter types
   * included; a new set is built on each call.
   */
  @Override
  public Set<MethodDescriptor> eventMethods() {
    return Sets.newHashSet(
      a("onYesClickedStartedWorking"),
      a("onNoClicked"),
      a("getHasStartedWorkError", String.class),
      a("onNoClickedStartedWorking"),
      a("getWillStartWorkError", String.class),
      a("onYesClicked"),
      a("dismissRoadblock"));
  }

  /**
   * Checks twenty names one after another. Read-only entries override only the getter accessor,
   * read-write entries override both, and the two error entries override only the setter;
   * unmatched names give null.
   */
  @Override
  public SimpleProperty tryToCreateProperty(String propertyName) {
    final String propertyName1 = "willStartWorkWiggle";
    if (propertyName.equals(propertyName1)) {
      // Read-write: the setter accessor passes the boxed value to setWillStartWorkWiggle(boolean),
      // so a null from the view fails with a NullPointerException on unboxing.
      PropertyDescriptor propertyDescriptor = a(Boolean.class, propertyName, true, true);
      AbstractGetSet getSet = new AbstractGetSet<Boolean>(propertyDescriptor) {

        @Override
        public Boolean a() {
          return presentationModel.isWillStartWorkWiggle();
        }

        @Override
        public void a(Boolean bindingValue) {
          presentationModel.setWillStartWorkWiggle(bindingValue);
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }
    final String propertyName2 = "yesStartedWorkingTextColor";
    if (propertyName.equals(propertyName2)) {
      // The model's int getter is boxed to Integer; the value is a color already resolved from
      // resources, black when the started-working answer is yes and white otherwise.
      PropertyDescriptor propertyDescriptor = a(Integer.class, propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet<Integer>(propertyDescriptor) {

        @Override
        public Integer a() {
          return presentationModel.getYesStartedWorkingTextColor();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }
    final String propertyName3 = "willStartWorkingSelected";
    if (propertyName.equals(propertyName3)) {
      PropertyDescriptor propertyDescriptor = a(Boolean.class, propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet<Boolean>(propertyDescriptor) {

        @Override
        public Boolean a() {
          return presentationModel.isWillStartWorkingSelected();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }
    final String propertyName4 = "yesStartedWorkingBackground";
    if (propertyName.equals(propertyName4)) {
      // Unlike the text colors, this value is a color resource id, white or transparent, not a
      // resolved color.
      PropertyDescriptor propertyDescriptor = a(Integer.class, propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet<Integer>(propertyDescriptor) {

        @Override
        public Integer a() {
          return presentationModel.getYesStartedWorkingBackground();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }
    final String propertyName5 = "context";
    if (propertyName.equals(propertyName5)) {
      // Exposes the model's Context read-only.
      PropertyDescriptor propertyDescriptor = a(Context.class, propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet<Context>(propertyDescriptor) {

        @Override
        public Context a() {
          return presentationModel.getContext();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }
    final String propertyName6 = "startedWorkingFlag";
    if (propertyName.equals(propertyName6)) {
      // Reads and writes are asymmetric: the setter stores the raw answer, while the getter is
      // isStartedWorkingFlag, true only for a recorded no. Writing true therefore reads back as
      // false, and writing null fails on unboxing.
      PropertyDescriptor propertyDescriptor = a(Boolean.class, propertyName, true, true);
      AbstractGetSet getSet = new AbstractGetSet<Boolean>(propertyDescriptor) {

        @Override
        public Boolean a() {
          return presentationModel.isStartedWorkingFlag();
        }

        @Override
        public void a(Boolean bindingValue) {
          presentationModel.setStartedWorkingFlag(bindingValue);
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }
    final String propertyName7 = "inputFlag";
    if (propertyName.equals(propertyName7)) {
      // Unlike startedWorkingFlag, the setter here takes a Boolean, so null passes through and
      // puts the question back in the unanswered state.
      PropertyDescriptor propertyDescriptor = a(Boolean.class, propertyName, true, true);
      AbstractGetSet getSet = new AbstractGetSet<Boolean>(propertyDescriptor) {

        @Override
        public Boolean a() {
          return presentationModel.isInputFlag();
        }

        @Override
        public void a(Boolean bindingValue) {
          presentationModel.setInputFlag(bindingValue);
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }
    final String propertyName8 = "willStartWorkingText";
    if (propertyName.equals(propertyName8)) {
      // Recomputed on each read; an empty string while inputFlag is null.
      PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet<String>(propertyDescriptor) {

        @Override
        public String a() {
          return presentationModel.getWillStartWorkingText();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }
    final String propertyName9 = "yesBackground";
    if (propertyName.equals(propertyName9)) {
      PropertyDescriptor propertyDescriptor = a(Integer.class, propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet<Integer>(propertyDescriptor) {

        @Override
        public Integer a() {
          return presentationModel.getYesBackground();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }
    final String propertyName10 = "hasStartedWorkError";
    if (propertyName.equals(propertyName10)) {
      // Write-only: no getter is overridden, and the model's getHasStartedWorkError(String) is
      // reachable only as a function above. Writing here also sets startedWorkWiggle.
      PropertyDescriptor propertyDescriptor = a(String.class, propertyName, false, true);
      AbstractGetSet getSet = new AbstractGetSet<String>(propertyDescriptor) {

        @Override
        public void a(String bindingValue) {
          presentationModel.setHasStartedWorkError(bindingValue);
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }
    final String propertyName11 = "noBackground";
    if (propertyName.equals(propertyName11)) {
      PropertyDescriptor propertyDescriptor = a(Integer.class, propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet<Integer>(propertyDescriptor) {

        @Override
        public Integer a() {
          return presentationModel.getNoBackground();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }
    final String propertyName12 = "noStartedWorkingBackground";
    if (propertyName.equals(propertyName12)) {
      PropertyDescriptor propertyDescriptor = a(Integer.class, propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet<Integer>(propertyDescriptor) {

        @Override
        public Integer a() {
          return presentationModel.getNoStartedWorkingBackground();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }
    final String propertyName13 = "inputVisible";
    if (propertyName.equals(propertyName13)) {
      // Each read makes a script call through the model rather than returning a stored value.
      PropertyDescriptor propertyDescriptor = a(Boolean.class, propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet<Boolean>(propertyDescriptor) {

        @Override
        public Boolean a() {
          return presentationModel.isInputVisible();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }
    final String propertyName14 = "willStartWorkError";
    if (propertyName.equals(propertyName14)) {
      // Write-only like hasStartedWorkError; writing here also updates willStartWorkWiggle.
      PropertyDescriptor propertyDescriptor = a(String.class, propertyName, false, true);
      AbstractGetSet getSet = new AbstractGetSet<String>(propertyDescriptor) {

        @Override
        public void a(String bindingValue) {
          presentationModel.setWillStartWorkError(bindingValue);
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }
    final String propertyName15 = "hangOnString";
    if (propertyName.equals(propertyName15)) {
      PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet<String>(propertyDescriptor) {

        @Override
        public String a() {
          return presentationModel.getHangOnString();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }
    final String propertyName16 = "noTextColor";
    if (propertyName.equals(propertyName16)) {
      PropertyDescriptor propertyDescriptor = a(Integer.class, propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet<Integer>(propertyDescriptor) {

        @Override
        public Integer a() {
          return presentationModel.getNoTextColor();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }
    final String propertyName17 = "roadblockMessage";
    if (propertyName.equals(propertyName17)) {
      // Each read calls into the script and converts the result with toString.
      PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet<String>(propertyDescriptor) {

        @Override
        public String a() {
          return presentationModel.getRoadblockMessage();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }
    final String propertyName18 = "startedWorkWiggle";
    if (propertyName.equals(propertyName18)) {
      // Same unboxing rule as willStartWorkWiggle: a null write fails.
      PropertyDescriptor propertyDescriptor = a(Boolean.class, propertyName, true, true);
      AbstractGetSet getSet = new AbstractGetSet<Boolean>(propertyDescriptor) {

        @Override
        public Boolean a() {
          return presentationModel.isStartedWorkWiggle();
        }

        @Override
        public void a(Boolean bindingValue) {
          presentationModel.setStartedWorkWiggle(bindingValue);
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }
    final String propertyName19 = "noStartedWorkingTextColor";
    if (propertyName.equals(propertyName19)) {
      PropertyDescriptor propertyDescriptor = a(Integer.class, propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet<Integer>(propertyDescriptor) {

        @Override
        public Integer a() {
          return presentationModel.getNoStartedWorkingTextColor();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }
    final String propertyName20 = "yesTextColor";
    if (propertyName.equals(propertyName20)) {
      PropertyDescriptor propertyDescriptor = a(Integer.class, propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet<Integer>(propertyDescriptor) {

        @Override
        public Integer a() {
          return presentationModel.getYesTextColor();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }
    // Any name outside propertyNames reaches here.
    return null;
  }

  /**
   * The model has no collection-valued properties, so this method and dataSetPropertyNames return
   * nothing.
   */
  @Override
  public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
    return null;
  }

  @Override
  public Set<String> propertyNames() {
    // Must hold exactly the twenty names handled by tryToCreateProperty, listed alphabetically
    // rather than in branch order.
    return Sets.newHashSet("context", "hangOnString", "hasStartedWorkError", "inputFlag", "inputVisible", "noBackground", "noStartedWorkingBackground", "noStartedWorkingTextColor", "noTextColor", "roadblockMessage", "startedWorkWiggle", "startedWorkingFlag", "willStartWorkError", "willStartWorkWiggle", "willStartWorkingSelected", "willStartWorkingText", "yesBackground", "yesStartedWorkingBackground", "yesStartedWorkingTextColor", "yesTextColor");
  }

  @Override
  public Map<String, Set<String>> propertyDependencies() {
    Map<String, Set<String>> dependencies = Maps.newHashMap();
    dependencies.put("noBackground", Sets.newHashSet("inputFlag"));
    dependencies.put("yesStartedWorkingTextColor", Sets.newHashSet("startedWorkingFlag"));
    dependencies.put("yesStartedWorkingBackground", Sets.newHashSet("startedWorkingFlag"));
    dependencies.put("yesTextColor", Sets.newHashSet("inputFlag"));
    dependencies.put("noStartedWorkingBackground", Sets.newHashSet("startedWorkingFlag"));
    dependencies.put("noTextColor", Sets.newHashSet("inputFlag"));
    dependencies.put("willStartWorkingSelected", Sets.newHashSet("inputFlag", "startedWorkingFlag"));
    dependencies.put("willStartWorkingText", Sets.newHashSet("inputFlag"));
    dependencies.put("noStartedWorkingTextColor", Sets.newHashSet("startedWorkingFlag"));
    dependencies.put("yesBackground", Sets.newHashSet("inputFlag"));
    return dependencies;
  }

  @Override
  public Set<String> dataSetPropertyNames() {
    return Sets.newHashSet();
  }
}
