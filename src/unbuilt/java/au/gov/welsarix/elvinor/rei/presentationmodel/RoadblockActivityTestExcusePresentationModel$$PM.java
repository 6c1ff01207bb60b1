/*
 * Adapts the presentation model to the binding framework by naming its one event method and nine
 * properties, then building the callable wrappers for each on request. The framework asks
 * eventMethods and propertyNames which names exist, then asks tryToCreateFunction and
 * tryToCreateProperty to build a wrapper for each name. Every wrapper forwards straight to the
 * single wrapped model held in the field, so all state lives there and nothing is cached here.
 * Names not matched by any branch get null.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import android.content.Context;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.mozilla.javascript.NativeObject;
import org.robobinding.function.Function;
import org.robobinding.function.MethodDescriptor;
import org.robobinding.presentationmodel.AbstractPresentationModelObject;
import org.robobinding.property.AbstractGetSet;
import org.robobinding.property.DataSetProperty;
import org.robobinding.property.PropertyDescriptor;
import org.robobinding.property.SimpleProperty;

public class RoadblockActivityTestExcusePresentationModel$$PM extends AbstractPresentationModelObject
{
  /**
   * Target of every function and accessor built below; each read and write goes through this
   * instance.
   */
  public final RoadblockActivityTestExcusePresentationModel presentationModel;

  public RoadblockActivityTestExcusePresentationModel$$PM(RoadblockActivityTestExcusePresentationModel presentationModel)
  {
    super(presentationModel);
    this.presentationModel = presentationModel;
  }

  /**
   * dismissRoadblock is the only event; its descriptor must match the one tested in
   * tryToCreateFunction or no function is built for it.
   */
  public Set<MethodDescriptor> eventMethods()
  {
    return Sets.newHashSet(new MethodDescriptor[] { a("dismissRoadblock") });
  }

  /**
   * An empty map declares that no property depends on another.
   */
  public Map<String, Set<String>> propertyDependencies()
  {
    return Maps.newHashMap();
  }

  /**
   * Each of these nine names has its own branch in tryToCreateProperty; a name added here without
   * a branch would get null from it.
   */
  public Set<String> propertyNames()
  {
    return Sets.newHashSet(new String[] { "context", "excuse", "excuseHeading", "excuseMessage", "excusePresentationModels", "excuses", "hangOnString", "roadblockMessage", "wiggle" });
  }

  /**
   * Both list-valued properties are exposed as simple properties, so this set is empty and
   * tryToCreateDataSetProperty returns null.
   */
  public Set<String> dataSetPropertyNames()
  {
    return Sets.newHashSet();
  }

  public Function tryToCreateFunction(MethodDescriptor descriptor)
  {
    // Any other descriptor falls through to the null return.
    if (descriptor.equals(a("dismissRoadblock")))
    {
      return new Function()
      {
        public Object call(Object[] params)
        {
          // The params array is ignored, and null is returned because dismissRoadblock returns
          // nothing.
          presentationModel.dismissRoadblock();

          return null;
        }
      }; } return null;
  }

  /**
   * Tests the name against each branch in turn and wraps a matching one in a SimpleProperty whose
   * accessor object forwards to the model; a name with no branch returns null.
   */
  public SimpleProperty tryToCreateProperty(String propertyName)
  {
    if (propertyName.equals("hangOnString"))
    {
      // The two flags track the overrides below: true, false here, where only the read accessor is
      // given, while excuseHeading passes true, true and supplies both.
      PropertyDescriptor descriptor = a(String.class, propertyName, true, false);

      AbstractGetSet getSet = new AbstractGetSet<String>(descriptor)
      {
        public String a()
        {
          return RoadblockActivityTestExcusePresentationModel$$PM.this.presentationModel.getHangOnString();
        }
      };
      return new SimpleProperty(this, descriptor, getSet);
    }
    if (propertyName.equals("excuseHeading"))
    {
      PropertyDescriptor descriptor = a(String.class, propertyName, true, true);

      AbstractGetSet getSet = new AbstractGetSet<String>(descriptor)
      {
        public String a()
        {
          return RoadblockActivityTestExcusePresentationModel$$PM.this.presentationModel.getExcuseHeading();
        }

        public void a(String propertyValue)
        {
          RoadblockActivityTestExcusePresentationModel$$PM.this.presentationModel.setExcuseHeading(propertyValue);
        }
      };
      return new SimpleProperty(this, descriptor, getSet);
    }
    if (propertyName.equals("excuseMessage"))
    {
      PropertyDescriptor descriptor = a(String.class, propertyName, true, true);

      AbstractGetSet getSet = new AbstractGetSet<String>(descriptor)
      {
        public String a()
        {
          return RoadblockActivityTestExcusePresentationModel$$PM.this.presentationModel.getExcuseMessage();
        }

        public void a(String propertyValue)
        {
          RoadblockActivityTestExcusePresentationModel$$PM.this.presentationModel.setExcuseMessage(propertyValue);
        }
      };
      return new SimpleProperty(this, descriptor, getSet);
    }
    if (propertyName.equals("excuse"))
    {
      // Passes false, true and overrides only the setter, because the model has no getter for the
      // chosen excuse; written values go to setExcuse, which stores them on the customer script
      // object.
      PropertyDescriptor descriptor = a(NativeObject.class, propertyName, false, true);

      AbstractGetSet getSet = new AbstractGetSet<NativeObject>(descriptor)
      {
        public void a(NativeObject propertyValue)
        {
          RoadblockActivityTestExcusePresentationModel$$PM.this.presentationModel.setExcuse(propertyValue);
        }
      };
      return new SimpleProperty(this, descriptor, getSet);
    }
    if (propertyName.equals("excuses"))
    {
      PropertyDescriptor descriptor = a(List.class, propertyName, true, false);

      // Returns the model's live list of literals, not a copy, so loadExcuses refilling it shows
      // through here.
      AbstractGetSet getSet = new AbstractGetSet<List>(descriptor)
      {
        public List a()
        {
          return RoadblockActivityTestExcusePresentationModel$$PM.this.presentationModel.getExcuses();
        }
      };
      return new SimpleProperty(this, descriptor, getSet);
    }
    if (propertyName.equals("context"))
    {
      PropertyDescriptor descriptor = a(Context.class, propertyName, true, false);

      AbstractGetSet getSet = new AbstractGetSet<Context>(descriptor)
      {
        public Context a()
        {
          return RoadblockActivityTestExcusePresentationModel$$PM.this.presentationModel.getContext();
        }
      };
      return new SimpleProperty(this, descriptor, getSet);
    }
    if (propertyName.equals("excusePresentationModels"))
    {
      PropertyDescriptor descriptor = a(List.class, propertyName, true, false);

      AbstractGetSet getSet = new AbstractGetSet<List>(descriptor)
      {
        public List a()
        {
          return RoadblockActivityTestExcusePresentationModel$$PM.this.presentationModel.getExcusePresentationModels();
        }
      };
      return new SimpleProperty(this, descriptor, getSet);
    }
    if (propertyName.equals("wiggle"))
    {
      // Converts between the wrapper and the primitive in both directions; a null written through
      // the setter throws NullPointerException when unboxed.
      PropertyDescriptor descriptor = a(Boolean.class, propertyName, true, true);

      AbstractGetSet getSet = new AbstractGetSet<Boolean>(descriptor)
      {
        public Boolean a()
        {
          return Boolean.valueOf(RoadblockActivityTestExcusePresentationModel$$PM.this.presentationModel.isWiggle());
        }

        public void a(Boolean propertyValue)
        {
          RoadblockActivityTestExcusePresentationModel$$PM.this.presentationModel.setWiggle(propertyValue.booleanValue());
        }
      };
      return new SimpleProperty(this, descriptor, getSet);
    }
    if (propertyName.equals("roadblockMessage"))
    {
      // Read-only, and each read runs a script function through the model, so the value is
      // recomputed on every call.
      PropertyDescriptor descriptor = a(String.class, propertyName, true, false);

      AbstractGetSet getSet = new AbstractGetSet<String>(descriptor)
      {
        public String a()
        {
          return RoadblockActivityTestExcusePresentationModel$$PM.this.presentationModel.getRoadblockMessage();
        }
      };
      return new SimpleProperty(this, descriptor, getSet);
    }
    return null;
  }

  /**
   * Always null, consistent with the empty set from dataSetPropertyNames.
   */
  public DataSetProperty tryToCreateDataSetProperty(String propertyName)
  {
    return null;
  }
}
