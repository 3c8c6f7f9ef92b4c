/*
 * Subinterface of ResponseListener that adds no methods of its own.
 */
package garbeMex.natHand.http;

import garbeMex.natHand.http.client.ResponseListener;

public interface DownloadCallback extends ResponseListener {
}
