package au.gov.welsarix.centrelinkexpressplus;

/**
 * Data-binding variable ids of the app module's own layouts ("observable" takes a number no other
 * module's table uses).
 */
public class BR {
    public static final int _all = 0;
    public static final int observable = 905;
}
