package renveRex.feaInitialize.softClie;

/**
 * Declares a final class with no members and no state.
 */
public final class EmptyHolder {
}
