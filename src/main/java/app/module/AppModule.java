package app.module;

@Deprecated
public interface AppModule {

  void onConfigure();

  void onRegister();
}
