package renveRex.feaInitialize.softClie;

/** Another name of the engine's edit-box helper {@link ServiceHelper}. */
class apDe extends ServiceHelper {
    private apDe() {
        super(null);
    }
}
