package garbeMex.pixelEnFlush.prSyPoll;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {
    // This callback is called when the user taps the dialog button.
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
