package generated.app.base.data.resources;

/**
 * Data-binding variable ids (BR numbers) of the income calculator's summaries, as its mapper
 * numbers them.
 */
public final class BindingIds {
    public static final int canAdd = 8;
    public static final int incomeMap = 44;
    public static final int incomeType = 45;
    public static final int incomes = 47;
    public static final int loading = 61;

    private BindingIds() {
    }
}
