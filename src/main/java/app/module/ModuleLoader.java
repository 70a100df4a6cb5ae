package app.module;

import java.lang.reflect.InvocationTargetException;

/** Instantiates a module class from its name via reflection. */
@Deprecated
public final class ModuleLoader {

  public static AppModule loadModule(String glideModuleClassName) {
    Class<?> clazz;
    try {
      clazz = Class.forName(glideModuleClassName);
    } catch (ClassNotFoundException e) {
      throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
    }
    Object current;
    try {
      current = clazz.getDeclaredConstructor().newInstance();
    } catch (InstantiationException e) {
      failInstantiation(clazz, e);
      return null;
    } catch (IllegalAccessException e) {
      failInstantiation(clazz, e);
      return null;
    } catch (NoSuchMethodException e) {
      failInstantiation(clazz, e);
      return null;
    } catch (InvocationTargetException e) {
      failInstantiation(clazz, e);
      return null;
    }

    if (!(current instanceof AppModule)) {
      throw new RuntimeException("Expected instanceof GlideModule, but found: " + current);
    }
    return (AppModule) current;
  }

  public static void failInstantiation(Class<?> clazz, ReflectiveOperationException e) {
    throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
  }
}
