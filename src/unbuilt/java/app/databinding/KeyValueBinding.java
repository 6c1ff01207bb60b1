/*
 * Binds a KeyValue presentation model to a ListView. Three dirty bits track what changed: 0x1 when
 * the observed LiveData list changes, 0x2 when setKeyValue stores a new model, and 0x4 from
 * invalidateAll. Setters and change callbacks only set bits and request a rebind. executeBindings
 * later takes and clears the bits under the lock, re-reads the model, re-points the LiveData
 * observer and refills the list through ListBindingAdapter.bindItems.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.binders.ListBindingAdapter;
import au.gov.welsarix.elvinor.expressplus.libs.common.model.KeyValue;

import java.util.List;

public class KeyValueBinding extends BaseKeyValueBinding {
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  public static final SparseIntArray viewIds = null;

  @NonNull
  public final LinearLayout container;

  /**
   * Starts with every bit set, so hasPendingBindings reports true before the first
   * executeBindings.
   */
  public long dirtyFlags = -1;

  @Nullable
  public final ActionBarBinding presenterBinding;

  @NonNull
  public final ListView listView;

  public KeyValueBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects three views: index 0 is the container, 1 the list and 2 the included
    // action bar root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
  }

  public KeyValueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot; slot 0 holds the observed LiveData list.
    super(bindingComponent, root, 1);
    Object temp_presenterBinding = bindings[2];
    // The included bar is optional; without that view, presenterBinding stays null.
    this.presenterBinding = temp_presenterBinding != null ? ActionBarBinding.bind((View) temp_presenterBinding) : null;
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.listView = (ListView) bindings[1];
    this.listView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 307 is accepted. Any other id returns false so the caller knows this binding ignored
    // it.
    if (307 == variableId) {
      setKeyValue((au.gov.welsarix.elvinor.expressplus.libs.common.presentationmodel.KeyValue) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setKeyValue(@Nullable au.gov.welsarix.elvinor.expressplus.libs.common.presentationmodel.KeyValue KeyValue) {
    this.mKeyValue = KeyValue;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(307);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Only slot 0 is observed; a change in any other slot is reported as not handled.
      case 0 :
        return onLiveDataChanged((LiveData<List<KeyValue>>) object, fieldId);
    }
    return false;
  }

  public final boolean onLiveDataChanged(LiveData<List<KeyValue>> LiveData, int fieldId) {
    switch (fieldId) {
      // Field id 0 is a change of the LiveData value. It marks bit 0x1 and returns true so that a
      // rebind is requested.
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear under the lock, so a change arriving during binding sets fresh bits for the
      // next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int keyItemLayoutId = 0;
    au.gov.welsarix.elvinor.expressplus.libs.common.presentationmodel.KeyValue keyValue = mKeyValue;
    List<KeyValue> keyValueGetValue = null;
    LiveData<List<KeyValue>> keyValueLiveKeyValues = null;
    AdapterView.OnItemClickListener keyValueItemClickListener = null;

    // Mask 0x7 covers all three bits, so any change rebinds everything. For example, setKeyValue
    // after a finished pass leaves the flags at 0x2, and 0x2 & 0x7 is non-zero.
    if ((dirtyFlags & 0x7L) != 0) {

                if (keyValue != null) {
                    // read keyValue.keyItemLayoutId
                    keyItemLayoutId = keyValue.keyItemLayoutId;
                    // read keyValue.getOnItemClickListener()
                    keyValueItemClickListener = keyValue.getOnItemClickListener();
                    // read keyValue.liveKeyValues
                    keyValueLiveKeyValues = keyValue.liveKeyValues;
                }

        // Moves the observer to the current model's LiveData, or drops it when the model or its
        // list is null, so later list changes set bit 0x1.
        updateLiveDataRegistration(0, keyValueLiveKeyValues);

        if (keyValueLiveKeyValues != null) {
            // read keyValue.liveKeyValues.getValue()
            keyValueGetValue = keyValueLiveKeyValues.getValue();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        ListBindingAdapter.bindItems(this.listView, keyItemLayoutId, keyValueLiveKeyValues, keyValueItemClickListener);
    }
}

}
