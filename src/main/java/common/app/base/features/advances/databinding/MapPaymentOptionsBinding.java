package common.app.base.features.advances.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import au.gov.welsarix.elvinor.advances.presentationmodel.PaymentOptionItemPresentationModel;
import au.gov.welsarix.elvinor.advances.presentationmodel.PaymentOptionsPresentationModel;

import java.util.Collections;
import java.util.List;

/**
 * Binding of adv_map_payment_options: the ways to pay, a row each in the list, whose item clicks go
 * to the model's listener.
 */
public class MapPaymentOptionsBinding extends AdvBinding<PaymentOptionsPresentationModel> {

    public MapPaymentOptionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
    }

    @Override
    protected void bind(PaymentOptionsPresentationModel model) {
        final List<PaymentOptionItemPresentationModel> items = live(model.getItems());
        final ListView list = (ListView) views[1];
        list.setAdapter(new Rows(items == null ? Collections.emptyList() : items, model.getLayoutRes()));
        list.setOnItemClickListener(model.getItemClickListener());
    }

    private static final class Rows extends BaseAdapter {
        private final List<PaymentOptionItemPresentationModel> items;
        private final int layout;

        Rows(List<PaymentOptionItemPresentationModel> items, int layout) {
            this.items = items;
            this.layout = layout;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewDataBinding row = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layout, parent, false);
            row.setVariable(307, items.get(position));
            row.executePendingBindings();
            return row.getRoot();
        }
    }
}
