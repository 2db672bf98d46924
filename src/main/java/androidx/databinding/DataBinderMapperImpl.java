/*
 * Adds the dictionary package's own mapper, so its layouts resolve to bindings.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.bribelia.english_khmerdictionary.DataBinderMapperImpl());
  }
}
