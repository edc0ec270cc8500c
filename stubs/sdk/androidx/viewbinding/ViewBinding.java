// Stand-in for the androidx data-binding runtime (androidx.viewbinding, not served here).
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A type that holds the views of one inflated layout. */
public interface ViewBinding {
    /** The outermost view of the layout this binding belongs to. */
    @NonNull
    View getRoot();
}
