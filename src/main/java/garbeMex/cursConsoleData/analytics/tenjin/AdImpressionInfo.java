/*
 * Mutable pair of an impression type tag and its ad payload.
 */
package garbeMex.cursConsoleData.analytics.tenjin;

public class AdImpressionInfo {

    public String type;
    public Object adInfo;

}
