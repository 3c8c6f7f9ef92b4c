/*
 * Groups two ColorVector instances and one FloatTriple, each created fresh for the same checkRes
 * owner at construction.
 */
package renveRex.feaInitialize.softClie;

class ValueSet {
    final checkRes owner;
    public ColorVector first;
    public ColorVector second;
    public FloatTriple third;

    ValueSet(checkRes owner) {
        this.owner = owner;
        this.first = new ColorVector(owner);
        this.second = new ColorVector(owner);
        this.third = new FloatTriple(owner);
    }
}
