/*
 * Connects a TimesheetDaySummaryPresentationModel to RoboBinding views by name. The binding
 * framework first reads the property names, the data-set property names and the event methods
 * declared here. It then calls the matching tryToCreate method for each name or descriptor, and
 * gets back an accessor or a Function that forwards to the wrapped model. No value is cached:
 * every get, set or call reaches the model at that moment, so the view always sees current model
 * state. propertyDependencies tells the framework which derived text properties to refresh when
 * the minute values behind them change.
 */
package au.gov.welsarix.elvinor.rei.presentationmodel;

import android.content.Context;

import au.gov.welsarix.elvinor.common.presentationmodel.attributes.autocompletetextview.ItemClickEvent;
import au.gov.welsarix.elvinor.common.views.RoboAutoCompleteTextView;
import au.gov.welsarix.elvinor.rei.rhino.ReiJs;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.robobinding.function.Function;
import org.robobinding.function.MethodDescriptor;
import org.robobinding.itempresentationmodel.RefreshableItemPresentationModel;
import org.robobinding.itempresentationmodel.RefreshableItemPresentationModelFactory;
import org.robobinding.presentationmodel.AbstractPresentationModelObject;
import org.robobinding.property.AbstractGetSet;
import org.robobinding.property.DataSetProperty;
import org.robobinding.property.ListDataSet;
import org.robobinding.property.SimpleProperty;
import org.robobinding.widget.view.TouchEvent;

/**
 * Every name listed in propertyNames, dataSetPropertyNames and eventMethods needs a matching
 * branch in the corresponding tryToCreate method, with the same spelling and parameter types.
 * Otherwise the lookup falls through to null.
 */
public class TimesheetDaySummaryPresentationModel$$PM extends AbstractPresentationModelObject {
    /**
     * The one model instance shared by every accessor and Function built below. It is assigned
     * once in the constructor and never replaced.
     */
    private final TimesheetDaySummaryPresentationModel model;

    /**
     * The same instance goes to the base class and to the field, so both refer to one model.
     */
    public TimesheetDaySummaryPresentationModel$$PM(TimesheetDaySummaryPresentationModel model) {
        super(model);
        this.model = model;
    }

    /**
     * Single-value properties the view may bind. A new set is built on each call. "employers" is
     * left out because it is a list served through tryToCreateDataSetProperty.
     */
    public Set<String> propertyNames() {
        return Sets.newHashSet("amountError", 
                "amountText",
                "context",
                "events",
                "eventsVisible",
                "hoursError",
                "hoursString",
                "hoursText",
                "hoursWorkedBackground",
                "jobTitle",
                "jobTitleBackground",
                "jobTitleError",
                "maxMinutes",
                "previousAmounts",
                "rateBackground",
                "reiJs",
                "showKeyboardOnAdd",
                "showPreview",
                "travelTimeBackground",
                "travelTimeString",
                "travelTimeText",
                "travelTimeVisible");
    }

    /**
     * The only list property. Each of its entries gets its own item presentation model instead of
     * a plain value.
     */
    public Set<String> dataSetPropertyNames() {
        return Sets.newHashSet("employers");
    }

    /**
     * Tests the name against each known property in turn and returns a SimpleProperty whose
     * accessor forwards to the model; any other name gives null. The two boolean flags passed to
     * createPropertyDescriptor are readable and writable. Only the writable properties override
     * setValue, and the read-only ones (previousAmounts, maxMinutes, events and the others marked
     * true, false) override only getValue. The descriptor is built twice per branch with identical
     * arguments: once for the property and once for its accessor.
     */
    public SimpleProperty tryToCreateProperty(String propertyName) {
        // Read-only. The model rebuilds the suggestion list from the script on every read, so each
        // refresh shows the latest rates.
        if (propertyName.equals("previousAmounts")) {
            return new SimpleProperty(this,
                createPropertyDescriptor(RoboAutoCompleteTextView.Sources.class, propertyName, true, false),
                new AbstractGetSet<RoboAutoCompleteTextView.Sources>(createPropertyDescriptor(RoboAutoCompleteTextView.Sources.class, propertyName, true, false)
                        ) {
                            public RoboAutoCompleteTextView.Sources getValue() {
                                return TimesheetDaySummaryPresentationModel$$PM.this.model.getPreviousAmounts();
                            }
                        });
        }
        // Writable so both the view and the model can change which field looks selected. The model
        // setter takes a primitive int, so the boxed value is unboxed on the way in.
        if (propertyName.equals("hoursWorkedBackground")) {
            return new SimpleProperty(this,
                createPropertyDescriptor(Integer.class, propertyName, true, true),
                new AbstractGetSet<Integer>(createPropertyDescriptor(Integer.class, propertyName, true, true)
                        ) {
                            public Integer getValue() {
                                return TimesheetDaySummaryPresentationModel$$PM.this.model.getHoursWorkedBackground();
                            }

                            public void setValue(Integer newValue) {
                                TimesheetDaySummaryPresentationModel$$PM.this.model.setHoursWorkedBackground(newValue);
                            }
                        });
        }
        // Two-way text of the hourly rate as shown in the field. The model converts it back to a
        // number only when submitting.
        if (propertyName.equals("amountText")) {
            return new SimpleProperty(this,
                createPropertyDescriptor(String.class, propertyName, true, true),
                new AbstractGetSet<String>(createPropertyDescriptor(String.class, propertyName, true, true)
                        ) {
                            public String getValue() {
                                return TimesheetDaySummaryPresentationModel$$PM.this.model.getAmountText();
                            }

                            public void setValue(String newValue) {
                                TimesheetDaySummaryPresentationModel$$PM.this.model.setAmountText(newValue);
                            }
                        });
        }
        // Writable because the model's validation sets it and the Done handlers clear it to null.
        if (propertyName.equals("jobTitleError")) {
            return new SimpleProperty(this,
                createPropertyDescriptor(String.class, propertyName, true, true),
                new AbstractGetSet<String>(createPropertyDescriptor(String.class, propertyName, true, true)
                        ) {
                            public String getValue() {
                                return TimesheetDaySummaryPresentationModel$$PM.this.model.getJobTitleError();
                            }

                            public void setValue(String newValue) {
                                TimesheetDaySummaryPresentationModel$$PM.this.model.setJobTitleError(newValue);
                            }
                        });
        }
        // Read-only constant from the model, 90 * 60 = 5400, in the same minute units as
        // hoursText.
        if (propertyName.equals("maxMinutes")) {
            return new SimpleProperty(this,
                createPropertyDescriptor(Integer.class, propertyName, true, false),
                new AbstractGetSet<Integer>(createPropertyDescriptor(Integer.class, propertyName, true, false)
                        ) {
                            public Integer getValue() {
                                return model.getMaxMinutes();
                            }
                        });
        }
        // Read-only to the view. Only the model changes it, clearing it when a keyboard is
        // prepared and setting it again in clear and updateUI.
        if (propertyName.equals("showKeyboardOnAdd")) {
            return new SimpleProperty(this,
                createPropertyDescriptor(Boolean.class, propertyName, true, false),
                new AbstractGetSet<Boolean>(createPropertyDescriptor(Boolean.class, propertyName, true, false)
                        ) {
                            public Boolean getValue() {
                                return model.isShowKeyboardOnAdd();
                            }
                        });
        }
        // Minutes worked, held as an int. For example, 150 minutes becomes 2.5 hours when the
        // model submits, and 0 means "not entered".
        if (propertyName.equals("hoursText")) {
            return new SimpleProperty(this,
                createPropertyDescriptor(Integer.class, propertyName, true, true),
                new AbstractGetSet<Integer>(createPropertyDescriptor(Integer.class, propertyName, true, true)
                        ) {
                            public Integer getValue() {
                                return model.getHoursText();
                            }

                            public void setValue(Integer newValue) {
                                model.setHoursText(newValue);
                            }
                        });
        }
        // Read-only. The model returns its carer flag, so only carers see the travel time field.
        if (propertyName.equals("travelTimeVisible")) {
            return new SimpleProperty(this,
                createPropertyDescriptor(Boolean.class, propertyName, true, false),
                new AbstractGetSet<Boolean>(createPropertyDescriptor(Boolean.class, propertyName, true, false)
                        ) {
                            public Boolean getValue() {
                                return model.isTravelTimeVisible();
                            }
                        });
        }
        // Read-only. The descriptor uses the raw List class, and each read builds a new list of
        // event models from the script.
        if (propertyName.equals("events")) {
            return new SimpleProperty(this,
                createPropertyDescriptor(List.class, propertyName, true, false),
                new AbstractGetSet<List>(createPropertyDescriptor(List.class, propertyName, true, false)
                        ) {
                            public List getValue() {
                                return model.getEvents();
                            }
                        });
        }
        // Two-way. The value can also be set from an employer click before it is validated in the
        // model's submit step.
        if (propertyName.equals("jobTitle")) {
            return new SimpleProperty(this,
                createPropertyDescriptor(String.class, propertyName, true, true),
                new AbstractGetSet<String>(createPropertyDescriptor(String.class, propertyName, true, true)
                        ) {
                            public String getValue() {
                                return model.getJobTitle();
                            }

                            public void setValue(String newValue) {
                                model.setJobTitle(newValue);
                            }
                        });
        }
        // Read-only. The model always returns false.
        if (propertyName.equals("showPreview")) {
            return new SimpleProperty(this,
                createPropertyDescriptor(Boolean.class, propertyName, true, false),
                new AbstractGetSet<Boolean>(createPropertyDescriptor(Boolean.class, propertyName, true, false)
                        ) {
                            public Boolean getValue() {
                                return model.isShowPreview();
                            }
                        });
        }
        // Highlight for the travel time field. The model turns it green only while the travel time
        // keyboard is open.
        if (propertyName.equals("travelTimeBackground")) {
            return new SimpleProperty(this,
                createPropertyDescriptor(Integer.class, propertyName, true, true),
                new AbstractGetSet<Integer>(createPropertyDescriptor(Integer.class, propertyName, true, true)
                        ) {
                            public Integer getValue() {
                                return model.getTravelTimeBackground();
                            }

                            public void setValue(Integer newValue) {
                                model.setTravelTimeBackground(newValue);
                            }
                        });
        }
        // Writable. It follows the same set-on-submit, clear-on-Done pattern as jobTitleError.
        if (propertyName.equals("amountError")) {
            return new SimpleProperty(this,
                createPropertyDescriptor(String.class, propertyName, true, true),
                new AbstractGetSet<String>(createPropertyDescriptor(String.class, propertyName, true, true)
                        ) {
                            public String getValue() {
                                return model.getAmountError();
                            }

                            public void setValue(String newValue) {
                                model.setAmountError(newValue);
                            }
                        });
        }
        // Read-only text derived from travelTimeText; it is refreshed through the dependency
        // declared in propertyDependencies.
        if (propertyName.equals("travelTimeString")) {
            return new SimpleProperty(this,
                createPropertyDescriptor(CharSequence.class, propertyName, true, false),
                new AbstractGetSet<CharSequence>(createPropertyDescriptor(CharSequence.class, propertyName, true, false)
                        ) {
                            public CharSequence getValue() {
                                return model.getTravelTimeString();
                            }
                        });
        }
        // Highlight for the job title field. The model's show-keyboard methods set it alongside
        // the other three backgrounds.
        if (propertyName.equals("jobTitleBackground")) {
            return new SimpleProperty(this,
                createPropertyDescriptor(Integer.class, propertyName, true, true),
                new AbstractGetSet<Integer>(createPropertyDescriptor(Integer.class, propertyName, true, true)
                        ) {
                            public Integer getValue() {
                                return model.getJobTitleBackground();
                            }

                            public void setValue(Integer newValue) {
                                model.setJobTitleBackground(newValue);
                            }
                        });
        }
        // Travel time in minutes. It is two-way so the keyboard can write it and updateUI can load
        // it.
        if (propertyName.equals("travelTimeText")) {
            return new SimpleProperty(this,
                createPropertyDescriptor(Integer.class, propertyName, true, true),
                new AbstractGetSet<Integer>(createPropertyDescriptor(Integer.class, propertyName, true, true)
                        ) {
                            public Integer getValue() {
                                return model.getTravelTimeText();
                            }

                            public void setValue(Integer newValue) {
                                model.setTravelTimeText(newValue);
                            }
                        });
        }
        // Read-only access to the model's script object, which the model reads once in its
        // two-argument constructor.
        if (propertyName.equals("reiJs")) {
            return new SimpleProperty(this,
                createPropertyDescriptor(ReiJs.class, propertyName, true, false),
                new AbstractGetSet<ReiJs>(createPropertyDescriptor(ReiJs.class, propertyName, true, false)
                        ) {
                            public ReiJs getValue() {
                                return model.getReiJs();
                            }
                        });
        }
        // Two-way. Writing it through the model also sets the parent's navigation visibility to
        // the opposite value.
        if (propertyName.equals("eventsVisible")) {
            return new SimpleProperty(this,
                createPropertyDescriptor(Boolean.class, propertyName, true, true),
                new AbstractGetSet<Boolean>(createPropertyDescriptor(Boolean.class, propertyName, true, true)
                        ) {
                            public Boolean getValue() {
                                return model.isEventsVisible();
                            }

                            public void setValue(Boolean newValue) {
                                model.setEventsVisible(newValue);
                            }
                        });
        }
        // Read-only Android Context obtained from the model. The model also uses it to format
        // durations.
        if (propertyName.equals("context")) {
            return new SimpleProperty(this,
                createPropertyDescriptor(Context.class, propertyName, true, false),
                new AbstractGetSet<Context>(createPropertyDescriptor(Context.class, propertyName, true, false)
                        ) {
                            public Context getValue() {
                                return model.getContext();
                            }
                        });
        }
        // Read-only derived text. It is empty while hoursText is 0 and is otherwise formatted from
        // the minutes.
        if (propertyName.equals("hoursString")) {
            return new SimpleProperty(this,
                createPropertyDescriptor(CharSequence.class, propertyName, true, false),
                new AbstractGetSet<CharSequence>(createPropertyDescriptor(CharSequence.class, propertyName, true, false)
                        ) {
                            public CharSequence getValue() {
                                return model.getHoursString();
                            }
                        });
        }
        // Writable. The model sets it when hoursText is 0 at submit and clears it in onHoursDone.
        if (propertyName.equals("hoursError")) {
            return new SimpleProperty(this,
                createPropertyDescriptor(String.class, propertyName, true, true),
                new AbstractGetSet<String>(createPropertyDescriptor(String.class, propertyName, true, true)
                        ) {
                            public String getValue() {
                                return model.getHoursError();
                            }

                            public void setValue(String newValue) {
                                model.setHoursError(newValue);
                            }
                        });
        }
        // Highlight for the rate (amount) field, which is the field the amount keyboard edits.
        if (propertyName.equals("rateBackground")) {
            return new SimpleProperty(this,
                createPropertyDescriptor(Integer.class, propertyName, true, true),
                new AbstractGetSet<Integer>(createPropertyDescriptor(Integer.class, propertyName, true, true)
                        ) {
                            public Integer getValue() {
                                return model.getRateBackground();
                            }

                            public void setValue(Integer newValue) {
                                model.setRateBackground(newValue);
                            }
                        });
        }
        // null means the name is not a single-value property of this model.
        return null;
    }

    /**
     * Builds the "employers" list property; any other name gives null.
     */
    public DataSetProperty tryToCreateDataSetProperty(String propertyName) {
        if (propertyName.equals("employers")) {
            return new DataSetProperty(this,
                createDataSetPropertyDescriptor(List.class, propertyName),
                new ListDataSet(new RefreshableItemPresentationModelFactory() {
                        public RefreshableItemPresentationModel create(int itemViewType) {
                            return new TimesheetEmployerPresentationModel$$IPM(new TimesheetEmployerPresentationModel());
                        }
                    },
                    new AbstractGetSet<List>(createDataSetPropertyDescriptor(List.class, propertyName)
                            ) {
                                // Called on each refresh. The model builds a new list from the
                                // script customer's currentActivities every time.
                                public List getValue() {
                                    return model.getEmployers();
                                }
                            }));
        }
        return null;
    }

    /**
     * Handlers the view may bind. Each descriptor pairs a method name with its parameter types.
     * Two different ItemClickEvent classes are used here: the autocomplete one for
     * onPreviousRateClicked and the adapter-view one for onEmployerChosen. Swapping them would
     * stop the descriptors matching in tryToCreateFunction.
     */
    public Set<MethodDescriptor> eventMethods() {
        return Sets.newHashSet(createMethodDescriptor("onCloseClicked"),
            createMethodDescriptor("onTravelTimeDone"),
            createMethodDescriptor("showAmountKeyboard", TouchEvent.class),
            createMethodDescriptor("onAmountDone"),
            createMethodDescriptor("showTravelTimeKeyboard", TouchEvent.class),
            createMethodDescriptor("onSubmit"),
            createMethodDescriptor("onPreviousRateClicked", ItemClickEvent.class),
            createMethodDescriptor("onEmployerChosen", org.robobinding.widget.adapterview.ItemClickEvent.class),
            createMethodDescriptor("clear", String.class),
            createMethodDescriptor("showJobTitleKeyboard", TouchEvent.class),
            createMethodDescriptor("onJobTitleDone"),
            createMethodDescriptor("hideKeyboard"),
            createMethodDescriptor("showHoursKeyboard", TouchEvent.class),
            createMethodDescriptor("onHoursDone"),
            createMethodDescriptor("addEvent"),
            createMethodDescriptor("updateUI"));
    }

    /**
     * Compares the requested descriptor with a newly built one for each handler, matching on name
     * and parameter types. It returns a Function that calls the model method, and null when
     * nothing matches. The model methods are void, so every Function returns null. Handlers that
     * take a parameter cast args[0], which must be an instance of the declared event type.
     */
    public Function tryToCreateFunction(MethodDescriptor descriptor) {
        // Delegates to the model, which asks the parent model to go back.
        if (descriptor.equals(createMethodDescriptor("onCloseClicked"))) {
            return new Function() {
                public Object call(Object... args) {
                    model.onCloseClicked();
                    return null;
                }
            };
        }
        if (descriptor.equals(createMethodDescriptor("onTravelTimeDone"))) {
            return new Function() {
                public Object call(Object... args) {
                    model.onTravelTimeDone();
                    return null;
                }
            };
        }
        // The model acts on this touch only when the action is ACTION_DOWN.
        if (descriptor.equals(createMethodDescriptor("showAmountKeyboard", TouchEvent.class))) {
            return new Function() {
                public Object call(Object... args) {
                    model.showAmountKeyboard((TouchEvent) args[0]);
                    return null;
                }
            };
        }
        if (descriptor.equals(createMethodDescriptor("onAmountDone"))) {
            return new Function() {
                public Object call(Object... args) {
                    model.onAmountDone();
                    return null;
                }
            };
        }
        if (descriptor.equals(createMethodDescriptor("showTravelTimeKeyboard", TouchEvent.class))) {
            return new Function() {
                public Object call(Object... args) {
                    model.showTravelTimeKeyboard((TouchEvent) args[0]);
                    return null;
                }
            };
        }
        // Validates the form and, if every required field is filled, hands a new event to the
        // script.
        if (descriptor.equals(createMethodDescriptor("onSubmit"))) {
            return new Function() {
                public Object call(Object... args) {
                    model.onSubmit();
                    return null;
                }
            };
        }
        // This ItemClickEvent is the autocomplete one imported at the top of the file. Its value
        // is the chosen rate text.
        if (descriptor.equals(createMethodDescriptor("onPreviousRateClicked", ItemClickEvent.class))) {
            return new Function() {
                public Object call(Object... args) {
                    model.onPreviousRateClicked((ItemClickEvent) args[0]);
                    return null;
                }
            };
        }
        // Fully qualified because the short name ItemClickEvent already refers to the autocomplete
        // class in this file.
        if (descriptor.equals(createMethodDescriptor("onEmployerChosen", org.robobinding.widget.adapterview.ItemClickEvent.class))) {
            return new Function() {
                public Object call(Object... args) {
                    model.onEmployerChosen((org.robobinding.widget.adapterview.ItemClickEvent) args[0]);
                    return null;
                }
            };
        }
        // args[0] is the date string; the model resets the form to start a new entry for that
        // date.
        if (descriptor.equals(createMethodDescriptor("clear", String.class))) {
            return new Function() {
                public Object call(Object... args) {
                    model.clear((String) args[0]);
                    return null;
                }
            };
        }
        if (descriptor.equals(createMethodDescriptor("showJobTitleKeyboard", TouchEvent.class))) {
            return new Function() {
                public Object call(Object... args) {
                    model.showJobTitleKeyboard((TouchEvent) args[0]);
                    return null;
                }
            };
        }
        if (descriptor.equals(createMethodDescriptor("onJobTitleDone"))) {
            return new Function() {
                public Object call(Object... args) {
                    model.onJobTitleDone();
                    return null;
                }
            };
        }
        // Delegates straight to the parent model's hideKeyboard.
        if (descriptor.equals(createMethodDescriptor("hideKeyboard"))) {
            return new Function() {
                public Object call(Object... args) {
                    model.hideKeyboard();
                    return null;
                }
            };
        }
        if (descriptor.equals(createMethodDescriptor("showHoursKeyboard", TouchEvent.class))) {
            return new Function() {
                public Object call(Object... args) {
                    model.showHoursKeyboard((TouchEvent) args[0]);
                    return null;
                }
            };
        }
        if (descriptor.equals(createMethodDescriptor("onHoursDone"))) {
            return new Function() {
                public Object call(Object... args) {
                    model.onHoursDone();
                    return null;
                }
            };
        }
        // The model forwards this to the script only while the person state is the timesheet-day
        // state.
        if (descriptor.equals(createMethodDescriptor("addEvent"))) {
            return new Function() {
                public Object call(Object... args) {
                    model.addEvent();
                    return null;
                }
            };
        }
        // Loads the script's currently selected event back into the form fields.
        if (descriptor.equals(createMethodDescriptor("updateUI"))) {
            return new Function() {
                public Object call(Object... args) {
                    model.updateUI();
                    return null;
                }
            };
        }
        // null means the descriptor names no handler of this model.
        return null;
    }

    public Map<String, Set<String>> propertyDependencies() {
        Map<String, Set<String>> dependencies = Maps.newHashMap();
        dependencies.put("travelTimeString", Sets.newHashSet("travelTimeText"));
        dependencies.put("hoursString", Sets.newHashSet("hoursText"));
        return dependencies;
    }
}
