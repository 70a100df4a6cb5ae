// Stand-in for Play asset-delivery internal D_2, which no registry serves: the int-for-name resolver its implementers override.
package com.google.android.play.core.assetpacks;

public interface D_2 {
    int a(int value, String name);
}
