/*
 * Casts any object to AutofillManager.AutofillCallback; another non-null type throws
 * ClassCastException.
 */
package app.ui;

import android.view.autofill.AutofillManager;

public final class AutofillCallbacks {

    public static AutofillManager.AutofillCallback asAutofillCallback(Object value) {
        return (AutofillManager.AutofillCallback) value;
    }
}
