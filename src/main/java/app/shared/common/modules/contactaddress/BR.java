package app.shared.common.modules.contactaddress;

/**
 * Binding variable ids of the update contact address layouts that its view model names, as the
 * feature's binder mapper lists them.
 */
public class BR {
    public static final int completedProgress = 27;
    public static final int completionPercent = 28;
    public static final int heading = 51;
    public static final int progressVisible = 104;
    public static final int state = 128;
}
