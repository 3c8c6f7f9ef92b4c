/*
 * Package-private subclass of ResponseCallbackQuaternary that only passes its listener to the
 * parent constructor.
 */
package garbeMex.natHand.http;

import garbeMex.natHand.http.client.ResponseCallbackQuaternary;
import garbeMex.natHand.http.client.ResponseListener;

class FormCallback extends ResponseCallbackQuaternary {

    FormCallback(ResponseListener listener) {
        super(listener);
    }
}
