package garbeMex.cursConsoleData.core.featureQuaSymbol;

/** Size, margins and colour of one loading-screen element, scaled to the screen. */
public class ConfigValues {
    public int width;
    public int height;
    public int marginLeft;
    public int marginBottom;
    public String color;
}
