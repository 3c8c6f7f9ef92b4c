package renveRex.feaInitialize.softClie;

/** The engine's key/value callbacks that BackwardTask and OperationTask run on the GL thread. */
class imFor {
    static native void groBackwardIn(String key, int value);

    static native void operationIn(String key, int value);
}
