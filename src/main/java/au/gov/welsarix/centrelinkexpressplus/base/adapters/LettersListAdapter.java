package au.gov.welsarix.centrelinkexpressplus.base.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.centrelinkexpressplus.library.letters.model.Letter;

import java.util.List;

/**
 * A custom ArrayAdapter used by the ListView in the Letters Activity
 */
public class LettersListAdapter extends ArrayAdapter<Letter> {

    /**
     * Constructor for LettersListAdapter. Each Letter object within the List
     * contains the data attributes of the Letter object.
     */
    public LettersListAdapter(List<Letter> letters, Context context) {
        super(context, R.layout.bm_item_letter, letters);
    }

    /**
     * Returns the view for a specific item on the list.
     * Refer to the array adapter documentation for more information
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Get the data item for this position
        Letter letter = getItem(position);

        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder holder;

        // When creating a new view
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.bm_item_letter, parent, false);
            // The holder caches the row's child views and rides on the view's tag, so recycled
            // rows skip findViewById.
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
            // Otherwise re-use existing view
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Records the bound letter on the holder so it can be read back from the row with
        // getLetter.
        ViewHolder.setLetter(holder, letter);

        // Populate data into the view
        if (letter != null) {
            holder.titleView.setText(letter.getDescription());

            holder.dateView.setText(letter.getLetterDate());

            // Check whether the letter is read or unread
            if (letter.isRead()) {
                holder.mailIcon.setImageResource(R.drawable.bm_ic_mail_read);
                holder.titleView.setTextColor(getContext().getResources().getColor(R.color.bm_text_default));
            } else {
                holder.mailIcon.setImageResource(R.drawable.bm_ic_mail_unread);
                holder.titleView.setTextColor(getContext().getResources().getColor(R.color.bm_blue));
                holder.titleView.setTypeface(Typeface.DEFAULT_BOLD);
            }
            // The attachment icon is always hidden, whichever letter is shown.
            holder.attachmentIcon.setVisibility(View.GONE);
        }

        // Return the completed view to render on screen
        return convertView;
    }

    /**
     * This is an inner class rather than a static one so that markAsRead can reach the adapter's
     * context for the colour.
     */
    public class ViewHolder {
        public final TextView titleView;
        public final TextView dateView;
        public final AppCompatImageView mailIcon;
        public final AppCompatImageView attachmentIcon;
        public Letter letter;

        public ViewHolder(View itemLayout) {
            titleView = itemLayout.findViewById(R.id.title);
            dateView = itemLayout.findViewById(R.id.date);
            mailIcon = itemLayout.findViewById(R.id.icon_mail);
            attachmentIcon = itemLayout.findViewById(R.id.icon_attachment);
        }

        /**
         * Switches a row to the read colour and icon in place, without rebinding through getView.
         */
        public void markAsRead() {
            titleView.setTextColor(getContext().getResources().getColor(R.color.bm_text_default));
            mailIcon.setImageResource(R.drawable.bm_ic_mail_read);
        }

        public static Letter setLetter(ViewHolder holder, Letter letter) {
            holder.letter = letter;
            return letter;
        }

        public Letter getLetter() {
            return letter;
        }
    }
}
