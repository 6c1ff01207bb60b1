/*
 * Asks a receiver to show a titled list of key-value options and to report the pick through the
 * listener. It has the same fields as AlphabeticOptionsEvent; the separate type lets subscribers
 * tell the two requests apart.
 */
package au.gov.welsarix.elvinor.common.events;

import au.gov.welsarix.elvinor.common.model.KeyValue;
import au.gov.welsarix.elvinor.common.presentationmodel.OnOptionSelectedListener;

import app.base.common.framework.resources.ViewIds;

import java.util.List;

public class OptionsEvent extends Event {
    private String title;
    private List<KeyValue> options;
    private OnOptionSelectedListener onOptionSelectedListener;

    public OptionsEvent(String title, List<KeyValue> options, OnOptionSelectedListener onOptionSelectedListener) {
        this.title = title;
        this.options = options;
        this.onOptionSelectedListener = onOptionSelectedListener;
    }

    /**
     * Every instance returns the same fixed container.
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
