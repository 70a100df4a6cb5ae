package app.dispatch4;

import android.util.JsonReader;

import app.image.io.StringDecoder;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.solrelix.iaplib.IapSkus;

import crashjson.JsonTransform;

import java.io.IOException;

/**
 * String building helpers of the toString() methods; as an instance, a small hub by kind:
 * 2 parses one stack frame of a crash report, 4 keeps the analytics app instance id once its task
 * completes, 19 confirms a message dialog that only informs.
 */
public final class Dispatcher implements JsonTransform.ObjectParser<Object>, OnCompleteListener<String>, imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.MessageDialog3.ConfirmListener {
    public final int kind;

    private Dispatcher() {
        // -1 matches no kind, so onComplete ignores such an instance. parse does not look at the
        // kind at all.
        this(-1);
    }

    public Dispatcher(int kind) {
        this.kind = kind;
    }

    /** The value times the scale, rounded to the nearest int. */
    public static int scaleRound(float value, float scale) {
        // Math.round rounds halves up: 2.5 times 1 gives 3 and -2.5 gives -2. NaN gives 0.
        return Math.round(value * scale);
    }

    /** The text followed by the value. */
    public static String concatInt(int value, String text) {
        // Example: value 3 and text "page " give "page 3".
        return text + value;
    }

    /** Appends the value, then the label of the next field. */
    public static void appendWithLabel(StringBuilder builder, long value, String label, String key) {
        builder.append(value);
        // The label is decoded with key on every call; nothing is cached.
        builder.append(StringDecoder.decode(label, key));
    }

    /** Kind 2: one frame object (pc, symbol, file, offset, importance); unknown keys are skipped. */
    @Override
    public Object parse(JsonReader reader) throws IOException {
        CrashlyticsReport.Session.Event.Application.Execution.Thread.Frame.Builder builder =
                CrashlyticsReport.Session.Event.Application.Execution.Thread.Frame.builder();
        reader.beginObject();
        while (reader.hasNext()) {
            // If a name appears twice, its setter runs again and the later value is kept.
            switch (reader.nextName()) {
                case "pc":
                    builder.setPc(reader.nextLong());
                    break;
                case "symbol":
                    builder.setSymbol(reader.nextString());
                    break;
                case "file":
                    builder.setFile(reader.nextString());
                    break;
                case "offset":
                    builder.setOffset(reader.nextLong());
                    break;
                case "importance":
                    builder.setImportance(reader.nextInt());
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        // endObject must follow the loop so that the reader ends up past this frame, ready for the
        // next one.
        reader.endObject();
        return builder.build();
    }

    /** Kind 4: the app instance id asked of Firebase Analytics. */
    @Override
    public void onComplete(Task<String> task) {
        // A failed task leaves the previous appInstanceId in place.
        if (kind == 4 && task.isSuccessful()) {
            IapSkus.appInstanceId = task.getResult();
        }
    }

    /**
     * Kind 19: nothing follows the message. (MessageDialog3.ConfirmListener's method; the interface joins
     * the implements list when MessageDialog3, a ring file, enters the build.)
     */
    public void onConfirm() {
    }
}
