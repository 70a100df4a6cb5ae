// Stand-in for an emoji2 internal (e_2: the EmojiCompat of the app's own emoji2 copy), which no registry serves under this name: only its loader callback type is used (told of a failure or of the loaded metadata).
package androidx.emoji2.text;

public class e_2 {
    /** Callback of a metadata loader: told when loading fails. */
    public abstract static class g_2 {
        public abstract void a(Throwable throwable);

        /** Told when the metadata has loaded. */
        public abstract void b(MetadataRepo repo);
    }
}
