// Stand-in for the androidx data-binding runtime (not served here).
package androidx.databinding;

/**
 * Holder of instance binding adapters. The data-binding compiler generates it per app with one
 * getter per adapter class; this app declares no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
