// Stand-in for the androidx data-binding runtime (not served here).
package androidx.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * Maps layout ids and root tags of one module to its generated binding classes. Each module
 * has one (e.g. {@code com.sw.chatgpt.DataBinderMapperImpl}); {@link MergedDataBinderMapper}
 * combines a module's mapper with those of its dependencies.
 */
public abstract class DataBinderMapper {

    /** The binding for {@code view}, the root of layout {@code layoutId}, or null if unknown. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** The binding for a layout whose root is a {@code <merge>} (several roots), or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] view, int layoutId);

    /** The layout id for a root tag such as {@code "layout/activity_main_0"}, or 0 if unknown. */
    public abstract int getLayoutId(String tag);

    /** The name of a BR id, or null if unknown. */
    public abstract String convertBrIdToString(int id);

    /** The mappers of the modules this one depends on. */
    @NonNull
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
