// Stand-in for Play asset-delivery internal E_2, which no registry serves: the store of downloaded asset packs; no asset pack is ever stored.
package com.google.android.play.core.assetpacks;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class E_2 {
    /** How long a stale pack version is kept, in milliseconds. */
    public static final long e = java.util.concurrent.TimeUnit.DAYS.toMillis(14);
    /** How long a temporary file is kept, in milliseconds. */
    public static final long d = java.util.concurrent.TimeUnit.DAYS.toMillis(1);
    /** The store's log. */
    public static final Log c = new Log();

    /** The app's files directory of the store, where the packs live; the stand-in stores none, so it is the system temp dir. */
    public java.io.File e() {
        return new java.io.File(System.getProperty("java.io.tmpdir"), "assetpacks");
    }

    /** Removes the directory when it is empty (a pack or version left with nothing in it). */
    public static void g(File dir) {
        String[] children = dir.list();
        if (children != null && children.length == 0) {
            dir.delete();
        }
    }

    /** The store's log: a message with arguments. */
    public static final class Log {
        public void b(String message, Object[] args) {
            android.util.Log.w("AssetPackStorage", String.format(message, args));
        }
    }
    /** The app's version, that stored packs are kept for. */
    public final AppVersion b = new AppVersion();

    /** The stored pack of that name, or null when there is none; the stand-in stores none. */
    public Object n(String packName) throws IOException {
        return null;
    }

    /** The directories of the stored packs; the stand-in stores none. */
    public ArrayList<File> f() {
        return new ArrayList<>();
    }

    /** The names of the stored packs; the stand-in stores none. */
    public List<String> p() {
        return new ArrayList<>();
    }

    /** The version a pack directory holds: its highest numbered subdirectory, or -1 when it holds none. */
    public static int b(File packDir, boolean unused) {
        int version = -1;
        File[] children = packDir.listFiles();
        if (children != null) {
            for (File child : children) {
                try {
                    version = Math.max(version, Integer.parseInt(child.getName()));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return version;
    }

    /** Deletes the file, or the directory with all it holds. */
    public static boolean h(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                h(child);
            }
        }
        return file.delete();
    }

    /** The app's version code; the stand-in knows no app version. */
    public static final class AppVersion {
        public int a() {
            return 0;
        }
    }
}
