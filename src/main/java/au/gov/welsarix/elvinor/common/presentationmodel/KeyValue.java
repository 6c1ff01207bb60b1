/*
 * Presentation model for a titled list of key-value options shown in a list whose row layout is
 * keyItemLayoutId. setKeyValues stores the list and publishes it through liveKeyValues. A row
 * click goes through createItemClickListener to selectItem, which looks up the option by position
 * and passes it to the registered listener, if there is one.
 */
package au.gov.welsarix.elvinor.common.presentationmodel;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.core.common.design.res.LayoutIds;

import java.io.Serializable;
import java.util.List;

public class KeyValue implements Serializable {

    private String title;

    public int keyItemLayoutId = LayoutIds.keyItem;

    private List<au.gov.welsarix.elvinor.common.model.KeyValue> keyValues;
    private OnOptionSelectedListener onOptionSelectedListener;

    /**
     * Kept private so that only setKeyValues can publish. Observers read the same object through
     * the read-only liveKeyValues.
     */
    private MutableLiveData<List<au.gov.welsarix.elvinor.common.model.KeyValue>> _liveKeyValues = new MutableLiveData<>();
    public LiveData<List<au.gov.welsarix.elvinor.common.model.KeyValue>> liveKeyValues = _liveKeyValues;

    public List<au.gov.welsarix.elvinor.common.model.KeyValue> getKeyValues() {
        return keyValues;
    }

    public OnOptionSelectedListener getOnOptionSelectedListener() {
        return onOptionSelectedListener;
    }

    public String getTitle() {
        return title;
    }

    public void selectItem(int position) {
        // Throws if no list has been set yet or if position is outside it, because the lookup
        // happens before the listener check.
        au.gov.welsarix.elvinor.common.model.KeyValue keyValue = keyValues.get(position);
        if (getOnOptionSelectedListener() != null) {
            getOnOptionSelectedListener().onOptionSelected(keyValue);
        }
    }

    public AdapterView.OnItemClickListener createItemClickListener() {
        return new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectItem(position);
            }
        };
    }

    public void setKeyValues(List<au.gov.welsarix.elvinor.common.model.KeyValue> keyValues) {
        this.keyValues = keyValues;
        // postValue delivers to observers later on the main thread, so the field already holds the
        // new list before observers see it.
        _liveKeyValues.postValue(keyValues);
    }

    public void setOnOptionSelectedListener(OnOptionSelectedListener onOptionSelectedListener) {
        this.onOptionSelectedListener = onOptionSelectedListener;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
