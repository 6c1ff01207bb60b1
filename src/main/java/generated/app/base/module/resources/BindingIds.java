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
    public static final int income = 43;
    public static final int incomeTypes = 46;
    public static final int partnered = 78;
    public static final int startDate = 97;
    public static final int title = 110;
    public static final int who = 117;
    // The input binding's numbers for its variables.
    public static final int model = 307;
    public static final int presenter = 379;
    // Notified by the input model; its binding redraws on any change (field 0), and the mapper
    // numbers none of these.
    public static final int draft = 118;
    public static final int selfSelected = 119;
    public static final int showDetails = 120;

    private BindingIds() {
    }
}
