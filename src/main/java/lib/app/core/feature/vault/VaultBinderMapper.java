package lib.app.core.feature.vault;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lib.app.core.feature.vault.databinding.FragmentNameDocumentBindingImpl;

/**
 * Data binding mapper of the vault capture screens, the picture source chooser and the upload category row in the build: maps their layouts to their
 * bindings by the root tag.
 */
public class VaultBinderMapper extends DataBinderMapper {
    private static final int LAYOUT_FRAGMENTNAMEDOCUMENT = 1;
    private static final int LAYOUT_DLSPICSOURCESELECT = 2;
    private static final int LAYOUT_DLSLISTVIEWITEMUPLOADCATEGORY = 3;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray();

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_name_document, LAYOUT_FRAGMENTNAMEDOCUMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dls_pic_source_select, LAYOUT_DLSPICSOURCESELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dls_list_view_item_upload_category, LAYOUT_DLSLISTVIEWITEMUPLOADCATEGORY);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (localizedLayoutId == LAYOUT_FRAGMENTNAMEDOCUMENT) {
                if ("layout/fragment_name_document_0".equals(tag)) {
                    return new FragmentNameDocumentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_name_document is invalid. Received: " + tag);
            }
            if (localizedLayoutId == LAYOUT_DLSPICSOURCESELECT) {
                if ("layout/dls_pic_source_select_0".equals(tag)) {
                    return new au.gov.welsarix.elvinor.dls.databinding.DlsPicSourceSelectBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dls_pic_source_select is invalid. Received: " + tag);
            }
            if (localizedLayoutId == LAYOUT_DLSLISTVIEWITEMUPLOADCATEGORY) {
                if ("layout/dls_list_view_item_upload_category_0".equals(tag)) {
                    return new au.gov.welsarix.elvinor.dls.databinding.DlsListViewItemUploadCategoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dls_list_view_item_upload_category is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
