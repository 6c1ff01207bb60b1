package app.shared.core.ui.res;

/**
 * Binding ids of the vault screen's layout. No module's DataBinderMapperImpl lists viewObservable
 * beside the dls layouts, so it takes the number after the dls module's last id (105).
 */
public class BR {
    public static final int _all = 0;
    public static final int viewObservable = 106;
}
