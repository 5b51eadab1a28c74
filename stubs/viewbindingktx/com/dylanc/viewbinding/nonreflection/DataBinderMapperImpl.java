// Stand-in for ViewBindingKTX's generated data-binding mapper (not served by any registry): the library
// has no data-binding layouts, so its mapper knows none; the app's generated mappers list it among
// their dependencies.
package com.dylanc.viewbinding.nonreflection;

import androidx.databinding.MergedDataBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
