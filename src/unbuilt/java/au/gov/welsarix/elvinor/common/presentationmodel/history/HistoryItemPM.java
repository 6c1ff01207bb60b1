/*
 * Supplies the display values and actions for one receipt in a history list. Each getter derives
 * text or a flag from the held Receipt, formatting dates and a receipt-number string through
 * resources. The paired binding wrapper calls these getters on each read and calls open and delete
 * on events. open flips detailsVisible, the only state changed here, while delete hands the item's
 * position and receipt id to the shared HistoryPresentationModel.
 */
package au.gov.welsarix.elvinor.common.presentationmodel.history;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;

import au.gov.welsarix.elvinor.common.database.vault.model.VaultItem;
import au.gov.welsarix.elvinor.common.model.Receipt;
import au.gov.welsarix.elvinor.common.views.RoboViewPagerPage;
import au.gov.welsarix.elvinor.common.views.RoboViewPagerPages;

import au.gov.welsarix.elvinor.common.context.BasePresentationModel;
import app.core.shared.common.ui.format.DateFormats;
import app.core.shared.common.res.layout;
import app.core.shared.common.res.string;
import app.core.shared.common.res.style;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.robobinding.annotation.PresentationModel;

@PresentationModel
public class HistoryItemPM extends BasePresentationModel {

    /**
     * The receipt shown. Most getters dereference it directly; only getDateTxt and
     * isReceiptNumberVisible handle a null receipt.
     */
    public Receipt receipt;
    /**
     * Index of this item in the list, passed with the receipt id to
     * HistoryPresentationModel.delete.
     */
    public int position;
    public boolean detailsVisible = false;

    public HistoryItemPM(Receipt receipt, int position, boolean detailsVisible) {
        this.receipt = receipt;
        this.position = position;
        this.detailsVisible = detailsVisible;
    }

    /**
     * Builds two pages on each call, the details layout first and the remove layout second, both
     * bound to this object.
     */
    public RoboViewPagerPages getPages() {
        List<RoboViewPagerPage> pages = new ArrayList<RoboViewPagerPage>();
        pages.add(new RoboViewPagerPage(layout.view_history_item_details, this));
        pages.add(new RoboViewPagerPage(layout.view_remove, this, 0.30f));
        return new RoboViewPagerPages(pages, 0);
    }

    public boolean isIndicatorVisible() {
        return false;
    }

    public String getDescription() {
        return receipt.getDescription();
    }

    public String getDateTxt() {
        return receipt == null ? "" : receipt.getDateTxt();
    }

    public String getReceiptNumber() {
        // Fills the cmn_receiptNumber string resource with the receipt number;
        // isReceiptNumberVisible is false when that number is null or empty.
        return getContext().getString(string.cmn_receiptNumber, receipt.getNumber());
    }

    public boolean isReceiptNumberVisible() {
        return receipt != null && !TextUtils.isEmpty(receipt.getNumber());
    }

    public boolean isDetailsVisible() {
        return detailsVisible;
    }

    public void setDetailsVisible(boolean detailsVisible) {
        this.detailsVisible = detailsVisible;
    }

    public void open() {
        // Flips the flag: false becomes true and true becomes false.
        setDetailsVisible(!detailsVisible);
    }

    public void delete() {
        // Returns early when no shared instance exists, so delete then does nothing.
        HistoryPresentationModel historyPresentationModel = HistoryPresentationModel.getInstance();
        if (historyPresentationModel == null) {
            return;
        }
        historyPresentationModel.delete(position, receipt.getId());
    }

    public String getTitle() {
        return receipt.getTitle();
    }

    public CharSequence getSpannedDate() {
        String formattedDate;
        try {
            // Tries the primary input pattern first, then the fallback, and in either case
            // reformats through VaultItem.DATE_FORMAT. If neither parses, the error is logged and
            // null is returned.
            formattedDate = VaultItem.DATE_FORMAT.format(DateFormats.PRIMARY.parse(receipt.getDateTxt()));
        } catch (ParseException e) {
            try {
                formattedDate = VaultItem.DATE_FORMAT.format(DateFormats.FALLBACK.parse(receipt.getDateTxt()));
            } catch (ParseException pe) {
                Logger.get("HistoryItemPM").error(pe, "Failed to parse receipt date.");
                return null;
            }
        }

        // Only the first three space-separated pieces are used, so the formatted date must split
        // into at least three.
        String[] datePieces = formattedDate.split(" ");
        Context context = getContext();
        // Locale.ENGLISH keeps the uppercasing independent of the device locale.
        String formattedDateSpan = datePieces[0] + "\n" + datePieces[1].toUpperCase(Locale.ENGLISH) + "\n" + datePieces[2];

        SpannableString spannableString = new SpannableString(formattedDateSpan);
        // Each offset adds 1 to skip a newline. For pieces of lengths 2, 3 and 4, the text is 11
        // characters long and the spans cover 0-2 in bold small, 3-6 very small, and 7-11 very
        // small.
        spannableString.setSpan(new TextAppearanceSpan(context, style.smallFontBold), 0, datePieces[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(context, style.verySmallFont), datePieces[0].length() + 1, datePieces[0].length() + 1 + datePieces[1].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(context, style.verySmallFont), datePieces[0].length() + 1 + datePieces[1].length() + 1, formattedDateSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return TextUtils.concat(spannableString);
    }

    public CharSequence getTime() {
        String formattedDate;
        try {
            // Uses the same two-step parse as getSpannedDate, returning null and logging when both
            // patterns fail.
            formattedDate = VaultItem.DATE_FORMAT.format(DateFormats.PRIMARY.parse(receipt.getDateTxt()));
        } catch (ParseException e) {
            try {
                formattedDate = VaultItem.DATE_FORMAT.format(DateFormats.FALLBACK.parse(receipt.getDateTxt()));
            } catch (ParseException pe) {
                Logger.get("HistoryItemPM").error(pe, "Failed to parse receipt date.");
                return null;
            }
        }

        String[] datePieces = formattedDate.split(" ");
        // Joins pieces 3 and 4 with a space, so the formatted date must split into at least five
        // pieces.
        return datePieces[3] + " " + datePieces[4];
    }

    public String getDateString() {
        // Raw date text with no parsing, unlike getSpannedDate and getTime.
        return receipt.getDateTxt();
    }
}
