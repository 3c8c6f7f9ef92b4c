/*
 * Empty final class, a separate type from app.consent.ConsentStore.
 */
package app.consent.api;

public final class ConsentStore {}
