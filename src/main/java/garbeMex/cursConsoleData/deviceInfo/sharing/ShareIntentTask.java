/*
 * Builds and launches a share chooser from the values held in ShareState. It reads the title, the
 * folder (which falls back to a default when unset) and the text, and adds the title and folder as
 * extras only when each is non-empty. The text is turned into a URI by
 * AnalyticsTracker.toShareableUri for the current activity; when a URI comes back, it is set as
 * the data and also added as an extra. The chooser is started from
 * AnalyticsTracker.currentActivity. Any exception is caught and logged, which leaves the tracker's
 * event time and pending flag unset.
 */
package garbeMex.cursConsoleData.deviceInfo.sharing;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

class ShareIntentTask implements Runnable {

    @Override
    public void run() {
        String title = ShareState.getTitle();
        // getFolder substitutes the default folder for a null or empty stored value, so the folder
        // branch below runs whenever that default is non-empty.
        String folder = ShareState.getFolder();
        String text = ShareState.getText();
        Logger.logVerbose(StringDecoder.decode((byte) 2,
                new byte[]{},
                new byte[]{}),
                StringDecoder.decode((byte) 2,
                new byte[]{}, new byte[]{}) + title + StringDecoder.decode(new byte[]{}, (byte) 2, new byte[]{}) + folder
                + StringDecoder.decode(new byte[]{},
                new byte[]{}, (byte) 2) + text);
        try {
            Intent intent = new Intent(StringDecoder.decode((byte) 2,
                    new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(title)) {
                intent.setType(StringDecoder.decode((byte) 2,
                        new byte[]{},
                        new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, (byte) 2,
                        new byte[]{}), title);
            }
            if (!TextUtils.isEmpty(folder)) {
                // Each setType call replaces the earlier one, so when both a title and a folder
                // are present the type from this branch wins; setDataAndType below then overrides
                // both.
                intent.setType(StringDecoder.decode((byte) 2,
                        new byte[]{},
                        new byte[]{}));
                intent.putExtra(StringDecoder.decode((byte) 2,
                        new byte[]{}, new byte[]{}),
                        folder);
            }
            Uri fileUri = AnalyticsTracker.toShareableUri(AnalyticsTracker.currentActivity, text);
            if (fileUri != null) {
                intent.setDataAndType(fileUri,
                        StringDecoder.decode((byte) 2, new byte[]{},
                        new byte[]{}));
                intent.putExtra(StringDecoder.decode((byte) 2,
                        new byte[]{}, new byte[]{}),
                        fileUri);
                // Grants the receiving app read access to the shared URI
                intent.addFlags(1);
            }
            Intent chooser = Intent.createChooser(intent, null);
            AnalyticsTracker.currentActivity.startActivity(chooser);
            // These tracker updates run only if startActivity returned without throwing.
            AnalyticsTracker.setLastEventTime(System.currentTimeMillis());
            AnalyticsTracker.reportPending = true;
        } catch (Exception e) {
            Logger.logError(StringDecoder.decode((byte) 2,
                    new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 2) + e.getMessage());
        }
    }
}
