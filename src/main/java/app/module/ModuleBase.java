package app.module;

public abstract class ModuleBase extends BaseModule {}
