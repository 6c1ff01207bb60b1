package au.gov.welsarix.resources;

import au.gov.welsarix.centrelinkexpressplus.R;

/** View ids of the e-mail address and fax screens (address, accommodation and contact details). */
public final class IdResources {
    public static final int textFieldLayout = R.id.textFieldLayout;
    public static final int textInputField = R.id.textInputField;
    private IdResources() {
    }
}
