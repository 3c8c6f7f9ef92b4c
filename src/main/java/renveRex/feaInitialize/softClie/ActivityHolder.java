/*
 * Adds nothing to bitSeGl; it is bitSeGl under this name.
 */
package renveRex.feaInitialize.softClie;

public class ActivityHolder extends bitSeGl {
}
