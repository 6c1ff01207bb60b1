package androidx.databinding;

/**
 * The app's binder mapper, which the data-binding compiler normally writes and DataBindingUtil
 * instantiates: it registers the mappers of the modules in the build (each adds its own
 * dependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new au.gov.welsarix.elvinor.locator.DataBinderMapperImpl());
    }
}
