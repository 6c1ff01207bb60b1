package au.gov.welsarix.elvinor.uploaddocuments;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.client.ui.feature.uploads.databinding.ListFormItemBinding;
import app.client.ui.feature.uploads.databinding.UploadDialogFormCodeTitleBinding;
import app.client.ui.feature.uploads.databinding.UploadFailureBinding;
import app.client.ui.feature.uploads.databinding.UploadFragmentCategoryBinding;
import app.client.ui.feature.uploads.databinding.UploadFragmentDeclarationBinding;
import app.client.ui.feature.uploads.databinding.UploadFragmentOtherDocumentBinding;
import app.client.ui.feature.uploads.databinding.UploadFormSearchBinding;
import app.client.ui.feature.uploads.databinding.UploadFragmentBarcodeScanBinding;
import app.client.ui.feature.uploads.databinding.UploadFragmentScanCodeBinding;
import app.client.ui.feature.uploads.databinding.UploadReceiptBinding;
import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Data binding mapper of the upload documents screens in the build: maps their layouts to their
 * bindings by the root tag.
 */
public class UploadDocumentsBinderMapper extends DataBinderMapper {
    private static final int LAYOUT_UPLOADFAILURE = 1;
    private static final int LAYOUT_UPLOADFRAGMENTDECLARATION = 2;
    private static final int LAYOUT_UPLOADRECEIPT = 3;
    private static final int LAYOUT_UPLOADFRAGMENTCATEGORY = 4;
    private static final int LAYOUT_UPLOADFRAGMENTOTHERDOCUMENT = 5;
    private static final int LAYOUT_UPLOADFRAGMENTSCANCODE = 6;
    private static final int LAYOUT_UPLOADFORMSEARCH = 7;
    private static final int LAYOUT_LISTFORMITEM = 8;
    private static final int LAYOUT_FRAGMENTUCDBARCODESCAN = 9;
    private static final int LAYOUT_UPLOADDIALOGFORMCODETITLE = 10;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray();

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upload_failure, LAYOUT_UPLOADFAILURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upload_fragment_declaration, LAYOUT_UPLOADFRAGMENTDECLARATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upload_receipt, LAYOUT_UPLOADRECEIPT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upload_fragment_category, LAYOUT_UPLOADFRAGMENTCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upload_fragment_other_document, LAYOUT_UPLOADFRAGMENTOTHERDOCUMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upload_fragment_scan_code, LAYOUT_UPLOADFRAGMENTSCANCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upload_form_search, LAYOUT_UPLOADFORMSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_form_item, LAYOUT_LISTFORMITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ucd_barcode_scan, LAYOUT_FRAGMENTUCDBARCODESCAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upload_dialog_form_code_title, LAYOUT_UPLOADDIALOGFORMCODETITLE);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_UPLOADFAILURE:
                    if ("layout/upload_failure_0".equals(tag)) {
                        return new UploadFailureBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for upload_failure is invalid. Received: " + tag);
                case LAYOUT_UPLOADFRAGMENTDECLARATION:
                    if ("layout/upload_fragment_declaration_0".equals(tag)) {
                        return new UploadFragmentDeclarationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for upload_fragment_declaration is invalid. Received: " + tag);
                case LAYOUT_UPLOADRECEIPT:
                    if ("layout/upload_receipt_0".equals(tag)) {
                        return new UploadReceiptBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for upload_receipt is invalid. Received: " + tag);
                case LAYOUT_UPLOADFRAGMENTCATEGORY:
                    if ("layout/upload_fragment_category_0".equals(tag)) {
                        return new UploadFragmentCategoryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for upload_fragment_category is invalid. Received: " + tag);
                case LAYOUT_UPLOADFRAGMENTOTHERDOCUMENT:
                    if ("layout/upload_fragment_other_document_0".equals(tag)) {
                        return new UploadFragmentOtherDocumentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for upload_fragment_other_document is invalid. Received: " + tag);
                case LAYOUT_UPLOADFRAGMENTSCANCODE:
                    if ("layout/upload_fragment_scan_code_0".equals(tag)) {
                        return new UploadFragmentScanCodeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for upload_fragment_scan_code is invalid. Received: " + tag);
                case LAYOUT_UPLOADFORMSEARCH:
                    if ("layout/upload_form_search_0".equals(tag)) {
                        return new UploadFormSearchBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for upload_form_search is invalid. Received: " + tag);
                case LAYOUT_LISTFORMITEM:
                    if ("layout/list_form_item_0".equals(tag)) {
                        return new ListFormItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_form_item is invalid. Received: " + tag);
                case LAYOUT_FRAGMENTUCDBARCODESCAN:
                    if ("layout/fragment_ucd_barcode_scan_0".equals(tag)) {
                        return new UploadFragmentBarcodeScanBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ucd_barcode_scan is invalid. Received: " + tag);
                case LAYOUT_UPLOADDIALOGFORMCODETITLE:
                    if ("layout/upload_dialog_form_code_title_0".equals(tag)) {
                        return new UploadDialogFormCodeTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for upload_dialog_form_code_title is invalid. Received: " + tag);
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
