package renveRex.feaInitialize.softClie;

/** A sound effect asked for before its sample was loaded; played when the load completes. */
class SoundRequest {
    final String path;
    final int priority;
    final boolean loop;
    final float volume;
    final float rate;
    int streamId;

    SoundRequest(String path, int priority, boolean loop, float volume, float rate) {
        this.path = path;
        this.priority = priority;
        this.loop = loop;
        this.volume = volume;
        this.rate = rate;
    }
}
