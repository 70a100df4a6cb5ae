package app.components;

import app.background.AppUtils;

import com.google.android.play.core.assetpacks.g0_2;

import h5.KeyboardUtils;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;

public abstract class ComponentsHolder {
    public final g0_2 assetPackManager;

    public final KeyboardUtils eventBus;

    public static final ComponentsHolder instance;
    
    static {
        boolean isMainLooperAvailable = AppUtils.isMainLooperAvailable();
        ComponentsHolder obj = null;
        if (isMainLooperAvailable) {
            try {
                obj = AndroidComponentsImpl.class.getConstructor().newInstance();
            } catch (Throwable ignored) {
                obj = null;
            }
        }
        instance = obj;
    }
    
    public ComponentsHolder(KeyboardUtils eventBus, g0_2 assetPackManager) {
        this.eventBus = eventBus;
        this.assetPackManager = assetPackManager;
    }
}
