package garbeMex.pixelEnFlush.overflowEquality;

/** EventTracker under the name the ad loop uses: getInstance() is EventTracker's. */
public class PromptTracker extends EventTracker {
}
