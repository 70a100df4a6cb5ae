package app.module;

/** The base of the app's modules (ModuleBase); they ask nothing of it. */
public abstract class BaseModule {
}
