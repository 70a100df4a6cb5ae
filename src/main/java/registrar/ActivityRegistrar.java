package registrar;

import androidx.activity.ComponentActivity;

/**
 * Something that hooks itself onto an activity (result launchers, listeners) once the upgrade
 * controller has one attached.
 */
public interface ActivityRegistrar {
    /**
     * Called with the activity that the upgrade controller has attached.
     */
    void register(ComponentActivity activity);
}
