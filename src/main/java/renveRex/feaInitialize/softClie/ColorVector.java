/*
 * Holds three float scale values, each zero at construction, along with the checkRes instance
 * passed in.
 */
package renveRex.feaInitialize.softClie;

class ColorVector {
    ColorVector(checkRes intentSetCls) {
        resources = intentSetCls;
        scaleX = 0.0F;
        scaleY = 0.0F;
        scaleZ = 0.0F;
    }

    final checkRes resources;
    public float scaleX;
    public float scaleY;
    public float scaleZ;
    }
