/*
 * The click dismisses whichever dialog it is given; the DialogHandler passed to the constructor is
 * kept but not read in onClick.
 */
package renveRex.feaInitialize.softClie;

import android.content.DialogInterface;

/**
 * The positive button of DialogHandler's dialog: closes it.
 */
class DialogOkListener implements DialogInterface.OnClickListener {
    final DialogHandler handler;

    DialogOkListener(DialogHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
