package shared.app.base.data.binding;

/**
 * Data-binding field ids of the document type rows. "selected" has the number of the DLS module's
 * table; "code" and "subCategory" are bound by no layout there and take numbers after its last.
 */
public final class BR {
    public static final int selected = 77;
    public static final int code = 106;
    public static final int subCategory = 107;
    private BR() {
    }
}
