package garbeMex.natHand.teEscapeMani;

class ConstantsHolder {
    static final ConfirmDialog instance = new ConfirmDialog();

    private ConstantsHolder() {
    }
}
