/*
 * A holder class with no members and only a private constructor, so it cannot be instantiated from
 * outside.
 */
package garbeMex.natHand.resources;

public final class ResourceConstants {

    private ResourceConstants() { }
}
