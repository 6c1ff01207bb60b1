package au.gov.welsarix.lib.updatecaringdetails;

/**
 * Binding property ids of the caring details module (second holder name two of its screens import): the
 * ids those screens read, numbered as in {@link BR}.
 */
public final class BR2 {
    public static final int cancelButton = 8;
    public static final int careLabel = 9;
    public static final int careText = 10;
    public static final int nextButton = 86;
    public static final int personalCareIndexOptionsList = 96;
    public static final int receiveWagesIndexOptionsList = 109;
    public static final int receiveWagesLabel = 110;
    public static final int sharedCareIndexOptionsList = 123;
    public static final int sharedCareText = 124;

    // Names the observables notify that the table doesn't list follow it.
    public static final int knowsAddressLabel = 154;
    public static final int knowsAddressSelectOptions = 155;
    public static final int knowsAddressSublabel = 156;
    public static final int finishButton = 36;
    public static final int reviewHeading = 111;
    public static final int viewObservable = 160;
    public static final int label = 66;
    public static final int textField = 159;
    public static final int hoursInputSublabel = 49;
    public static final int labelText = 163;
    public static final int treatmentField = 164;
    public static final int firstNameTextInput = 37;
    public static final int middleNameTextInput = 81;
    public static final int lastNameTextInput = 70;
    public static final int hasSelections = 167;

    private BR2() {
    }
}
