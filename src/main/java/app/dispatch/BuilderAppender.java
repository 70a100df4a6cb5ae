/*
 * Groups several unrelated callback implementations in one class, and the final kind field set at
 * construction decides which branch apply, fromBundle, create and onConfirm take, while accept,
 * evaluate, parse and extract act the same for every kind. The bundle branches rebuild media3
 * objects such as ad groups, formats, live settings and track groups from saved keys, putting in
 * empty arrays or defaults when a key is absent. The cursor branches turn database rows into
 * transport contexts or a non-empty test, and parse reads a JSON object into a
 * ToggleOptionClickListener once its required fields are checked. Static helpers at the top do
 * small string, size and view chores.
 */
package app.dispatch;

import app.background.ClearButtonListener;
import app.dispatch4.Dispatcher;
import app.image.io.StringDecoder;
import app.settings.MenuFragment;

import app.common.Logger;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import crashjson.JsonTransform;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import androidx.media3.common.util.Clock;
import androidx.media3.common.util.Util;
import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.SubtitleParser;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;
import android.view.View;

import androidx.datastore.preferences.protobuf.CodedOutputStream;
import unreachable.androidx.media3.common.AdPlaybackState;
import androidx.media3.common.Bundleable;
import unreachable.androidx.media3.common.ColorInfo;
import androidx.media3.common.DrmInitData;
import unreachable.androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import unreachable.androidx.media3.common.MediaItem;
import unreachable.androidx.media3.common.PlaybackException;
import unreachable.androidx.media3.common.TrackGroup;
import unreachable.androidx.media3.exoplayer.ExoPlaybackException;

import com.google.common.base.Function;
import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.components.Qualified;
import unreachable.com.google.firebase.sessions.FirebaseSessionsRegistrar;
import unreachable.com.google.firebase.FirebaseCommonRegistrar;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.MainActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.MessageDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.google.common.collect.ImmutableList;
import java.util.concurrent.ScheduledExecutorService;

public final class BuilderAppender implements ComponentFactory, Consumer, Function, JsonTransform.ObjectParser,
        Id3Decoder.FramePredicate, Bundleable.Creator, MessageDialog.MessageCallback,
        LibraryVersionComponent.VersionExtractor<Context> {
    // Selects which of the implemented behaviours this instance provides.
    public final int kind;

    /**
     * Any int is accepted; a kind that a switch has no case for falls to that switch's default
     * branch.
     */
    public BuilderAppender(int i) {
        this.kind = i;
    }

    /**
     * Parses the first length bytes of data, from offset 0, into a legacy Subtitle in one call.
     */
    public static Subtitle parseAll(SubtitleParser parser, byte[] data, int length) {
        return parser.parseToLegacySubtitle(data, 0, length);
    }

    /**
     * Adds the varint size of value to two byte counts; 300 needs two varint bytes, so
     * tagSizePlus(300, 1, 4) returns 7.
     */
    public static int tagSizePlus(int value, int first, int second) {
        return CodedOutputStream.computeUInt32SizeNoTag(value) + first + second;
    }

    /**
     * The fragment passed in goes into list, and the caller gets a new, separate MenuFragment
     * back, not the one added.
     */
    public static MenuFragment addAndCreateNext(ArrayList list, MenuFragment fragment) {
        list.add(fragment);
        return new MenuFragment();
    }

    /**
     * Cuts start characters from the front and endTrim from the end; trimBoth(1, 1, "[abc]") gives
     * "abc", and a start past length minus endTrim throws StringIndexOutOfBoundsException.
     */
    public static String trimBoth(int endTrim, int start, String text) {
        return text.substring(start, text.length() - endTrim);
    }

    public static String concatFour(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    /** Appends text, then the suffix that StringDecoder gives for (encoded, key). */
    public static void appendWithSuffix(StringBuilder builder, String text, String encoded, String key) {
        builder.append(text).append(StringDecoder.decode(encoded, key));
    }

    /**
     * With a builder holding "x", appendIntChar(builder, 5, ':') leaves "x5:" and returns the
     * builder's whole text, not only the added part.
     */
    public static String appendIntChar(StringBuilder builder, int value, char c) {
        builder.append(value);
        builder.append(c);
        return builder.toString();
    }

    /**
     * Logs at warning level under tag with the number after the prefix, so (3, "retry ", tag) logs
     * "retry 3".
     */
    public static void logWithNumber(int value, String prefix, String tag) {
        Log.w(tag, new StringBuilder(prefix).append(value).toString());
    }

    /**
     * The joined text comes before the number, which is appended in decimal.
     */
    public static void appendJoinedAndInt(int value, String first, String second, StringBuilder builder) {
        builder.append(StringDecoder.join(first, second));
        builder.append(value);
    }

    /**
     * Each id is looked up under view; an id with no matching child makes findViewById return null
     * and the call throws NullPointerException, after any earlier listener was already set.
     */
    public static void setClickListeners(View view, int firstId, View.OnClickListener firstListener, int secondId,
            View.OnClickListener secondListener) {
        view.findViewById(firstId).setOnClickListener(firstListener);
        view.findViewById(secondId).setOnClickListener(secondListener);
    }

    @Override
    public void onConfirm() {
        // Kind 24 reads MainActivity.reloadAdCount; every other kind returns at once.
        switch (this.kind) {
            case 24:
                {
                    int resumeCount = MainActivity.reloadAdCount;
                    return;
                }
            default:
                {
                    return;
                }
        }
    }

    /**
     * Ignores kind: o must be a ClearButtonListener.Entry, or a ClassCastException is thrown
     * before any release.
     */
    @Override
    public void accept(Object o) {
        ((ClearButtonListener.Entry) o).resource.release();
    }

    @Override
    public Object apply(Object o) {
        // Kinds 2, 8 and 9 expect CuesWithTiming or Cursor input; any other kind treats o as a
        // Clock.
        switch (this.kind) {
            case 2:
                return ((CuesWithTiming) o).cues;
            case 8:
                {
                    Cursor cursor = (Cursor) o;
                    ArrayList list = new ArrayList<>();
                    // Rows are read from the cursor's current position to its end; column 1 gives
                    // the backend name, column 2 a number mapped through PriorityMapping.valueOf,
                    // column 3 optional extras. An empty cursor yields an empty list.
                    while (cursor.moveToNext()) {
                        TransportContext.Builder builder = TransportContext.builder();
                        builder.setBackendName(cursor.getString(1));
                        builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)));
                        String extras = cursor.getString(3);
                        // Flag 0 is Base64.DEFAULT; a null column stays null rather than being
                        // decoded.
                        builder.setExtras(extras == null ? null : Base64.decode(extras, 0));
                        list.add(builder.build());
                    }
                    return list;
                }
            case 9:
                // A count of 0 gives false, any positive count true.
                return ((Cursor) o).getCount() > 0;
            default:
                return new DefaultAnalyticsCollector((Clock) o);
        }
    }

    // Accepts COMM and MLLT frames; in version 2 only the first three id characters are compared.
    @Override
    public boolean evaluate(int version, int id0, int id1, int id2, int id3) {
        // For versions other than 2 all four ids must match, so (3, 67, 79, 77, 0) is false while
        // (2, 67, 79, 77, 0) is true.
        return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || version == 2)
                || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || version == 2);
    }

    @Override
    public Object parse(JsonReader reader) throws IOException {
        // Reads exactly one JSON object; the reader must be positioned at its opening brace.
        reader.beginObject();
        String name = null;
        Integer importance = null;
        List frames = null;
        while (reader.hasNext()) {
            String key = reader.nextName();
            switch (key) {
                case "frames":
                    // Each array element is parsed by a Dispatcher of kind 2.
                    frames = JsonTransform.parseArray(reader, new Dispatcher(2));
                    if (frames == null) {
                        throw new NullPointerException("Null frames");
                    }
                    break;
                case "name":
                    name = reader.nextString();
                    if (name == null) {
                        throw new NullPointerException("Null name");
                    }
                    break;
                case "importance":
                    // JsonReader.nextInt throws NumberFormatException when the value is not a
                    // number that fits an int.
                    importance = reader.nextInt();
                    break;
                default:
                    // Unknown keys are skipped, so extra fields do not fail the parse.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // Absent fields are gathered in the order name, importance, frames;
        // {"name":"x","frames":[]} ends with " importance", giving "Missing required properties:
        // importance".
        String missing = "";
        if (name == null) {
            missing = " name";
        }
        if (importance == null) {
            missing = missing.concat(" importance");
        }
        if (frames == null) {
            missing = Logger.append(missing, " frames");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        // importance is non-null here, since a missing value threw above.
        return new ToggleOptionClickListener(name, importance.intValue(), frames);
    }

    @Override
    public String extract(Context context) {
        // getInstallerPackageName gives null when no installer is recorded for the package, and
        // that case returns the empty string.
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Any throwable from the branches below, checked or not, leaves this method as is through
        // rethrowUnchecked.
        try {
            int i = 0;
            switch (this.kind) {
                case 12:
                    {
                        // Absent primitive keys read as 0 or false, as Bundle does for missing
                        // values.
                        long time = bundle.getLong(AdPlaybackState.AdGroup.i);
                        int count = bundle.getInt(AdPlaybackState.AdGroup.j);
                        int originalCount = bundle.getInt(AdPlaybackState.AdGroup.p);
                        ArrayList uriList = bundle.getParcelableArrayList(AdPlaybackState.AdGroup.k);
                        int[] states = bundle.getIntArray(AdPlaybackState.AdGroup.l);
                        long[] durations = bundle.getLongArray(AdPlaybackState.AdGroup.m);
                        long resumeOffset = bundle.getLong(AdPlaybackState.AdGroup.n);
                        boolean serverInserted = bundle.getBoolean(AdPlaybackState.AdGroup.o);
                        // Missing arrays become empty ones, and the parcelable Uri list is copied
                        // into a Uri array.
                        return new AdPlaybackState.AdGroup(time, count, originalCount,
                                states == null ? new int[0] : states,
                                uriList == null ? new Uri[0] : (Uri[]) uriList.toArray(new Uri[0]),
                                durations == null ? new long[0] : durations, resumeOffset, serverInserted);
                    }
                case 13:
                    {
                        Format.Builder builder = new Format.Builder();
                        // The class loader is set before nested parcelables such as Metadata and
                        // DrmInitData are read from the bundle.
                        if (bundle != null) {
                            ClassLoader classLoader = BundleHelper.class.getClassLoader();
                            int sdkVersion = Util.SDK_INT;
                            bundle.setClassLoader(classLoader);
                        }
                        String string = bundle.getString(Format.K);
                        Format defaults = Format.J;
                        String fallback = defaults.a;
                        // Each field falls back to the matching field of the default Format J when
                        // its key is absent.
                        builder.a = string == null ? fallback : string;
                        String string1 = bundle.getString(Format.L);
                        builder.b = string1 == null ? defaults.b : string1;
                        String string2 = bundle.getString(Format.M);
                        builder.c = string2 == null ? defaults.c : string2;
                        builder.d = bundle.getInt(Format.N, defaults.d);
                        builder.e = bundle.getInt(Format.O, defaults.e);
                        builder.f = bundle.getInt(Format.P, defaults.f);
                        builder.g = bundle.getInt(Format.Q, defaults.g);
                        String string3 = bundle.getString(Format.R);
                        builder.h = string3 == null ? defaults.i : string3;
                        Metadata metadata = (Metadata) bundle.getParcelable(Format.S);
                        builder.i = metadata == null ? defaults.j : metadata;
                        String string4 = bundle.getString(Format.T);
                        builder.j = string4 == null ? defaults.k : string4;
                        String string5 = bundle.getString(Format.U);
                        builder.k = string5 == null ? defaults.l : string5;
                        builder.l = bundle.getInt(Format.V, defaults.m);
                        ArrayList list = new ArrayList<>();
                        // Initialization data sits under keys W + "_" + index in base 36, read
                        // from index 0 until the first missing key; index 10 is "a", so a gap at
                        // any index drops all later entries.
                        while (true) {
                            byte[] byteArray = bundle.getByteArray(Format.W + "_" + Integer.toString(i, 36));
                            if (byteArray == null) {
                                builder.m = list;
                                builder.n = (DrmInitData) bundle.getParcelable(Format.X);
                                builder.o = bundle.getLong(Format.Y, defaults.p);
                                builder.p = bundle.getInt(Format.Z, defaults.q);
                                builder.q = bundle.getInt(Format.a0, defaults.r);
                                builder.r = bundle.getFloat(Format.b0, defaults.s);
                                builder.s = bundle.getInt(Format.c0, defaults.t);
                                builder.t = bundle.getFloat(Format.d0, defaults.u);
                                builder.u = bundle.getByteArray(Format.e0);
                                builder.v = bundle.getInt(Format.f0, defaults.w);
                                Bundle colorBundle = bundle.getBundle(Format.g0);
                                // ColorInfo is set only when its nested bundle exists; otherwise
                                // builder.w keeps the builder's own value.
                                if (colorBundle != null) {
                                    builder.w = (ColorInfo) ColorInfo.o.fromBundle(colorBundle);
                                }
                                builder.x = bundle.getInt(Format.h0, defaults.y);
                                builder.y = bundle.getInt(Format.i0, defaults.z);
                                builder.z = bundle.getInt(Format.j0, defaults.A);
                                builder.A = bundle.getInt(Format.k0, defaults.B);
                                builder.B = bundle.getInt(Format.l0, defaults.C);
                                builder.C = bundle.getInt(Format.m0, defaults.D);
                                builder.E = bundle.getInt(Format.o0, defaults.F);
                                builder.F = bundle.getInt(Format.p0, defaults.G);
                                builder.G = bundle.getInt(Format.n0, defaults.H);
                                // The Format is built only once the initialization-data scan hits
                                // its first missing key.
                                return new Format(builder);
                            }
                            list.add(byteArray);
                            i++;
                        }
                    }
                case 14:
                    // Absent times default to -9223372036854775807, which is Long.MIN_VALUE + 1,
                    // and absent rates to -3.4028235E38, the negative of Float.MAX_VALUE.
                    return new MediaItem.LiveConfiguration(bundle.getLong(MediaItem.LiveConfiguration.g, -9223372036854775807L),
                            bundle.getLong(MediaItem.LiveConfiguration.h, -9223372036854775807L),
                            bundle.getLong(MediaItem.LiveConfiguration.i, -9223372036854775807L),
                            bundle.getFloat(MediaItem.LiveConfiguration.j, -3.4028235E38f),
                            bundle.getFloat(MediaItem.LiveConfiguration.k, -3.4028235E38f));
                case 15:
                    return new PlaybackException(bundle);
                case 16:
                    {
                        ArrayList formatBundles = bundle.getParcelableArrayList(TrackGroup.f);
                        // A missing list gives a group with no formats; the id defaults to the
                        // empty string.
                        List formats = formatBundles == null ? ImmutableList.of()
                                : BundleHelper.fromBundleList(Format.q0_3, formatBundles);
                        String id = bundle.getString(TrackGroup.g, "");
                        return new TrackGroup(id, (Format[]) formats.toArray(new Format[0]));
                    }
                default:
                    return new ExoPlaybackException(bundle);
            }
        } catch (Throwable th) {
            // The throw is never reached by a normal return, because rethrowUnchecked always
            // throws.
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public Object create(ComponentContainer source) {
        // Kind 0 returns the Background-qualified ScheduledExecutorService from the container; any
        // kind other than 0 and 5 delegates to FirebaseSessionsRegistrar.e.
        switch (this.kind) {
            case 0:
                return source.get(Qualified.qualified(Background.class, ScheduledExecutorService.class));
            case 5:
                // TransportRuntime must be initialized with the Context before getInstance is
                // called on the next line.
                TransportRuntime.initialize(source.get(Context.class));
                return TransportRuntime.getInstance().newFactory(CCTDestination.LEGACY_INSTANCE);
            default:
                return FirebaseSessionsRegistrar.e(source);
        }
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased at run time, so the cast does nothing and thrown propagates unchanged; the
        // RuntimeException return type only lets callers write throw rethrowUnchecked(...).
        throw (T) thrown;
    }
}
