package garbeMex.natHand.exportDebPattern;

/** Other name of evenIt, the start-up and life-cycle hub. */
public class StartupController extends evenIt {
}
