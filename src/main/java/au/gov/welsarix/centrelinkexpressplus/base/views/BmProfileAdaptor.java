/*
 * Binds BmProfileDataModel items to rows that show a title, content and edit-button text. getView
 * inflates the row layout only when no recycled view is supplied, caches its three TextViews in a
 * ViewHolder stored as the view's tag, and so lets recycled rows skip the findViewById lookups.
 */
package au.gov.welsarix.centrelinkexpressplus.base.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import au.gov.welsarix.centrelinkexpressplus.R;

public class BmProfileAdaptor extends ArrayAdapter<BmProfileDataModel> implements View.OnClickListener {

    private static class ViewHolder{
        TextView titleView;
        TextView contentView;
        TextView editButtonView;
    }

    protected BmProfileAdaptor(Context context) {
        // Resource id 0 is passed because getView inflates its own row layout instead of using the
        // ArrayAdapter default.
        super(context, 0);

    }

    @Override
    public void onClick(View view){

    }

    @Override
    public View getView (int position, View convertView, ViewGroup parent){

        BmProfileDataModel dataModel = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null){
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.bm_item_profile, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.itemTitle);
            viewHolder.contentView = (TextView) convertView.findViewById(R.id.itemContent);
            viewHolder.editButtonView = (TextView) convertView.findViewById(R.id.itemContentEditBtn);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row carries the holder that was set as its tag when it was first
            // inflated.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.titleView.setText(dataModel.getTitle());
        viewHolder.contentView.setText(dataModel.getContent());
        viewHolder.editButtonView.setText(dataModel.getEditButtonText());

        return convertView;
    }
}
