package screen;

import app.di.Receiver;

/** Makes a new ScreenComponent on each call; one shared instance. */
public final class ScreenComponentFactory implements Receiver<ScreenComponent> {

    @Override
    public ScreenComponent get() {
        // A new component on every call, never a shared one.
        return new ScreenComponent();
    }

    /**
     * The holder class delays building the factory until INSTANCE is first read.
     */
    public static final class InstanceHolder {
        public static final ScreenComponentFactory INSTANCE = new ScreenComponentFactory();
    }
}
