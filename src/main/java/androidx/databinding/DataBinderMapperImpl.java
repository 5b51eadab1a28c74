package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil creates: it merges the app's module mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.selravo.DataBinderMapperImpl());
    }
}
