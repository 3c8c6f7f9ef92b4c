/*
 * Contract of four no-argument callbacks; the interface itself sets no required call order.
 */
package garbeMex.natHand.lifecycle;

public interface Lifecycle {
    void binaryCommand();

    void pause();

    void resume();

    void dispose();
}
