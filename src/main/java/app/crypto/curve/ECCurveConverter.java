/*
 * Converts a java.security ECParameterSpec into this library's curve and generator pair, swapping
 * standard prime-field curves for custom implementations where one is registered. At class load
 * the static block walks each name in the custom registry kc.a_2.e. For each name it searches
 * several named-curve tables in turn and maps the standard curve found to the custom curve stored
 * under the same name. Curve25519 is then added under a key rebuilt from its own values.
 * fromParameterSpec builds a prime- or binary-field curve from the spec, replaces it through that
 * map when an equal key exists, and places the generator on the result.
 */
package app.crypto.curve;

import Nc.d_2;

import Pb.l_2;

import gc.c_2;

import java.math.BigInteger;
import java.security.spec.ECField;
import java.security.spec.ECFieldF2m;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;

import sc.b_2;

public final class ECCurveConverter {
    /**
     * Maps a standard curve object to the custom curve that replaces it. It is filled once by the
     * static block and read by fromParameterSpec, so matching depends on the keys' equals and
     * hashCode.
     */
    public static final HashMap curves = new HashMap();

    static {
        // Maps each standard curve to the custom implementation registered under the same name
        Enumeration names = kc.a_2.e.elements();
        c_2 customParams;
        while (true) {
            boolean hasMoreElements = names.hasMoreElements();
            // Reset on each pass so a name never picks up the previous name's custom parameters.
            customParams = null;
            if (!hasMoreElements) {
                break;
            }
            String name = (String) names.nextElement();
            // Each lookup goes from the key d_2.b makes from the name to an identifier in a
            // table's first map, then to an entry in its second map. The first table that yields
            // parameters wins, and the params == null checks skip the rest.
            l_2 oid = (l_2) gc.a_2.a.get(d_2.b(name));
            gc.d_2 entry;
            c_2 params;
            if (oid != null && (entry = (gc.d_2) gc.a_2.b.get(oid)) != null) {
                params = entry.b();
            } else {
                params = null;
            }
            if (params == null) {
                l_2 otherOid = (l_2) bc.a_2.a.get(d_2.b(name));
                if (otherOid != null) {
                    gc.d_2 otherEntry = (gc.d_2) bc.a_2.b.get(otherOid);
                    if (otherEntry != null) {
                        params = otherEntry.b();
                    } else {
                        params = null;
                    }
                } else {
                    params = null;
                }
            }
            if (params == null) {
                // This fallback keys by the upper-cased name, but resolves the identifier it finds
                // through bc.a_2.b rather than a table of its own.
                Hashtable aliases = Wb.a_2.a;
                // upper-case the name for the alias table
                char[] chars = name.toCharArray();
                boolean changed = false;
                for (int index = 0; index != chars.length; index++) {
                    int ch = chars[index];
                    // Only ASCII a to z are shifted down by 32 to upper case, so "prime256v1"
                    // becomes "PRIME256V1" and its digits stay unchanged.
                    if (97 <= ch && 122 >= ch) {
                        ch -= 32;
                        chars[index] = (char) ch;
                        changed = true;
                    }
                }
                // The original string is reused when no character changed, which avoids a copy.
                l_2 otherOid = (l_2) aliases.get(changed ? new String(chars) : name);
                if (otherOid != null) {
                    gc.d_2 otherEntry = (gc.d_2) bc.a_2.b.get(otherOid);
                    if (otherEntry != null) {
                        params = otherEntry.b();
                    } else {
                        params = null;
                    }
                } else {
                    params = null;
                }
            }
            if (params == null) {
                l_2 otherOid = (l_2) cc.a_2.a.get(d_2.b(name));
                if (otherOid != null) {
                    gc.d_2 otherEntry = (gc.d_2) cc.a_2.b.get(otherOid);
                    if (otherEntry != null) {
                        params = otherEntry.b();
                    } else {
                        params = null;
                    }
                } else {
                    params = null;
                }
            }
            if (params == null) {
                l_2 otherOid = (l_2) Qb.a_2.a.get(d_2.b(name));
                if (otherOid != null) {
                    gc.d_2 otherEntry = (gc.d_2) Qb.a_2.b.get(otherOid);
                    if (otherEntry != null) {
                        params = otherEntry.b();
                    } else {
                        params = null;
                    }
                } else {
                    params = null;
                }
            }
            if (params == null) {
                l_2 otherOid = (l_2) Ub.a_2.a.get(d_2.b(name));
                if (otherOid != null) {
                    gc.d_2 otherEntry = (gc.d_2) Ub.a_2.b.get(otherOid);
                    if (otherEntry != null) {
                        params = otherEntry.b();
                    } else {
                        params = null;
                    }
                } else {
                    params = null;
                }
            }
            // Names found in none of the tables are left out of the map.
            if (params != null) {
                gc.d_2 customEntry = (gc.d_2) kc.a_2.a.get(d_2.b(name));
                if (customEntry != null) {
                    customParams = customEntry.b();
                }
                b_2 customCurve = customParams.b;
                // Keyed by the standard curve object in params.b, so a lookup with an equal curve
                // yields the custom one.
                curves.put(params.b, customCurve);
            }
        }

        // Curve25519 is added separately, keyed by a prime-field curve built from values of the
        // custom curve's members a, b and c. fromParameterSpec builds the same kind of key from p,
        // a and b.
        gc.d_2 curve25519Entry = (gc.d_2) kc.a_2.a.get(d_2.b("Curve25519"));
        if (curve25519Entry != null) {
            customParams = curve25519Entry.b();
        }
        b_2 curve25519 = customParams.b;
        curves.put(new b_2.e_2(curve25519.a.c(), curve25519.b.q(), curve25519.c.q()), curve25519);
    }

    /**
     * Builds the library's curve from the spec's field and coefficients and places the generator
     * on it. Returns a new rc.a_2 holding the curve in a and the result of point.h() in b.
     */
    public static rc.a_2 fromParameterSpec(ECParameterSpec domainParameters) {
        EllipticCurve curve = domainParameters.getCurve();
        ECField field = curve.getField();
        BigInteger a = curve.getA();
        BigInteger b = curve.getB();
        b_2 ecCurve;
        // Only prime-field curves are looked up in curves. Any field that is not ECFieldFp is cast
        // to ECFieldF2m, so another field type throws ClassCastException.
        if (field instanceof ECFieldFp) {
            BigInteger p = ((ECFieldFp) field).getP();
            ecCurve = new b_2.e_2(p, a, b);
            if (curves.containsKey(ecCurve)) {
                ecCurve = (b_2) curves.get(ecCurve);
            }
        } else {
            ECFieldF2m binaryField = (ECFieldF2m) field;
            int m = binaryField.getM();
            int[] midTerms = binaryField.getMidTermsOfReductionPolynomial();
            // reduction polynomial exponents in ascending order
            int[] ks = new int[3];
            // A single middle term means a trinomial, and ks[1] and ks[2] stay 0.
            if (midTerms.length == 1) {
                ks[0] = midTerms[0];
            } else {
                if (midTerms.length != 3) {
                    throw new IllegalArgumentException("Only Trinomials and pentanomials supported");
                }

                // Sorts the three terms by comparisons. For {10, 2, 5} the first test fails and
                // the second branch takes 2; since 10 is not below 5, the result is {2, 5, 10}.
                if (midTerms[0] < midTerms[1] && midTerms[0] < midTerms[2]) {
                    ks[0] = midTerms[0];
                    if (midTerms[1] < midTerms[2]) {
                        ks[1] = midTerms[1];
                        ks[2] = midTerms[2];
                    } else {
                        ks[1] = midTerms[2];
                        ks[2] = midTerms[1];
                    }
                } else if (midTerms[1] < midTerms[2]) {
                    ks[0] = midTerms[1];
                    if (midTerms[0] < midTerms[2]) {
                        ks[1] = midTerms[0];
                        ks[2] = midTerms[2];
                    } else {
                        ks[1] = midTerms[2];
                        ks[2] = midTerms[0];
                    }
                } else {
                    ks[0] = midTerms[2];
                    if (midTerms[0] < midTerms[1]) {
                        ks[1] = midTerms[0];
                        ks[2] = midTerms[1];
                    } else {
                        ks[1] = midTerms[1];
                        ks[2] = midTerms[0];
                    }
                }
            }

            // Binary-field curves are never swapped for a custom curve.
            ecCurve = new b_2.d_2(m, ks[0], ks[1], ks[2], a, b, null, null);
        }

        ECPoint generator = domainParameters.getGenerator();
        // The generator's affine coordinates are placed on the chosen curve, so a custom
        // replacement also carries the point.
        sc.d_2 point = ecCurve.b(generator.getAffineX(), generator.getAffineY(), false);
        domainParameters.getOrder();
        BigInteger.valueOf(domainParameters.getCofactor());
        domainParameters.getCurve().getSeed();
        rc.a_2 result = new rc.a_2();
        result.a = ecCurve;
        result.b = point.h();
        return result;
    }
}
