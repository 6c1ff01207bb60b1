package app.shared.common.modules.contactaddress;

/**
 * Binding variable ids of the update contact address layouts that its view models name, as the
 * feature's binder mapper lists them (ids it does not list follow its last one).
 */
public class BR {
    public static final int _all = 0;
    public static final int address = 4;
    public static final int addressAdapter = 5;
    public static final int bodyText = 13;
    public static final int bullets = 16;
    public static final int clients = 25;
    public static final int completedProgress = 27;
    public static final int completionPercent = 28;
    public static final int fullAddressError = 48;
    public static final int fullAddressErrorMessage = 49;
    public static final int fullAddressLabel = 50;
    public static final int heading = 51;
    public static final int model = 87;
    public static final int progressVisible = 104;
    public static final int rentBoardAndLodgingFrequency = 109;
    public static final int rentFrequency = 111;
    public static final int rentLodgingFrequency = 113;
    public static final int state = 128;
    public static final int title = 147;
    public static final int view = 152;
    public static final int viewModel = 155;
    public static final int item = 156;
    public static final int firstname = 157;
    public static final int lastname = 158;
    public static final int jsFullAddress = 159;
}
