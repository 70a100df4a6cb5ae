package app.dispatch2;

import app.background.ContextHolder;
import app.dispatch.ListUtils;
import app.files.ColorPickListener;
import app.files.DialogConfig;
import app.files.EventListener;
import app.listener.TaggedCallback;
import app.split.CheckedChangeListener;
import app.split.ObjectSupplier;
import app.split.PdfReaderView;

import android.graphics.RectF;
import android.os.Bundle;
import android.util.Log;

import consent.ConsentError;
import consent.FormLoadFailureListener;

import androidx.collection.ArrayMap;

import com.bumptech.glide.util.MultiClassKey;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.assetpacks.D0_2;
import com.google.android.play.core.assetpacks.E_2;
import com.google.android.play.core.assetpacks.M0_2;

import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import lib.pdfeditor.view.RangeClickListener;
import lib.pdfeditor.view.TextChar;

public final class TextRegionExtractor implements ObjectSupplier, OnCompleteListener, RangeClickListener, FormLoadFailureListener {
    public Object data;
    public Object state;

    public TextRegionExtractor() {
    }

    public TextRegionExtractor(Object data, Object obj) {
        this.data = data;
        this.state = obj;
    }

    public TextRegionExtractor(int arg) {
        switch (arg) {
            case 3:
                this.data = new AtomicReference();
                this.state = new ArrayMap();
                break;
            default:
                this.data = new AtomicInteger();
                this.state = new AtomicInteger();
                break;
        }
    }

    // Логика сбора символов в выделенном прямоугольнике
    public void collectTextInRegion(RangeClickListener listener) {
        TextChar[][] lines = (TextChar[][]) this.data;
        RectF rect = (RectF) this.state;
        boolean hasSelectedLine = false;

        for (TextChar[] line : lines) {
            if (!hasVisibleText(line)) {
                continue;
            }

            RectF firstChar = null; // Берем границы всей линии по первому символу
            for (TextChar candidate : line) {
                if (candidate != null) {
                    firstChar = candidate;
                    break;
                }
            }
            // Проверка на пересечение по вертикали
            if (firstChar.bottom > rect.top && firstChar.top < rect.bottom) {
                float charHeight = Math.abs(firstChar.bottom - firstChar.top);
                boolean isTopAligned = firstChar.top - rect.top < charHeight && hasSelectedLine == false;
                boolean isBottomAligned = Math.abs(firstChar.bottom - rect.bottom) < 0.0001f || Float.compare(firstChar.bottom, rect.bottom) >= 0;

                float minX;
                float maxX;

                // Логика обрезки строк по X
                if (isTopAligned && isBottomAligned) {
                    minX = Math.min(rect.left, rect.right);
                    maxX = Math.max(rect.left, rect.right);
                } else if (isTopAligned) {
                    minX = rect.left;
                    maxX = Float.POSITIVE_INFINITY;
                } else if (isBottomAligned) {
                    minX = Float.NEGATIVE_INFINITY;
                    maxX = rect.right;
                } else {
                    minX = Float.NEGATIVE_INFINITY;
                    maxX = Float.POSITIVE_INFINITY;
                }

                listener.beginLine();

                for (TextChar character : line) {
                    if (character != null && !character.isInvalid && character.right > minX && character.left < maxX) {
                        listener.appendChar(character);
                    }
                }

                listener.endLine();
                hasSelectedLine = true;
            }
        }
    }

    public static boolean hasVisibleText(TextChar[] line) {
        if (line != null && line.length != 0) {
            for (TextChar textChar : line) {
                if (textChar != null && !Character.isWhitespace(textChar.c)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override public Object get() {
        Object callback = ((PdfReaderView) this.data).get();
        M0_2 executor = (M0_2) this.state;

        ContextHolder holder = new ContextHolder(executor, 16);
        PdfReaderView source = new PdfReaderView(holder);

        return new D0_2((E_2) callback, source);
    }

    @Override public void endLine() {
        StringBuilder state = (StringBuilder) this.state;
        if (state.length() > 0) state.append('\n');
        state.append((StringBuilder) this.data);
    }

    @Override public void appendChar(TextChar chunk) {
        ((StringBuilder) this.data).append(chunk.c);
    }

    public void onAnalyticsEvent(Bundle bundle) {
        Locale locale = Locale.US;

        Objects.toString(bundle);

        Log.isLoggable("FirebaseCrashlytics", 2);

        String name = bundle.getString("name");
        if (name == null) return;
        Bundle params = bundle.getBundle("params");

        if (params == null) {
            params = new Bundle();
        }

        EventListener listener;

        if ("clx".equals(params.getString("_o"))) {
            listener = (DialogConfig) this.data;
        } else {
            listener = (ColorPickListener) this.state;
        }
        if (listener != null) {
            listener.onEvent(params, name);
        }
    }

    public void putCacheEntry(Class<?> key, Class<?> value, Class<?> entry, List<?> list) {
        synchronized ((ArrayMap) this.state) {
            ((ArrayMap) this.state).put(new MultiClassKey(key, value, entry), list);
        }
    }

    @Override public void beginLine() {
        this.data = new StringBuilder();
    }

    @Override public void onComplete(Task task) {
        CheckedChangeListener listener = (CheckedChangeListener) this.data;
        TaskCompletionSource source = (TaskCompletionSource) this.state;
        synchronized (listener.lock) {
            listener.pendingSources.remove(source);
        }
    }

    @Override
    public void onConsentFormLoadFailure(ConsentError error) {
        String message = error != null
                ? "ConsentManager onConsentFormLoadFailure:" + error.message
                : "ConsentManager onConsentFormLoadFailure";
        ListUtils.log(message);

        TaggedCallback callback = (TaggedCallback) this.state;
        if (callback != null) {
            callback.resetState();
        }
    }
}
