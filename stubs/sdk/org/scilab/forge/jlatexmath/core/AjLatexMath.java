// Stand-in for the JLaTeXMath Android fork's AjLatexMath (not served here): nothing in the app draws LaTeX, so init does nothing.
package org.scilab.forge.jlatexmath.core;

import android.content.Context;

public class AjLatexMath {
    /**
     * Does nothing in this stub, unlike the library's init, which sets up its font and asset
     * loading from the context.
     */
    public static void init(Context context) {
    }
}
