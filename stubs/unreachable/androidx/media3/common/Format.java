// Stand-in for androidx.media3.common.Format of media3-common, which the served version (1.4.1) hides (private bundle keys and constructor, no longer Bundleable), so the app cannot reach it; nothing in the app creates it.
package unreachable.androidx.media3.common;

import androidx.media3.common.Bundleable;
import androidx.media3.common.DrmInitData;
import androidx.media3.common.Metadata;

import java.util.List;

public final class Format implements Bundleable {
    // Bundle keys, one per stored field.
    public static final String K = "K";
    public static final String L = "L";
    public static final String M = "M";
    public static final String N = "N";
    public static final String O = "O";
    public static final String P = "P";
    public static final String Q = "Q";
    public static final String R = "R";
    public static final String S = "S";
    public static final String T = "T";
    public static final String U = "U";
    public static final String V = "V";
    public static final String W = "W";
    public static final String X = "X";
    public static final String Y = "Y";
    public static final String Z = "Z";
    public static final String a0 = "a0";
    public static final String b0 = "b0";
    public static final String c0 = "c0";
    public static final String d0 = "d0";
    public static final String e0 = "e0";
    public static final String f0 = "f0";
    public static final String g0 = "g0";
    public static final String h0 = "h0";
    public static final String i0 = "i0";
    public static final String j0 = "j0";
    public static final String k0 = "k0";
    public static final String l0 = "l0";
    public static final String m0 = "m0";
    public static final String n0 = "n0";
    public static final String o0 = "o0";
    public static final String p0 = "p0";

    /** The format whose values stand for the fields a bundle does not hold. */
    public static final Format J = new Format(new Builder());

    /** Gives a format for a bundle; the stand-in reads no fields. */
    public static final Bundleable.Creator<Format> q0_3 = bundle -> new Format(new Builder());

    public final String a;
    public final String b;
    public final String c;
    public final int d;
    public final int e;
    public final int f;
    public final int g;
    public final String i;
    public final Metadata j;
    public final String k;
    public final String l;
    public final int m;
    public final long p;
    public final int q;
    public final int r;
    public final float s;
    public final int t;
    public final float u;
    public final int w;
    public final int y;
    public final int z;
    public final int A;
    public final int B;
    public final int C;
    public final int D;
    public final int F;
    public final int G;
    public final int H;

    /**
     * The builder's m, n, u and w (a list, DRM init data, bytes, colour info) are dropped, as this
     * stub's format has no fields for them; media3's Format keeps its initialization, DRM,
     * projection and colour data.
     */
    public Format(Builder builder) {
        this.a = builder.a;
        this.b = builder.b;
        this.c = builder.c;
        this.d = builder.d;
        this.e = builder.e;
        this.f = builder.f;
        this.g = builder.g;
        this.i = builder.h;
        this.j = builder.i;
        this.k = builder.j;
        this.l = builder.k;
        this.m = builder.l;
        this.p = builder.o;
        this.q = builder.p;
        this.r = builder.q;
        this.s = builder.r;
        this.t = builder.s;
        this.u = builder.t;
        this.w = builder.v;
        this.y = builder.x;
        this.z = builder.y;
        this.A = builder.z;
        this.B = builder.A;
        this.C = builder.B;
        this.D = builder.C;
        this.F = builder.E;
        this.G = builder.F;
        this.H = builder.G;
    }


    /**
     * Every field starts at zero or null here, unlike media3's Builder, which starts most numeric
     * fields at Format.NO_VALUE and the pixel ratio at 1, so J holds zeros there.
     */
    public static final class Builder {
        public String a;
        public String b;
        public String c;
        public int d;
        public int e;
        public int f;
        public int g;
        public String h;
        public Metadata i;
        public String j;
        public String k;
        public int l;
        public List m;
        public DrmInitData n;
        public long o;
        public int p;
        public int q;
        public float r;
        public int s;
        public float t;
        public byte[] u;
        public int v;
        public ColorInfo w;
        public int x;
        public int y;
        public int z;
        public int A;
        public int B;
        public int C;
        public int E;
        public int F;
        public int G;
    }
}
