/*
 * Groups seventeen memberless nested annotation types under a deprecated holder class that cannot
 * be instantiated.
 */
package org.evbeza.constants;

@Deprecated
public final class ConstantsHolder {

    /**
     * Private and throwing AssertionError, so even reflective construction fails, leaving the
     * nested annotations as the only usable members.
     */
    private ConstantsHolder() {
        throw new AssertionError("JdkConstants should not be instantiated");
    }

    public @interface CountFlag {
    }

    public @interface KindFlag {
    }

    public @interface SourceFlag {
    }

    public @interface IdFlag {
    }

    public @interface PlatformFlag {
    }

    public @interface ValueFlag {
    }

    public @interface LayoutFlag {
    }

    public @interface OrientationFlag {
    }

    public @interface DefaultFlag {
    }

    public @interface LevelFlag {
    }

    public @interface ConstantsMarker {
    }

    public @interface StateFlag {
    }

    public @interface ModeFlag {
    }

    public @interface VersionFlag {
    }

    public @interface AlignFlag {
    }

    public @interface StyleFlag {
    }

    public @interface ScaleFlag {
    }
}
