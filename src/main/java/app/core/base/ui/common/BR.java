package app.core.base.ui.common;

/** Binding ids of the request for information flow's view models. */
public class BR {
    public static final int _all = 0;
    public static final int bodyText = 1;
    public static final int dueDate = 2;
    public static final int emptyDocumentListTextHidden = 3;
    public static final int emptyDocumentListTextLabel = 4;
    public static final int hasChildren = 5;
    public static final int heading = 6;
    public static final int title = 7;
    public static final int viewModel = 8;
}
