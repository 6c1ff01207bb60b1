package shared.app.core.defaults;

import au.gov.welsarix.centrelinkexpressplus.R;

/** Label styles of the options-list data models. */
public class DataModelDefaults {
    public static final int DEFAULT = R.style.bt_body;
}
