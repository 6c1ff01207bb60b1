package app.shared.base.features.tasks;

/**
 * Binding ids of the task list model. Values from the tasks module's binding table where it names
 * them; the others are 1000 and up so they meet no numeric id in the bindings.
 */
public final class BR {
    public static final int _all = 0;
    public static final int loading = 44;
    public static final int notLoading = 53;
    public static final int taskCount = 80;
    public static final int tasks = 1000;
    public static final int showingEmpty = 1001;
    public static final int showingList = 1002;

    private BR() {
    }
}
