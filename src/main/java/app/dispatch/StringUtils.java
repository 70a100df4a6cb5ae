/*
 * Combines small static string, log and file helpers with several callback implementations whose
 * branch is chosen by the final kind field. The analytics-event constructors fix kind to one value
 * each, while StringUtils(int) and the four-argument one take it from the caller. fromBundle
 * rebuilds media3 objects such as track group arrays, ratings, local media configurations and
 * track selection overrides from saved bundle keys. create returns a ScheduledExecutorService for
 * kind 0 and delegates other kinds. parse turns a JSON object into a crash report binary image,
 * and onListLoaded and invoke only check the type or nullness of what they receive.
 */
package app.dispatch;

import androidx.media3.exoplayer.analytics.AnalyticsListener;
import analytics.PlaybackListener;

import androidx.media3.exoplayer.source.TrackGroupArray;
import app.dispatch4.Dispatcher;
import app.image.io.StringDecoder;

import app.common.Logger;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import crashjson.JsonTransform;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import java.nio.charset.StandardCharsets;

import model.FileItem;

import androidx.media3.common.util.ListenerSet;
import mediautil.MediaLog;

import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonReader;

import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.media3.common.Bundleable;
import unreachable.androidx.media3.common.HeartRating;
import unreachable.androidx.media3.common.MediaItem;
import unreachable.androidx.media3.common.PercentageRating;
import unreachable.androidx.media3.common.Rating;
import unreachable.androidx.media3.common.StarRating;
import unreachable.androidx.media3.common.StreamKey;
import unreachable.androidx.media3.common.ThumbRating;
import unreachable.androidx.media3.common.TrackGroup;
import unreachable.androidx.media3.common.TrackSelectionOverride;
import unreachable.androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.component.adexpress.dynamic.DK.pw;
import com.google.android.gms.internal.ads.zzea;
import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Ints;
import unreachable.com.google.firebase.concurrent.ExecutorsRegistrar;
import unreachable.com.google.firebase.sessions.FirebaseSessionsRegistrar;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.OnListLoadedCallback;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;

public final class StringUtils implements ComponentFactory, Bundleable.Creator, JsonTransform.ObjectParser,
        OnListLoadedCallback, ListenerSet.Event {
    // Selects which of the implemented behaviours this instance provides.
    public final int kind;

    /**
     * Kind is stored without a range check; switches lacking a matching case use their default
     * branch.
     */
    public StringUtils(int i) {
        this.kind = i;
    }

    /** The app's hidden texts under this name too: what StringDecoder.decode gives for (a, b). */
    public static String get(String a, String b) {
        return StringDecoder.decode(a, b);
    }

    /**
     * These event constructors each set a fixed kind between 23 and 29, and invoke treats all of
     * those values alike.
     */
    public StringUtils(int i, long l, AnalyticsListener.EventTime eventInfo) {
        this.kind = 25;
    }

    public StringUtils(AnalyticsListener.EventTime eventInfo, int i, long l, long l1) {
        this.kind = 27;
    }

    public StringUtils(AnalyticsListener.EventTime eventInfo, long l) {
        this.kind = 24;
    }

    public StringUtils(AnalyticsListener.EventTime eventInfo, MediaItem mediaItem, int i) {
        this.kind = 23;
    }

    /**
     * Unlike the other event constructors, this one takes kind from i.
     */
    public StringUtils(AnalyticsListener.EventTime eventInfo, Object first, Object second, int i) {
        this.kind = i;
    }

    public StringUtils(AnalyticsListener.EventTime eventInfo, boolean flag) {
        this.kind = 29;
    }

    /**
     * Adds the varint size of value to three counts; value 5 fits one byte, so encodedSizePlus(5,
     * 2, 3, 4) returns 10.
     */
    public static int encodedSizePlus(int value, int first, int second, int third) {
        return CodedOutputStream.computeUInt32SizeNoTag(value) + first + second + third;
    }

    /**
     * Offset 1 gives the last element; offset 0 or more than the size throws
     * IndexOutOfBoundsException.
     */
    public static Object getFromEnd(int offset, List list) {
        return list.get(list.size() - offset);
    }

    /**
     * Note the argument order: surroundInt(7, "[", "]") returns "[7]".
     */
    public static String surroundInt(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    /**
     * The result is the builder's earlier text followed by whatever view.A() returns.
     */
    public static String appendRecyclerState(RecyclerView view, StringBuilder builder) {
        builder.append(view.A());
        return builder.toString();
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Gives the same result as concatThree, with the same argument order.
     */
    public static String concat(String first, String second, String third) {
        return concatThree(first, second, third);
    }

    /** True when the path is not empty and names a file that exists. */
    public static boolean isValidPath(String path) {
        return !android.text.TextUtils.isEmpty(path) && new java.io.File(path).exists();
    }

    /** Appends value, then what StringDecoder.decode(encoded, key) hands back. */
    public static void appendDecoded(StringBuilder builder, String value, String encoded, String key) {
        builder.append(value).append(StringDecoder.decode(encoded, key));
    }

    /**
     * Returns the builder rather than a String, so more text can be added before toString.
     */
    public static StringBuilder builderOfFive(String first, String second, String third, String fourth,
            String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /**
     * The value goes after the prefix: logWithIndex(2, "track ") logs "track 2".
     */
    public static void logWithIndex(int value, String prefix) {
        MediaLog.log(new StringBuilder(prefix).append(value).toString());
    }

    /**
     * The ints are boxed to Integer; if both keys are equal, the second value replaces the first.
     */
    public static void putTwo(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    /**
     * getName gives the binary name, so a nested class appears as Outer$Inner.
     */
    public static void appendClassName(Class type, StringBuffer buffer, String suffix) {
        buffer.append(type.getName());
        buffer.append(suffix);
    }

    public static void logConcat(String value, String prefix, String tag) {
        // String.valueOf turns a null value into the text "null" instead of throwing.
        zzea.zzf(tag, prefix.concat(String.valueOf(value)));
    }

    /**
     * The plain text is appended before the joined pair.
     */
    public static void appendJoined(StringBuilder builder, String text, String first, String second) {
        builder.append(text);
        builder.append(StringDecoder.join(first, second));
    }

    /**
     * TextUtils.equals treats two nulls as equal and a single null as unequal.
     */
    public static boolean hasMatchingKey(pw view, String value) {
        return TextUtils.equals(view.ArD().fFV(), value);
    }

    /**
     * Unlike isValidPath there is no empty check, and a null path makes the File constructor throw
     * NullPointerException.
     */
    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    @Override
    public void onListLoaded(ArrayList<FileItem> arrayList) {
        // getClass here is only a null check: a null item throws NullPointerException, and the
        // items are not changed.
        Iterator<FileItem> iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            iterator.next().getClass();
        }
    }

    @Override
    public void invoke(Object obj) {
        // Every kind, listed or not, reaches the same branch: obj must be a PlaybackListener, else
        // ClassCastException, and a null obj throws NullPointerException.
        switch (this.kind) {
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            default:
                ((PlaybackListener) obj).getClass();
                return;
        }
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 1:
                {
                    // A missing list yields an empty GroupArray; each entry is rebuilt through
                    // TrackGroup.h.
                    ArrayList groupBundles = bundle.getParcelableArrayList(GroupArray.groupsKey);
                    return groupBundles == null ? new GroupArray()
                            : new GroupArray((TrackGroup[]) BundleHelper.fromBundleList(TrackGroup.h, groupBundles)
                                    .toArray(new TrackGroup[0]));
                }
            case 7:
                // The stored rating type, -1 when absent, is checked against 0 before any
                // HeartRating field is read.
                SyncLock.verify(bundle.getInt(Rating.a, -1) == 0);
                // When the rated flag is false the HeartRating is unrated and the second flag is
                // not read.
                return bundle.getBoolean(HeartRating.e, false)
                        ? new HeartRating(bundle.getBoolean(HeartRating.f, false))
                        : new HeartRating();
            case 8:
                {
                    // Nested DRM and ads bundles are optional and leave null when absent.
                    Bundle drmBundle = bundle.getBundle(MediaItem.LocalConfiguration.k);
                    MediaItem.DrmConfiguration drm = drmBundle == null ? null
                            : (MediaItem.DrmConfiguration) MediaItem.DrmConfiguration.q.fromBundle(drmBundle);
                    Bundle adsBundle = bundle.getBundle(MediaItem.LocalConfiguration.l);
                    MediaItem.AdsConfiguration ads = adsBundle != null
                            ? (MediaItem.AdsConfiguration) MediaItem.AdsConfiguration.c.fromBundle(adsBundle) : null;
                    List keyBundles = bundle.getParcelableArrayList(MediaItem.LocalConfiguration.m);
                    ImmutableList streamKeys;
                    if (keyBundles == null) {
                        streamKeys = ImmutableList.of();
                    } else {
                        ImmutableList.Builder builder = ImmutableList.builder();
                        // Each stream key takes three ints, each 0 when missing from its bundle.
                        for (int i = 0; i < keyBundles.size(); i++) {
                            BaseBundle keyBundle = (Bundle) keyBundles.get(i);
                            // A null entry in the key list throws NullPointerException here.
                            keyBundle.getClass();
                            builder.add(new StreamKey(keyBundle.getInt(StreamKey.d, 0), keyBundle.getInt(StreamKey.e, 0),
                                    keyBundle.getInt(StreamKey.f, 0)));
                        }
                        streamKeys = builder.build();
                    }
                    ArrayList subtitleBundles = bundle.getParcelableArrayList(MediaItem.LocalConfiguration.o);
                    ImmutableList subtitles = subtitleBundles == null ? ImmutableList.of()
                            : BundleHelper.fromBundleList(MediaItem.SubtitleConfiguration.o, subtitleBundles);
                    // An absent duration defaults to -9223372036854775807, which is Long.MIN_VALUE
                    // + 1.
                    long duration = bundle.getLong(MediaItem.LocalConfiguration.p, -9223372036854775807L);
                    // The URI is the only required value; when it is absent requireNonNull throws
                    // NullPointerException.
                    return new MediaItem.LocalConfiguration(
                            Objects.requireNonNull((Uri) bundle.getParcelable(MediaItem.LocalConfiguration.i)),
                            bundle.getString(MediaItem.LocalConfiguration.j), drm, ads, streamKeys,
                            bundle.getString(MediaItem.LocalConfiguration.n), subtitles, duration);
                }
            case 9:
                {
                    // Types 0 to 3 select heart, percentage, star and thumb ratings; an absent key
                    // reads as -1 and falls through to the exception.
                    int ratingType = bundle.getInt(Rating.a, -1);
                    if (ratingType == 0) {
                        return (Rating) HeartRating.g.fromBundle(bundle);
                    }
                    if (ratingType == 1) {
                        return (Rating) PercentageRating.e.fromBundle(bundle);
                    }
                    if (ratingType == 2) {
                        return (Rating) StarRating.g.fromBundle(bundle);
                    }
                    if (ratingType == 3) {
                        return (Rating) ThumbRating.g.fromBundle(bundle);
                    }
                    throw new IllegalArgumentException(Dispatcher.concatInt(ratingType, "Unknown RatingType: "));
                }
            default:
                {
                    // Both the group bundle and the track index array are required; either one
                    // missing throws NullPointerException at its getClass call.
                    Bundle groupBundle = bundle.getBundle(TrackSelectionOverride.c);
                    groupBundle.getClass();
                    TrackGroup group = (TrackGroup) TrackGroup.h.fromBundle(groupBundle);
                    int[] tracks = bundle.getIntArray(TrackSelectionOverride.d);
                    tracks.getClass();
                    // Ints.asList wraps the array as a fixed-size list of Integer, so tracks [0,
                    // 2] become the indices 0 and 2.
                    return new TrackSelectionOverride(group, Ints.asList(tracks));
                }
        }
    }

    @Override
    public Object create(ComponentContainer source) {
        switch (this.kind) {
            case 0:
                // Any kind other than 0 delegates to FirebaseSessionsRegistrar.d with the
                // container.
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            default:
                return FirebaseSessionsRegistrar.d(source);
        }
    }

    @Override
    public Object parse(JsonReader reader) throws IOException {
        // Reads one JSON object and skips keys other than name, size, uuid and baseAddress.
        reader.beginObject();
        Long baseAddress = null;
        Long size = null;
        String name = null;
        String uuid = null;
        while (reader.hasNext()) {
            String key = reader.nextName();
            switch (key) {
                case "name":
                    name = reader.nextString();
                    if (name == null) {
                        throw new NullPointerException("Null name");
                    }
                    break;
                case "size":
                    size = reader.nextLong();
                    break;
                case "uuid":
                    // Flag 2 is Base64.NO_WRAP; the decoded bytes are read as UTF-8 text.
                    uuid = new String(Base64.decode(reader.nextString(), 2), StandardCharsets.UTF_8);
                    break;
                case "baseAddress":
                    baseAddress = reader.nextLong();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // Only baseAddress, size and name are required; {"name":"lib.so"} fails with "Missing
        // required properties: baseAddress size".
        String missing = "";
        if (baseAddress == null) {
            missing = " baseAddress";
        }
        if (size == null) {
            missing = missing.concat(" size");
        }
        if (name == null) {
            missing = Logger.concat(missing, " name");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        // uuid may still be null here, since it is not among the required fields.
        return CrashlyticsReport.Session.Event.Application.Execution.BinaryImage.builder().setName(name).setUuid(uuid)
                .setBaseAddress(baseAddress).setSize(size).build();
    }
}
