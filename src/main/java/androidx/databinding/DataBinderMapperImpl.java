package androidx.databinding;

/**
 * The merged mapper DataBindingUtil loads: the app's own mapper, which brings in the library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.bravovex.mibdsx.DataBinderMapperImpl());
    }
}
