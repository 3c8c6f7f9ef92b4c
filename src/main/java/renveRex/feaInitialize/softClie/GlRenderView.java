/*
 * Passes the Context to enumeratorsArrow and adds nothing of its own.
 */
package renveRex.feaInitialize.softClie;

import android.content.Context;

public class GlRenderView extends enumeratorsArrow {
    public GlRenderView(Context context) {
        super(context);
    }
}
