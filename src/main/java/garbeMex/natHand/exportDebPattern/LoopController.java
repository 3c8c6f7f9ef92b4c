package garbeMex.natHand.exportDebPattern;

/** Other name of scrLoopOn, the interstitial loop. */
public class LoopController extends scrLoopOn {
}
