package renveRex.feaInitialize.softClie;

/**
 * A handle the game screen keeps for the engine's session.
 */
public class SessionHandle {
}
