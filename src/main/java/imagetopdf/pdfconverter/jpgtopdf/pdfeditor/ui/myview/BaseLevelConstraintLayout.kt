/*
 * Keeps the latest accelerometer and magnetometer readings and rebuilds the device orientation
 * from them on each sensor event. It then calls onLevelUpdated, the only method subclasses
 * implement.
 */
package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.myview

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

abstract class BaseLevelConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), SensorEventListener {
    
    private val gravityValues = FloatArray(3)
    private val geomagneticValues = FloatArray(3)
    private val rotationMatrix = FloatArray(9)
    private val orientationAngles = FloatArray(3)
    
    abstract fun onLevelUpdated()
    
    final override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // Accuracy changes are ignored
    }
    
    final override fun onSensorChanged(event: SensorEvent) {
        val type = event.sensor.type
        if (type == Sensor.TYPE_ACCELEROMETER) {
            // Only the first three axis values are kept, and events of other sensor types still
            // run the recompute below with the stored readings.
            System.arraycopy(event.values, 0, gravityValues, 0, gravityValues.size)
        } else {
            if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                System.arraycopy(event.values, 0, geomagneticValues, 0, geomagneticValues.size)
            }
        }
        // When no matrix can be computed, getRotationMatrix returns false and leaves
        // rotationMatrix unchanged, so the angles come from the previous matrix.
        SensorManager.getRotationMatrix(rotationMatrix, null as FloatArray?, gravityValues, geomagneticValues)
        // This fills azimuth, pitch and roll, in radians, at indices 0, 1 and 2.
        SensorManager.getOrientation(rotationMatrix, orientationAngles)
        val roll = orientationAngles[2]
        val pitch = orientationAngles[1]
        onLevelUpdated()
    }
}
