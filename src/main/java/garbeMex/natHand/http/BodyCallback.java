/*
 * Package-private subclass of ResponseCallbackPrimary that only passes its listener to the parent
 * constructor.
 */
package garbeMex.natHand.http;

import garbeMex.natHand.http.client.ResponseCallbackPrimary;
import garbeMex.natHand.http.client.ResponseListener;

class BodyCallback extends ResponseCallbackPrimary {

    BodyCallback(ResponseListener listener) {
        super(listener);
    }
}
