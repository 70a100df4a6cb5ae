package com.google.android.play.core.assetpacks;

/**
 * App helpers that the build placed in this package (not Play Core's own class). PdfApplication
 * creates one at start and keeps it in registry.ManagerRegistry (md5Manager).
 */
public class c_2 {
}
