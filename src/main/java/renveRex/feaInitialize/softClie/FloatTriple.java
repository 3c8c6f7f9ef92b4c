/*
 * Holds three mutable floats that start at zero, plus a reference to the owning checkRes.
 */
package renveRex.feaInitialize.softClie;

class FloatTriple {
    final checkRes owner;
    public float A;
    public float B;
    public float C;

    FloatTriple(checkRes owner) {
        this.owner = owner;
        this.A = 0.0F;
        this.B = 0.0F;
        this.C = 0.0F;
    }
}
