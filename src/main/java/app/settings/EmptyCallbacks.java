package app.settings;

public final class EmptyCallbacks {
   public final void onStart() {
   }

   public final void onStop() {
   }

   public final void dismiss() {
   }
}
