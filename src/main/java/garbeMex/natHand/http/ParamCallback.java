/*
 * Package-private subclass of ResponseCallbackTertiary that only passes its listener to the parent
 * constructor.
 */
package garbeMex.natHand.http;

import garbeMex.natHand.http.client.ResponseCallbackTertiary;
import garbeMex.natHand.http.client.ResponseListener;

class ParamCallback extends ResponseCallbackTertiary {

    ParamCallback(ResponseListener listener) {
        super(listener);
    }
}
