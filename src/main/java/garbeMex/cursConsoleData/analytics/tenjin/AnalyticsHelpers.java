/*
 * Empty final class with no members, so it cannot be subclassed.
 */
package garbeMex.cursConsoleData.analytics.tenjin;

public final class AnalyticsHelpers {}
