package garbeMex.cursConsoleData.config.hanDeductionParentheses;

/** Told when pairOnl's config changes. */
public interface ConfigListener {
    void onConfigChanged();
}
