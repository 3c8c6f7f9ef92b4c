/*
 * Plain mutable holder for one ad impression, read field by field by AdImpressionHandler when it
 * reports the impression.
 */
package garbeMex.cursConsoleData.analytics.tenjin;

public class AdImpressionData {
    public Object adObject;
    public double revenue;
    public String networkName;
    public String placement;
    public String adUnit;
    public String adFormat;
}
