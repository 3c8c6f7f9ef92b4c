/*
 * Runnable that holds three strings from its constructor and, when run, passes them to
 * progPaleSear.paraConstraint. Before passing them, it replaces any null or empty string with an
 * empty string. It writes an info log line before the call and another after it, plus one verbose
 * line for each value, so the log brackets the hand-off.
 */
package garbeMex.natHand.teEscapeMani;

import android.text.TextUtils;

import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

class ApplyParametersTask implements Runnable {
    final String label;
    final String value;
    final String detail;

    ApplyParametersTask(String param1, String param2, String detail) {
        this.label = param1;
        this.value = param2;
        this.detail = detail;
    }

    @Override
    public void run() {
        // TextUtils.isEmpty treats null and "" alike, so a null label becomes "". The same step is
        // repeated for value and detail, so paraConstraint never receives null.
        boolean empty = TextUtils.isEmpty(this.label);
        String detailText = "";
        String labelText;
        if (!empty) {
            labelText = this.label;
        } else {
            labelText = "";
        }
        String valueText;
        if (!TextUtils.isEmpty(this.value)) {
            valueText = this.value;
        } else {
            valueText = "";
        }
        if (!TextUtils.isEmpty(this.detail)) {
            detailText = this.detail;
        }
        Logger.logInfo(StringDecoder.decodeWithByte(new byte[]{},
                (byte) -57, new byte[]{}),
                StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -57));
        // Each verbose line appends one normalised value to a built message, so a missing value
        // shows up in the log as nothing rather than as "null".
        Logger.logVerbose(StringDecoder.decodeWithByte(new byte[]{},
                (byte) -57, new byte[]{}),
                StringDecoder.decodeWithTrailingByte(new byte[]{},
                new byte[]{}, (byte) -57) + labelText);
        Logger.logVerbose(StringDecoder.decodeWithByte(new byte[]{},
                (byte) -57, new byte[]{}),
                StringDecoder.decodeWithRandom((byte) -57,
                new byte[]{}, new byte[]{}) + valueText);
        Logger.logVerbose(StringDecoder.decodeWithByte(new byte[]{},
                (byte) -57, new byte[]{}),
                StringDecoder.decodeWithTrailingByte(new byte[]{},
                new byte[]{}, (byte) -57) + detailText);
        // The closing info line is written only if paraConstraint returns without throwing, so a
        // missing closing line in the log marks a failed call.
        progPaleSear.paraConstraint(labelText, valueText, detailText);
        Logger.logInfo(StringDecoder.decodeWithByte(new byte[]{},
                (byte) -57, new byte[]{}),
                StringDecoder.decodeWithTrailingByte(new byte[]{}, new byte[]{}, (byte) -57));
    }
}
