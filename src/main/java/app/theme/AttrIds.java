package app.theme;

public final class AttrIds {

  public static final int[] themeAttrs = {16842948};
}
