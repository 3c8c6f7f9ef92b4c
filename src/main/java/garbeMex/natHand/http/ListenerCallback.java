/*
 * Package-private subclass of ResponseCallbackSecondary that only passes its listener to the
 * parent constructor.
 */
package garbeMex.natHand.http;

import garbeMex.natHand.http.client.ResponseCallbackSecondary;
import garbeMex.natHand.http.client.ResponseListener;

class ListenerCallback extends ResponseCallbackSecondary {

    ListenerCallback(ResponseListener listener) {
        super(listener);
    }
}
