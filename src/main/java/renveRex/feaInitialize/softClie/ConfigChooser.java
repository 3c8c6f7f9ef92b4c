/*
 * Picks an EGL configuration for a GLSurfaceView from seven requested values (red, green, blue,
 * alpha, depth, stencil and sample count), relaxing the request step by step until the display
 * offers a match. chooseConfig builds four attribute lists and tries them through chooseMatching;
 * chooseMatching returns the first config EGL reports, or null.
 */
package renveRex.feaInitialize.softClie;

import android.opengl.GLSurfaceView;

import garbeMex.natHand.crypto.FileLogger;

import crypto.StringDecoder;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

public class ConfigChooser implements GLSurfaceView.EGLConfigChooser {
    /**
     * chooseConfig reads indexes 0 to 6, so an array given to the int[] constructor needs at least
     * seven entries; it is stored as passed.
     */
    private int[] attributes;
    private final int depthSize = 64;
    private final int sampleBuffers = 4;

    public ConfigChooser(int r, int g, int b, int a, int depth, int stencil, int numSamples) {
        this.attributes = new int[]{r, g, b, a, depth, stencil, numSamples};
    }

    private EGLConfig chooseMatching(EGL10 egl, EGLDisplay display, int[] attrs) {
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        // Only one config is requested, and a failed call or zero matches both give null.
        if (!egl.eglChooseConfig(display, attrs, configs, 1, numConfigs) || numConfigs[0] <= 0) {
            return null;
        }
        return configs[0];
    }

    @Override // android.opengl.GLSurfaceView.EGLConfigChooser
    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        // Attribute lists from strictest to most permissive; the first one that matches wins.
        int[][] attrLists = {new int[]{12324, this.attributes[0], 12323, this.attributes[1], 12322, this.attributes[2], 12321, this.attributes[3], 12325, this.attributes[4], 12326, this.attributes[5], 12338, this.attributes[6] > 0 ? 1 : 0, 12337, this.attributes[6], 12352, 4, 12344}, new int[]{12324, this.attributes[0], 12323, this.attributes[1], 12322, this.attributes[2], 12321, this.attributes[3], 12325, this.attributes[4] >= 24 ? 16 : this.attributes[4], 12326, this.attributes[5], 12338, this.attributes[6] > 0 ? 1 : 0, 12337, this.attributes[6], 12352, 4, 12344}, new int[]{12324, this.attributes[0], 12323, this.attributes[1], 12322, this.attributes[2], 12321, this.attributes[3], 12325, this.attributes[4] >= 24 ? 16 : this.attributes[4], 12326, this.attributes[5], 12338, 0, 12337, 0, 12352, 4, 12344}, new int[]{12352, 4, 12344}};
        // Each list is key-value pairs ending in 12344 (EGL_NONE). Sample buffers are 1 only for a
        // positive sample count. The second list caps a depth of 24 or more at 16 (24 becomes 16,
        // 16 stays), the third also turns multisampling off, and the last keeps only the pair
        // 12352, 4.
        for (int i = 0; i < 4; i++) {
            EGLConfig config = chooseMatching(egl, display, attrLists[i]);
            if (config != null) {
                return config;
            }
        }
        // Reached only when all four lists fail; the failure is logged and null returned.
        FileLogger.log(StringDecoder.decodeKeyMiddle(new byte[0], (byte) -9, new byte[0]), StringDecoder.decodeKeyFirst((byte) -9, new byte[0], new byte[0]));
        return null;
    }

    public ConfigChooser(int[] attrs) {
        this.attributes = attrs;
    }
}
