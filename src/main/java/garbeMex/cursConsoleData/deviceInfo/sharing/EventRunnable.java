package garbeMex.cursConsoleData.deviceInfo.sharing;

import garbeMex.natHand.logging.Logger;

import crypto.StringDecoder;

class EventRunnable implements Runnable {
    final String message;

    EventRunnable( String message ) {
        this.message = message;
    }

    @Override
    public void run() {
        ShareState.setFolder(message);
        Logger.logInfo( 

StringDecoder.decodeWithRandom((byte)2, new byte[]{},new byte[]{}), 

StringDecoder.decodeWithTrailingByte(new byte[]{},new byte[]{}, (byte)2) + message);
    }
}
