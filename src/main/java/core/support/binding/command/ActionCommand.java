/*
 * Wraps a Runnable for bindings; execute runs it on the caller's thread every time.
 */
package core.support.binding.command;

/**
 * A no-argument action that the view runs, as on a click.
 */
public class ActionCommand {
    private final Runnable action;

    public ActionCommand(Runnable action) {
        this.action = action;
    }

    public void execute() {
        action.run();
    }
}
