package generated.app.base.module.resources.model;

/**
 * The calculator's input screen's draft; a new one is set each time an income is loaded.
 */
public class InputDraft {
}
