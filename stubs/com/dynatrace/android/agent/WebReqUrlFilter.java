// Stand-in for part of the Dynatrace OneAgent SDK (proprietary, not served). Plain: no monitoring
// data is collected or sent; the project's copied agent classes compile and run against it.
package com.dynatrace.android.agent;

import java.util.regex.Pattern;

public class WebReqUrlFilter {

    public enum FilterType {
        SERVER, FILE, SERVER_PLUS_FILE, NONE;

        /** Names match case-insensitively; anything else gives null. */
        public static FilterType parseFilterType(String name) {
            for (FilterType type : values()) {
                if (type.name().equalsIgnoreCase(name)) {
                    return type;
                }
            }
            return null;
        }
    }

    private final FilterType filterType;
    private final Pattern pattern;

    public WebReqUrlFilter(FilterType filterType, Pattern pattern) {
        this.filterType = filterType;
        this.pattern = pattern;
    }

    public FilterType getFilterType() {
        return filterType;
    }

    public Pattern getPattern() {
        return pattern;
    }
}
