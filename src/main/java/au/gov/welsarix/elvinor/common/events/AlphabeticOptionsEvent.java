/*
 * Asks the receiver to show a titled list of key-value options and passes the choice back through
 * the given listener. Its fields and accessors match OptionsEvent; only the class differs, so
 * subscribers can tell the two requests apart.
 */
package au.gov.welsarix.elvinor.common.events;

import au.gov.welsarix.elvinor.common.model.KeyValue;
import au.gov.welsarix.elvinor.common.presentationmodel.OnOptionSelectedListener;

import app.base.common.framework.resources.ViewIds;

import java.util.List;

public class AlphabeticOptionsEvent extends Event {
    private String title;
    private List<KeyValue> options;
    private OnOptionSelectedListener onOptionSelectedListener;

    public AlphabeticOptionsEvent(String title, List<KeyValue> options, OnOptionSelectedListener onOptionSelectedListener) {
        this.title = title;
        this.options = options;
        this.onOptionSelectedListener = onOptionSelectedListener;
    }

    /**
     * The container id is fixed and is not set per event.
     */
    public int getContainerId() {
        return ViewIds.OPTIONS_CONTAINER;
    }

    public OnOptionSelectedListener getOnOptionSelectedListener() {
        return onOptionSelectedListener;
    }

    public List<KeyValue> getOptions() {
        return options;
    }

    public String getTitle() {
        return title;
    }
}
