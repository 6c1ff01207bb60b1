/*
 * Exposes an UpdateEmploymentStatusPresentationModel to the RoboBinding framework as thirteen
 * read-only properties. For each name in propertyNames, tryToCreateProperty returns a
 * SimpleProperty whose getter forwards to the wrapped model; any other name gives null. No branch
 * overrides a setter, so the view can read these values but never write them. There are no
 * data-set properties, no event functions and no declared dependencies. Any refresh after a model
 * change therefore has to come from elsewhere. Most getters call into the script each time they
 * are read, so each binding read may run script code.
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

public class UpdateEmploymentStatusPresentationModel$$PM extends AbstractPresentationModelObject {
  /**
   * Each getter reads this model when it is called; this class keeps no values of its own.
   */
  public final UpdateEmploymentStatusPresentationModel presentationModel;

  public UpdateEmploymentStatusPresentationModel$$PM(final UpdateEmploymentStatusPresentationModel presentationModel) {
    super(presentationModel);
    this.presentationModel = presentationModel;
  }

  public Set<String> propertyNames() {
    // Thirteen names, each with exactly one branch below; adding a name here without a branch
    // makes its lookup return null.
    return Sets.newHashSet("bannerBackground", "context", "crn", "employmentStatusReceiptHistory", "employmentStatusReceiptId", "employmentStatusReceiptTimestamp", "employmentStatusReceiptTitle", "introduction", "name", "receiptAvailable", "successful", "timestampAvailable", "unsuccessful");
  }

  @Override
  public SimpleProperty tryToCreateProperty(String propertyName) {
    if (propertyName.equals("bannerBackground")) {
      PropertyDescriptor propertyDescriptor = a(Integer.class, propertyName, true, false);
      // The colour resource int from getBannerBackground is boxed. Reading it runs isSuccessful,
      // so it can trigger the one-time success check and alert.
      AbstractGetSet getSet = new AbstractGetSet<Integer>(propertyDescriptor) {
        @Override
        public Integer a() {
          return presentationModel.getBannerBackground();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }

    if (propertyName.equals("introduction")) {
      PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, false);
      // Each read calls the script for the change date and formats it into a resource string.
      AbstractGetSet getSet = new AbstractGetSet<String>(propertyDescriptor) {
        @Override
        public String a() {
          return presentationModel.getIntroduction();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }

    if (propertyName.equals("employmentStatusReceiptId")) {
      PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, false);
      // Each read queries the script; receiptAvailable issues its own separate query for the same
      // value.
      AbstractGetSet getSet = new AbstractGetSet<String>(propertyDescriptor) {
        @Override
        public String a() {
          return presentationModel.getEmploymentStatusReceiptId();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }

    if (propertyName.equals("unsuccessful")) {
      PropertyDescriptor propertyDescriptor = a(Boolean.class, propertyName, true, false);
      // This is the negation of isSuccessful, so reading it first still performs the one-time
      // check and may post the alert.
      AbstractGetSet getSet = new AbstractGetSet<Boolean>(propertyDescriptor) {
        @Override
        public Boolean a() {
          return presentationModel.isUnsuccessful();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }

    if (propertyName.equals("successful")) {
      PropertyDescriptor propertyDescriptor = a(Boolean.class, propertyName, true, false);
      // The first read among successful, unsuccessful and bannerBackground fixes the value for the
      // model's lifetime.
      AbstractGetSet getSet = new AbstractGetSet<Boolean>(propertyDescriptor) {
        @Override
        public Boolean a() {
          return presentationModel.isSuccessful();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }

    if (propertyName.equals("employmentStatusReceiptHistory")) {
      PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet<String>(propertyDescriptor) {
        // The script is queried on each read, and no value is cached.
        @Override
        public String a() {
          return presentationModel.getEmploymentStatusReceiptHistory();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }

    if (propertyName.equals("employmentStatusReceiptTimestamp")) {
      PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet<String>(propertyDescriptor) {
        // timestampAvailable issues its own separate query for this same value.
        @Override
        public String a() {
          return presentationModel.getEmploymentStatusReceiptTimestamp();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }

    if (propertyName.equals("name")) {
      PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet<String>(propertyDescriptor) {
        // Reads the name from the customer held by the parent REIPresentationModel, not from the
        // script.
        @Override
        public String a() {
          return presentationModel.getName();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }

    if (propertyName.equals("timestampAvailable")) {
      PropertyDescriptor propertyDescriptor = a(Boolean.class, propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet<Boolean>(propertyDescriptor) {
        // True when the script returns a non-empty timestamp string; null or non-string results
        // count as empty.
        @Override
        public Boolean a() {
          return presentationModel.isTimestampAvailable();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }

    if (propertyName.equals("context")) {
      PropertyDescriptor propertyDescriptor = a(Context.class, propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet<Context>(propertyDescriptor) {
        // Inherited model context, exposed to the view with a getter only.
        @Override
        public Context a() {
          return presentationModel.getContext();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }

    if (propertyName.equals("receiptAvailable")) {
      PropertyDescriptor propertyDescriptor = a(Boolean.class, propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet<Boolean>(propertyDescriptor) {
        // True only when the receipt id is a non-empty string.
        @Override
        public Boolean a() {
          return presentationModel.isReceiptAvailable();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }

    if (propertyName.equals("crn")) {
      PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet<String>(propertyDescriptor) {
        // Taken from the parent REIPresentationModel.
        @Override
        public String a() {
          return presentationModel.getCrn();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }

    if (propertyName.equals("employmentStatusReceiptTitle")) {
      PropertyDescriptor propertyDescriptor = a(String.class, propertyName, true, false);
      AbstractGetSet getSet = new AbstractGetSet<String>(propertyDescriptor) {
        // The model caches this once it is non-empty; an empty title is fetched again on every
        // read.
        @Override
        public String a() {
          return presentationModel.getEmploymentStatusReceiptTitle();
        }
      };
      return new SimpleProperty(this, propertyDescriptor, getSet);
    }

    // Reached for any name outside the thirteen listed above.
    return null;
  }

  public Set<String> dataSetPropertyNames() {
    // Empty, which agrees with tryToCreateDataSetProperty returning null.
    return Sets.newHashSet();
  }

  @Override
  public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
    return null;
  }

  public Set<MethodDescriptor> eventMethods() {
    // No event methods, so tryToCreateFunction never has a descriptor to match and returns null.
    return Sets.newHashSet();
  }

  @Override
  public Function tryToCreateFunction(MethodDescriptor methodDescriptor) {
    return null;
  }

  public Map<String, Set<String>> propertyDependencies() {
    // Empty, so a change in successful is not tied to bannerBackground or unsuccessful.
    return Maps.newHashMap();
  }
}
