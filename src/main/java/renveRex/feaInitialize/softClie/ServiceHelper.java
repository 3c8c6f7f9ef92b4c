package renveRex.feaInitialize.softClie;

/**
 * The engine's edit-box helper; the game screen keeps a reference to it.
 */
public class ServiceHelper {
}
