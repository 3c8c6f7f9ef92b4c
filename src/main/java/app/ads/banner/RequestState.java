/*
 * Plain mutable holder of six public request fields, with no behaviour.
 */
package app.ads.banner;

public class RequestState {
    public String adUnitId;
    public int attempts;
    public int pageIndex;
    public String network;
    public int priority;
    public int stateCode;
}
