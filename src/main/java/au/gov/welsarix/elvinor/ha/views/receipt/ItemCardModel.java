package au.gov.welsarix.elvinor.ha.views.receipt;

/**
 * One item card of a receipt: a title, an amount and a date (empty when the item has none). Gson
 * fills it from the receipt payload.
 */
public class ItemCardModel {

    private String title;
    private String amount;
    private String date;

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }
}
