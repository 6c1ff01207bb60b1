package au.gov.welsarix.immunisation;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ImmunisationBindingImpl;
import app.shared.features.immunisation.databinding.ImmunisationDeclarationBinding;
import app.shared.features.immunisation.databinding.ImmunisationMedicareCardBinding;
import app.shared.features.immunisation.databinding.ImmunisationNoMedicareCardBinding;
import app.shared.features.immunisation.databinding.ImmunisationReceiptBinding;
import app.shared.features.immunisation.databinding.ImmunisationReviewBinding;
import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Data binding mapper of the immunisation layouts: maps them to their bindings by the root tag.
 */
public class ImmunisationBinderMapper extends DataBinderMapper {
    private static final int LAYOUT_IMMUNISATIONACTIVITY = 1;
    private static final int LAYOUT_IMMUNISATIONFRAGMENTNOMEDICARECARD = 2;
    private static final int LAYOUT_IMMUNISATIONFRAGMENTDECLARATION = 3;
    private static final int LAYOUT_IMMUNISATIONFRAGMENTMEDICARECARD = 4;
    private static final int LAYOUT_IMMUNISATIONFRAGMENTREVIEW = 5;
    private static final int LAYOUT_IMMUNISATIONFRAGMENTRECEIPT = 6;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray();

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.immunisation_activity, LAYOUT_IMMUNISATIONACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.immunisation_fragment_no_medicare_card, LAYOUT_IMMUNISATIONFRAGMENTNOMEDICARECARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.immunisation_fragment_declaration, LAYOUT_IMMUNISATIONFRAGMENTDECLARATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.immunisation_fragment_medicare_card, LAYOUT_IMMUNISATIONFRAGMENTMEDICARECARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.immunisation_fragment_review, LAYOUT_IMMUNISATIONFRAGMENTREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.immunisation_fragment_receipt, LAYOUT_IMMUNISATIONFRAGMENTRECEIPT);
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
                case LAYOUT_IMMUNISATIONACTIVITY:
                    if ("layout/immunisation_activity_0".equals(tag)) {
                        return new ImmunisationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for immunisation_activity is invalid. Received: " + tag);
                case LAYOUT_IMMUNISATIONFRAGMENTNOMEDICARECARD:
                    if ("layout/immunisation_fragment_no_medicare_card_0".equals(tag)) {
                        return new ImmunisationNoMedicareCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for immunisation_fragment_no_medicare_card is invalid. Received: " + tag);
                case LAYOUT_IMMUNISATIONFRAGMENTDECLARATION:
                    if ("layout/immunisation_fragment_declaration_0".equals(tag)) {
                        return new ImmunisationDeclarationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for immunisation_fragment_declaration is invalid. Received: " + tag);
                case LAYOUT_IMMUNISATIONFRAGMENTMEDICARECARD:
                    if ("layout/immunisation_fragment_medicare_card_0".equals(tag)) {
                        return new ImmunisationMedicareCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for immunisation_fragment_medicare_card is invalid. Received: " + tag);
                case LAYOUT_IMMUNISATIONFRAGMENTREVIEW:
                    if ("layout/immunisation_fragment_review_0".equals(tag)) {
                        return new ImmunisationReviewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for immunisation_fragment_review is invalid. Received: " + tag);
                case LAYOUT_IMMUNISATIONFRAGMENTRECEIPT:
                    if ("layout/immunisation_fragment_receipt_0".equals(tag)) {
                        return new ImmunisationReceiptBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for immunisation_fragment_receipt is invalid. Received: " + tag);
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
