package garbeMex.cursConsoleData.firOv.kq84t.ubvf5mqq.fxrqt;

/** A request's retry policy, as RequestConfigBuilder holds it; nothing asks anything of it yet. */
public interface ImageProcessor {
}
