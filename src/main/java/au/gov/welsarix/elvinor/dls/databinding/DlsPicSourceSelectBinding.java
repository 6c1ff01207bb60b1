package au.gov.welsarix.elvinor.dls.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.dls.presentationmodel.PicSourceSelectPresModel;

/**
 * Binding of layout/dls_pic_source_select: the picture source chooser. Variable 307 is its
 * presentation model; the camera and gallery buttons and the area around them call it.
 */
public class DlsPicSourceSelectBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dls_pic_source_camera, 1);
        sViewsWithIds.put(R.id.dls_pic_source_gallery, 2);
    }

    @NonNull
    public final Button camera;

    @NonNull
    public final Button gallery;

    @Nullable
    private PicSourceSelectPresModel mPresModel;

    public DlsPicSourceSelectBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DlsPicSourceSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.camera = (Button) bindings[1];
        this.gallery = (Button) bindings[2];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (307 == variableId) {
            setPresModel((PicSourceSelectPresModel) variable);
            return true;
        }
        return false;
    }

    public void setPresModel(@Nullable PicSourceSelectPresModel presModel) {
        this.mPresModel = presModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        final PicSourceSelectPresModel presModel = mPresModel;
        getRoot().setOnClickListener(presModel == null ? null : v -> presModel.onOuterAreaClicked());
        camera.setOnClickListener(presModel == null ? null : v -> presModel.onCameraChosen());
        gallery.setOnClickListener(presModel == null ? null : v -> presModel.onGalleryChosen());
    }

    // 0x1 presentation model set, 0x2 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
