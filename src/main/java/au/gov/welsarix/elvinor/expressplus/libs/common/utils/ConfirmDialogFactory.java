/*
 * Builds a two-button AlertDialog whose message sits in a custom centred TextView, optionally
 * converted from HTML, under the builder's standard title. Unlike
 * AlertDialogFactory.buildMessageDialog, the title is plain setTitle text and the message is
 * padded on all four sides. The dialog is returned created but not shown.
 */
package au.gov.welsarix.elvinor.expressplus.libs.common.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import au.gov.welsarix.centrelinkexpressplus.R;

import app.mapping.HtmlFormatter;

public class ConfirmDialogFactory {

    /**
     * Create a new instance of the class
     */
    public static au.gov.welsarix.elvinor.expressplus.libs.common.utils.ConfirmDialogFactory newInstance() {
        return new au.gov.welsarix.elvinor.expressplus.libs.common.utils.ConfirmDialogFactory();
    }

    /**
     * Build a dialog where there are 2 buttons.
     *
     * @param message        A String, or a Spanned when htmlFormatting is false.
     * @param htmlFormatting Whether the message String is converted from HTML.
     */
    public AlertDialog buildTwoButtonDialog(Context ctx,
                                            String title,
                                            Object message,
                                            boolean cancelable,
                                            String postiveText,
                                            DialogInterface.OnClickListener positiveListener,
                                            String negativeText,
                                            DialogInterface.OnClickListener negativeListener,
                                            boolean htmlFormatting) {
        // Prepare padding
        int margin = ctx.getResources().getDimensionPixelSize(
                R.dimen.text_margin);
        AlertDialog.Builder adb = this.newBuilder(ctx);
        // A null or empty title leaves the dialog with no title area.
        adb.setTitle(title);
        adb.setCancelable(cancelable);

        // Build the message
        TextView messageView = new TextView(ctx);
        messageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The HTML path casts message to String, so a Spanned must be passed with htmlFormatting
        // false. Only plain text gets the small_font size.
        if (htmlFormatting) {
            message = HtmlFormatter.INSTANCE.fromHtmlWithListTags(
                    (String) message);
        } else {
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctx
                    .getResources()
                    .getDimensionPixelSize(R.dimen.small_font));
        }

        // A message that is neither a Spanned after conversion nor a String fails this cast with a
        // ClassCastException.
        messageView.setText(((message instanceof Spanned) ? (Spanned) message
                : (String) message));

        messageView.setTextColor(ctx.getResources().getColor(
                android.R.color.black));
        messageView.setPadding(margin, margin, margin, margin);
        messageView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        adb.setView(messageView);

        // Tapping either button runs its listener and then dismisses the dialog.
        adb.setPositiveButton(postiveText, positiveListener);
        adb.setNegativeButton(negativeText, negativeListener);
        return adb.create();
    }

    /**
     * Every dialog here starts from this builder, and final stops subclasses from replacing it.
     */
    public final AlertDialog.Builder newBuilder(Context ctx) {
        return new AlertDialog.Builder(ctx);
    }
}
