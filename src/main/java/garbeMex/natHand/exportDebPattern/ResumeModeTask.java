package garbeMex.natHand.exportDebPattern;

/** AdScheduler.postState: shows a ready banner when the gates allow (ResumeTask). */
class ResumeModeTask extends ResumeTask {
    ResumeModeTask(boolean resumeMode) {
        super(resumeMode);
    }
}
