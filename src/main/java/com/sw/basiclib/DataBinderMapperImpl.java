package com.sw.basiclib;

/**
 * Data-binding mapper of basiclib: like the databinding-adapters mapper, the library has no
 * binding layouts, and its BR holds only {@code _all} (id 0).
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
