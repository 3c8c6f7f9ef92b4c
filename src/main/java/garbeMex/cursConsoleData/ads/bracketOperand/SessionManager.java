package garbeMex.cursConsoleData.ads.bracketOperand;

import garbeMex.cursConsoleData.http.bracketOperand.StatsReporter;

/** StatsReporter under its older name: getInstance() and the static calls are StatsReporter's. */
public class SessionManager extends StatsReporter {
}
