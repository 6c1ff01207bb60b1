package generated.app.base.module.resources;

/**
 * Data-binding variable ids (BR numbers) of the income calculator's models.
 */
public final class BindingIds {
    public static final int amount = 2;
    public static final int amountPerDay = 3;
    public static final int endDate = 26;
    public static final int formattedAmount = 34;
    public static final int frequency = 35;
    public static final int incomeTypes = 46;
    public static final int startDate = 97;
    public static final int title = 110;
    public static final int who = 117;

    private BindingIds() {
    }
}
