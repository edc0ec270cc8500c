// Stand-in for the BRVAH mapper the data-binding compiler would generate (BaseRecyclerViewAdapterHelper 3.x).
package com.chad.library;

/**
 * Mapper of BaseRecyclerViewAdapterHelper: like the databinding-adapters mapper, it has no binding
 * layouts, and its BR holds only {@code _all} (id 0).
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
