/*
 * Routes DataBindingUtil's binding lookups to the app module's mapper, which the merged base class
 * consults for every layout.
 */
package androidx.databinding;

/**
 * The app module's mapper, which DataBindingUtil uses: it answers through the app's own mapper,
 * whose dependencies bring in the library mappers (mobi.ixtevan.raylibrary and the adapters).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.belreren.mcsquared.DataBinderMapperImpl());
  }
}
