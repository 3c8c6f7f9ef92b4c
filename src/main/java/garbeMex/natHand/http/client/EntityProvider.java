/*
 * Declares a single factory method that supplies an Apache HttpEntity.
 */
package garbeMex.natHand.http.client;

import org.apache.http.HttpEntity;

public interface EntityProvider {
    public HttpEntity createEntity();
}
