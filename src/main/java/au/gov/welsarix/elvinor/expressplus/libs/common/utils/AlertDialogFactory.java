/*
 * Builds AppCompat alert dialogs, either a one-button message dialog or a single-choice list
 * dialog. The two create methods turn a title resource id into a string, with 0 meaning no title.
 * Both pass to buildMessageDialog with HTML formatting off, which lays out its own bold, centred
 * title view and a centred message view and adds one positive button. Every dialog starts from
 * newBuilder and is returned created but not shown.
 */
package au.gov.welsarix.elvinor.expressplus.libs.common.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import au.gov.welsarix.centrelinkexpressplus.R;

import app.mapping.HtmlFormatter;

public class AlertDialogFactory {

    /**
     * Create a new instance of the class
     */
    public static AlertDialogFactory newInstance() {
        // Holds no state, so a fresh instance per call behaves the same as a shared one.
        return new AlertDialogFactory();
    }

    /**
     * Create a dialog whose title and message are string resources. A title id of 0 means no title.
     */
    public AlertDialog createDialogWithResIds(Context ctx, int titleId0,
                                              int messageID, boolean cancelable, String positiveText,
                                              DialogInterface.OnClickListener listener) {


        // A nonzero id that is not a string resource makes getString throw, so only 0 skips the
        // lookup.
        String titleId = (titleId0 == 0) ? null : ctx.getResources().getString(titleId0);
        String message = ctx.getResources().getString(messageID);
        return this.buildMessageDialog(ctx, titleId, message,
                cancelable, positiveText, listener, false);
    }

    /**
     * Create a dialog with the specified settings.
     *
     * @param titleId0     The id of the title. eg. R.string.title, or 0 for no title.
     */
    public AlertDialog createDialog(Context ctx, int titleId0, String message,
                                    boolean cancelable, String positiveText,
                                    DialogInterface.OnClickListener listener) {
        String titleId = (titleId0 == 0) ? null : ctx.getResources().getString(titleId0);
        return this.buildMessageDialog(ctx, titleId, message, cancelable,
                positiveText, listener, false);
    }


    /**
     * Build a message dialog.
     *
     * @param message        A String, or a Spanned when htmlFormatting is false.
     * @param htmlFormatting Whether the message String is converted from HTML.
     */
    public AlertDialog buildMessageDialog(Context ctx, String title,
                                          Object message, boolean cancelable, String postiveText,
                                          DialogInterface.OnClickListener listener, boolean htmlFormatting) {
        // Prepare padding
        int margin = ctx.getResources().getDimensionPixelSize(
                R.dimen.text_margin);
        AlertDialog.Builder adb = this.newBuilder(ctx);
        adb.setCancelable(cancelable);

        // Build the title
        TextView titleView = new TextView(ctx);
        titleView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // A null title still installs this padded view as the custom title.
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctx
                .getResources().getDimensionPixelSize(R.dimen.medium_font));
        titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
        titleView.setTextColor(ctx.getResources().getColor(
                android.R.color.black));
        titleView.setPadding(margin, margin, margin, margin);
        titleView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        adb.setCustomTitle(titleView);

        // Build the message
        TextView messageView = new TextView(ctx);
        messageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // With HTML on, message must be a String or the cast throws. The converted text keeps the
        // TextView's default size, while plain text gets small_font.
        if (htmlFormatting) {

            message = HtmlFormatter.INSTANCE.fromHtmlWithListTags(
                    (String) message);
        } else {
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctx
                    .getResources()
                    .getDimensionPixelSize(R.dimen.small_font));
        }

        // After conversion the message is either a Spanned or a String. Any other type passed with
        // HTML off fails the String cast here.
        messageView.setText(((message instanceof Spanned) ? (Spanned) message
                : (String) message));
        messageView
                .setTextColor(ctx.getResources().getColor(android.R.color.black));
        // Only left and right padding here; the title view above has padding on every side.
        messageView.setPadding(margin, 0, margin, 0);
        messageView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        adb.setView(messageView);

        adb.setPositiveButton(postiveText, listener);
        return adb.create();
    }

    /**
     * Build a single choice list dialog
     */
    public AlertDialog buildListDialog(Context ctx, String title,
                                       ListAdapter adapter, boolean cancelable,
                                       DialogInterface.OnClickListener listener) {
        AlertDialog.Builder adb = this.newBuilder(ctx);
        adb.setTitle(title);
        // A checked index of -1 leaves no item selected when the dialog opens. The listener
        // receives the tapped item's index.
        adb.setSingleChoiceItems(adapter, -1, listener);
        adb.setCancelable(cancelable);
        return adb.create();
    }

    /**
     * Every dialog in this class starts here, and final stops subclasses from swapping the
     * builder.
     */
    public final AlertDialog.Builder newBuilder(Context ctx) {
        return new AlertDialog.Builder(ctx);
    }
}
