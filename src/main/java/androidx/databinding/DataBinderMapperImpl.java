package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it joins the app module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new au.gov.welsarix.centrelinkexpressplus.DataBinderMapperImpl());
    }
}
