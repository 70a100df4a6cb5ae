package kotlinx.coroutines;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.MimeTypeMap;

import app.background.AppUtils;
import kotlin.coroutines.Continuation;
import app.image.io.StringDecoder;
import rope.FeatureKey;
import rope.FeatureUtils;
import rope.ShortIntMap;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.WeakHashMap;

import kotlin.Result;

public final class B_2 implements trace.StackTraceTrimmer {
	public static float a(float f) {
		if (f <= 0.04045f) {
			return f / 12.92f;
		}
		return (float) Math.pow((f + 0.055f) / 1.055f, 2.4f);
	}

	public static float b(float f) {
		if (f <= 0.0031308f) {
			return f * 12.92f;
		}
		return (float) (1.055f * Math.pow(f, 1 / 2.4f) - 0.055f);
	}

	public static AppUtils d(int i) {
        if(i != 0) {
			if(i != 1) {
				return new shape.DefaultStrategy();
			}
			return new shape.CornerStrategy(20);
		}
		return new shape.DefaultStrategy();
	}

	public static render.ShapePainter e(lib.android.wps.system.SystemController doc, rope.Piece p2, rope.Piece p3, int tag) {
		switch(tag) {
			case 0:break;
			case 1:break;
			case 2:break;
			case 3:break;
			case 4: {
			    drawing.StrokePainter painter = new drawing.StrokePainter();
			    painter.piece = p2;
			    (painter.paint = new Paint()).setStrokeWidth(2.0F);
			    Paint paint = painter.paint;
			    filter.ColorFilterProvider provider = filter.ColorFilterProvider.instance;
			    paint.setColorFilter(null);
			    return painter;
			}
			case 5: {
			    drawing.FillPainter painter = new drawing.FillPainter(p2);
			    return painter;
			}
			case 6: {
			    drawing.GradientPainter painter = new drawing.GradientPainter(0);
			    painter.piece = p2;
			    return painter;
			}
			case 7: {
				FeatureUtils utils = FeatureUtils.instance;
				FeatureKey owner = p2.getOwner();
				utils.getClass();
				if(FeatureUtils.hasAttribute(owner, (short)13)) {
					store.ItemTable table = doc.getModel().getItemTable();
					int index = -1;
					int value = ((ShortIntMap)p2.getOwner()).lookup((short)13, true);
					if(value != Integer.MIN_VALUE) {
						index = value;
					}
					geometry.ShapeItem item0;
					if(index >= 0) {
						HashMap items = table.items;
						if(index < items.size()) {
							item0 = (geometry.ShapeItem)items.get(index);
						} else {
							item0 = null;
						}
					} else {
						table.getClass();
						item0 = null;
					}
					if(item0 != null) {
						if(item0.getType() == 2 || item0.getType() == 5) {
							geometry.ShapeItemBase base = (geometry.ShapeItemBase)item0;
							drawing.GroupDrawer drawer = new drawing.GroupDrawer(doc, p3, p2);
							drawer.bounds = new Rect();
							drawer.path = (geometry.PathItem)base;
							drawer.cache = new Hashtable<>();
							return drawer;
						}
						if(item0.getType() == 0) {
							if(item0 instanceof geometry.PathItem) {
								drawing.ShapeDrawer drawer1 = new drawing.ShapeDrawer(doc, p3, p2, ((geometry.PathItem)item0));
								return drawer1;
							}
							if(item0 instanceof geometry.GeometryItem) {
								geometry.PathBuilder builder = new geometry.PathBuilder();
								builder.setGeometry((geometry.GeometryItem)item0);
								builder.data = item0.getData();
								drawing.ShapeDrawer drawer2 = new drawing.ShapeDrawer(doc, p3, p2, builder);
								return drawer2;
							}
						}
						return null;
					}
					drawing.ShapeDrawer drawer3 = new drawing.ShapeDrawer(doc, p3, p2, ((geometry.PathItem)null));
					return drawer3;
				}
				if(FeatureUtils.hasAttribute(p2.getOwner(), (short)16)) {
					drawing.PictureDrawer drawer4 = new drawing.PictureDrawer(doc, p3, p2);
					return drawer4;
				}
				drawing.ConnectorDrawer drawer5 = new drawing.ConnectorDrawer(doc, p3, p2);
				return drawer5;
			}
			case 8: {
				break;
			}
			case 9: {
			    if(p2.getType() == 2) {
					drawing.ImageDrawer drawer = new drawing.ImageDrawer(p2);
					return drawer;
				}
				else {
					drawing.FillPainter painter = new drawing.FillPainter(p2);
					return painter;
				}
			}
			case 10: {
			    drawing.TextBoxDrawer drawer = new drawing.TextBoxDrawer();
			    drawer.piece = p2;
			    return drawer;
			}
			case 11: {
			    drawing.ArrowPainter painter = new drawing.ArrowPainter();
			    painter.fillColor = -1;
			    painter.topColor = -16777216;
			    painter.leftColor = -16777216;
			    painter.bottomColor = -16777216;
			    painter.rightColor = -16777216;
			    painter.piece = p2;
			    return painter;
			}
			case 12: {
			    drawing.LinePainter painter = new drawing.LinePainter();
			    painter.piece = p2;
			    return painter;
			}
			case 13: {
			    drawing.EmptyPainter painter = new drawing.EmptyPainter();
			    return painter;
			}
			default:break;
		}
		return null;
	}

	public static final void f(kotlin.coroutines.CoroutineContext coroutineContext) {
		Job job = (Job)coroutineContext.get(Job.Key);
		if(job != null && !job.isActive()) {
			throw job.getCancellationException();
		}
	}

	public static int g(float f, int i, int i2) {
		if(i == i2) {
			return i;
		}
		float f2 = (0xff & (i >> 24)) / 255.0f;
		float a = a((0xff & (i >> 16)) / 255.0F);
		float a2 = a((0xff & (i >> 8)) / 255.0F);
		float a3 = a((0xff & i) / 255.0F);
		float a4 = a((0xff & (i2 >> 16)) / 255.0F);
		float a5 = a((0xff & (i2 >> 8)) / 255.0F);
		float a6 = a((0xff & i2) / 255.0F);
		float b = u0.Interpolation.bezier((0xff & (i2 >> 24)) / 255.0F, f2, f, f2);
		float b2 = u0.Interpolation.bezier(a4, a, f, a);
		float b3 = u0.Interpolation.bezier(a5, a2, f, a2);
		float b4 = u0.Interpolation.bezier(a6, a3, f, a3);
		return (Math.round(b(b4) * 255.0F) | (Math.round(b(b2) * 255.0F) << 16) | (Math.round(b * 255.0F) << 24) | (Math.round(b(b3) * 255.0F) << 8));
	}

	public static Activity h(Context context) {
		if(context == null) {
			return null;
		}
		ArrayList<Context> contextList = new ArrayList<>();
		Activity activity;
		while(true) {
			if(context instanceof ContextWrapper) {
				if(context instanceof Activity) {
					activity = (Activity)context;
					break;
				}
				// DecorContext keeps its activity in a weak reference field
				if(context.getClass().getName().equals("com.android.internal.policy.DecorContext")) {
					try {
						Field field = context.getClass().getDeclaredField("mActivityContext");
						field.setAccessible(true);
						activity = (Activity)((WeakReference)field.get(context)).get();
					} catch(Exception e) {
						activity = null;
					}
				} else {
					activity = null;
				}
				if(activity != null) {
					break;
				}
				contextList.add(context);
				context = ((ContextWrapper)context).getBaseContext();
				if(context != null && !contextList.contains(context)) {
					continue;
				}
			}
			activity = null;
			break;
		}
		if(!r(activity)) {
			return null;
		}
		return activity;
	}

	public static int i(String str) {
		if (str.equals("line")) {
			return 20;
		} else if (str.equals("straightConnector1")) {
			return 32;
		} else if (str.equals("bentConnector2")) {
			return 33;
		} else if (str.equals("bentConnector3")) {
			return 34;
		} else if (str.equals("curvedConnector2")) {
			return 37;
		} else if (str.equals("curvedConnector3")) {
			return 38;
		} else if (str.equals("curvedConnector4")) {
			return 39;
		} else if (str.equals("curvedConnector5")) {
			return 40;
		} else if (str.equals("rect") || str.equals("Rect")) {
			return 1;
		} else if (str.equals("roundRect")) {
			return 2;
		} else if (str.equals("round1Rect")) {
			return 210;
		} else if (str.equals("round2SameRect")) {
			return 211;
		} else if (str.equals("round2DiagRect")) {
			return 212;
		} else if (str.equals("snip1Rect")) {
			return 213;
		} else if (str.equals("snip2SameRect")) {
			return 214;
		} else if (str.equals("snip2DiagRect")) {
			return 215;
		} else if (str.equals("snipRoundRect")) {
			return 216;
		} else if (str.equals("ellipse")) {
			return 3;
		} else if (str.equals("triangle")) {
			return 5;
		} else if (str.equals("rtTriangle")) {
			return 6;
		} else if (str.equals("parallelogram")) {
			return 7;
		} else if (str.equals("trapezoid")) {
			return 8;
		} else if (str.equals("diamond")) {
			return 4;
		} else if (str.equals("pentagon")) {
			return 56;
		} else if (str.equals("hexagon")) {
			return 9;
		} else if (str.equals("heptagon")) {
			return 217;
		} else if (str.equals("octagon")) {
			return 10;
		} else if (str.equals("decagon")) {
			return 218;
		} else if (str.equals("dodecagon")) {
			return 219;
		} else if (str.equals("pie")) {
			return 220;
		} else if (str.equals("chord")) {
			return 221;
		} else if (str.equals("teardrop")) {
			return 222;
		} else if (str.equals("frame")) {
			return 223;
		} else if (str.equals("halfFrame")) {
			return 224;
		} else if (str.equals("corner")) {
			return 225;
		} else if (str.equals("diagStripe")) {
			return 226;
		} else if (str.equals("plus")) {
			return 11;
		} else if (str.equals("plaque")) {
			return 21;
		} else if (str.equals("can")) {
			return 22;
		} else if (str.equals("cube")) {
			return 16;
		} else if (str.equals("bevel")) {
			return 84;
		} else if (str.equals("donut")) {
			return 23;
		} else if (str.equals("noSmoking")) {
			return 57;
		} else if (str.equals("blockArc")) {
			return 95;
		} else if (str.equals("foldedCorner")) {
			return 65;
		} else if (str.equals("smileyFace")) {
			return 96;
		} else if (str.equals("heart")) {
			return 74;
		} else if (str.equals("lightningBolt")) {
			return 73;
		} else if (str.equals("sun")) {
			return 183;
		} else if (str.equals("moon")) {
			return 184;
		} else if (str.equals("cloud")) {
			return 234;
		} else if (str.equals("arc")) {
			return 19;
		} else if (str.equals("bracketPair")) {
			return 185;
		} else if (str.equals("bracePair")) {
			return 186;
		} else if (str.equals("leftBracket")) {
			return 85;
		} else if (str.equals("rightBracket")) {
			return 86;
		} else if (str.equals("leftBrace")) {
			return 87;
		} else if (str.equals("rightBrace")) {
			return 88;
		} else if (str.equals("mathPlus")) {
			return 227;
		} else if (str.equals("mathMinus")) {
			return 228;
		} else if (str.equals("mathMultiply")) {
			return 229;
		} else if (str.equals("mathDivide")) {
			return 230;
		} else if (str.equals("mathEqual")) {
			return  231;
		} else if (str.equals("mathNotEqual")) {
			return 232;
		} else if (str.equals("rightArrow")) {
			return 13;
		} else if (str.equals("leftArrow")) {
			return 66;
		} else if (str.equals("upArrow")) {
			return 68;
		} else if (str.equals("downArrow")) {
			return 67;
		} else if (str.equals("leftRightArrow")) {
			return 69;
		} else if (str.equals("upDownArrow")) {
			return 70;
		} else if (str.equals("upDownArrow")) {
			return 70;
		} else if (str.equals("quadArrow")) {
			return 76;
		} else if (str.equals("leftRightUpArrow")) {
			return 182;
		} else if (str.equals("bentArrow")) {
			return 91;
		} else if (str.equals("uturnArrow")) {
			return 101;
		} else if (str.equals("leftUpArrow")) {
			return 89;
		} else if (str.equals("bentUpArrow")) {
			return 90;
		} else if (str.equals("curvedRightArrow")) {
			return 102;
		} else if (str.equals("curvedLeftArrow")) {
			return 103;
		} else if (str.equals("curvedUpArrow")) {
			return 104;
		} else if (str.equals("curvedDownArrow")) {
			return 105;
		} else if (str.equals("stripedRightArrow")) {
			return 93;
		} else if (str.equals("notchedRightArrow")) {
			return 94;
		} else if (str.equals("homePlate")) {
			return 15;
		} else if (str.equals("chevron")) {
			return 55;
		} else if (str.equals("rightArrowCallout")) {
			return 78;
		} else if (str.equals("leftArrowCallout")) {
			return 77;
		} else if (str.equals("downArrowCallout")) {
			return 80;
		} else if (str.equals("upArrowCallout")) {
			return 79;
		} else if (str.equals("leftRightArrowCallout")) {
			return 81;
		} else if (str.equals("quadArrowCallout")) {
			return 83;
		} else if (str.equals("circularArrow")) {
			return 99;
		} else if (str.equals("flowChartProcess")) {
			return 109;
		} else if (str.equals("flowChartAlternateProcess")) {
			return 176;
		} else if (str.equals("flowChartDecision")) {
			return 110;
		} else if (str.equals("flowChartInputOutput")) {
			return 111;
		} else if (str.equals("flowChartPredefinedProcess")) {
			return 112;
		} else if (str.equals("flowChartInternalStorage")) {
			return 113;
		} else if (str.equals("flowChartDocument")) {
			return 114;
		} else if (str.equals("flowChartMultidocument")) {
			return 115;
		} else if (str.equals("flowChartTerminator")) {
			return 116;
		} else if (str.equals("flowChartPreparation")) {
			return 117;
		} else if (str.equals("flowChartManualInput")) {
			return 118;
		} else if (str.equals("flowChartManualOperation")) {
			return 119;
		} else if (str.equals("flowChartConnector")) {
			return 120;
		} else if (str.equals("flowChartOffpageConnector")) {
			return 177;
		} else if (str.equals("flowChartPunchedCard")) {
			return 121;
		} else if (str.equals("flowChartPunchedTape")) {
			return 122;
		} else if (str.equals("flowChartSummingJunction")) {
			return 123;
		} else if (str.equals("flowChartOr")) {
			return 124;
		} else if (str.equals("flowChartCollate")) {
			return 125;
		} else if (str.equals("flowChartSort")) {
			return 126;
		} else if (str.equals("flowChartExtract")) {
			return 127;
		} else if (str.equals("flowChartMerge")) {
			return 128;
		} else if (str.equals("flowChartOnlineStorage")) {
			return 130;
		} else if (str.equals("flowChartDelay")) {
			return 135;
		} else if (str.equals("flowChartMagneticTape")) {
			return 131;
		} else if (str.equals("flowChartMagneticDisk")) {
			return 132;
		} else if (str.equals("flowChartMagneticDrum")) {
			return 133;
		} else if (str.equals("flowChartDisplay")) {
			return 134;
		} else if (str.equals("wedgeRectCallout")) {
			return 61;
		} else if (str.equals("wedgeRoundRectCallout")) {
			return 62;
		} else if (str.equals("wedgeEllipseCallout")) {
			return 63;
		} else if (str.equals("cloudCallout")) {
			return 106;
		} else if (str.equals("borderCallout1")) {
			return 180;
		} else if (str.equals("borderCallout2")) {
			return 47;
		} else if (str.equals("borderCallout3")) {
			return 48;
		} else if (str.equals("accentCallout1")) {
			return 179;
		} else if (str.equals("accentCallout2")) {
			return 44;
		} else if (str.equals("accentCallout3")) {
			return 45;
		} else if (str.equals("callout1")) {
			return 178;
		} else if (str.equals("callout2")) {
			return 41;
		} else if (str.equals("callout3")) {
			return 42;
		} else if (str.equals("accentBorderCallout1")) {
			return 181;
		} else if (str.equals("accentBorderCallout2")) {
			return 50;
		} else if (str.equals("accentBorderCallout3")) {
			return 51;
		} else if (str.equals("actionButtonBackPrevious")) {
			return 194;
		} else if (str.equals("actionButtonForwardNext")) {
			return 193;
		} else if (str.equals("actionButtonBeginning")) {
			return 196;
		} else if (str.equals("actionButtonEnd")) {
			return 195;
		} else if (str.equals("actionButtonHome")) {
			return 190;
		} else if (str.equals("actionButtonInformation")) {
			return 192;
		} else if (str.equals("actionButtonReturn")) {
			return 197;
		} else if (str.equals("actionButtonMovie")) {
			return 200;
		} else if (str.equals("actionButtonDocument")) {
			return 198;
		} else if (str.equals("actionButtonSound")) {
			return 199;
		} else if (str.equals("actionButtonHelp")) {
			return 191;
		} else if (str.equals("actionButtonBlank")) {
			return 189;
		} else if (str.equals("irregularSeal1")) {
			return 71;
		} else if (str.equals("irregularSeal2")) {
			return 72;
		} else if (str.equals("star4")) {
			return 187;
		} else if (str.equals("star5")) {
			return 235;
		} else if (str.equals("star6")) {
			return 236;
		} else if (str.equals("star7")) {
			return 237;
		} else if (str.equals("star8")) {
			return 58;
		} else if (str.equals("star10")) {
			return 238;
		} else if (str.equals("star12")) {
			return 239;
		} else if (str.equals("star16")) {
			return 59;
		} else if (str.equals("star24")) {
			return 92;
		} else if (str.equals("star32")) {
			return 60;
		} else if (str.equals("ribbon2")) {
			return 54;
		} else if (str.equals("ribbon")) {
			return 53;
		} else if (str.equals("ellipseRibbon2")) {
			return 108;
		} else if (str.equals("ellipseRibbon")) {
			return 107;
		} else if (str.equals("verticalScroll")) {
			return 97;
		} else if (str.equals("horizontalScroll")) {
			return 98;
		} else if (str.equals("wave")) {
			return 64;
		} else if (str.equals("doubleWave")) {
			return 188;
		} else if (str.equals("funnel")) {
			return 240;
		} else if (str.equals("gear6")) {
			return 241;
		} else if (str.equals("gear9")) {
			return 242;
		} else if (str.equals("leftCircularArrow")) {
			return 243;
		} else if (str.equals("leftRightRibbon")) {
			return 244;
		} else if (str.equals("pieWedge")) {
			return 245;
		} else if (str.equals("swooshArrow")) {
			return 246;
		}
		return 0;
	}

	public static int j(Cursor c, String name) {
		int idx = c.getColumnIndex(name);
		if(idx >= 0) {
			return idx;
		}
		return c.getColumnIndexOrThrow("`" + name + "`");
	}

	public static String k(String str) {
		String sub = MimeTypeMap.getFileExtensionFromUrl(str);
		if(!TextUtils.isEmpty(sub)) {
			return sub;
		}
		if(!str.contains(StringDecoder.decode("", ""))) {
			return "";
		}
		int lastIndex = str.lastIndexOf(StringDecoder.decode("", ""));
		sub = str.substring(lastIndex + 1, str.length());
		return sub;
	}

	public static boolean r(Activity activity) {
		return activity != null && !activity.isFinishing() && !activity.isDestroyed();
	}

	public static final String l(Object obj) {
		return Integer.toHexString(System.identityHashCode(obj));
	}

	public static int m(long j) {
		return (int)(j ^ (j >>> 32));
	}

	public static void n(ViewGroup v, float f) {
		Drawable drawable = v.getBackground();
		if(drawable instanceof shape.ElevationDrawable) {
			((shape.ElevationDrawable)drawable).setElevation(f);
		}
	}

	public static void o(View v, shape.ElevationDrawable drawable0) {
		elevation.ShadowConfig shadowConfig = drawable0.state.shadowConfig;
		if(shadowConfig != null && shadowConfig.enabled) {
			float scrollOffset = 0.0f;
			for(ViewParent parent = v.getParent(); parent instanceof View; parent = parent.getParent()) {
				View parentView = (View)parent;
				WeakHashMap<View, androidx.core.view.ViewPropertyAnimatorCompat> animations = compat.ViewSupport.tracker;
				scrollOffset += compat.ViewSupport.ElevationAccess.getElevation(parentView);
			}
			shape.ElevationDrawable.ElevationState s = drawable0.state;
			if(s.parentElevation != scrollOffset) {
				s.parentElevation = scrollOffset;
				drawable0.refreshElevation();
			}
		}
	}

	public static void p(ViewGroup v) {
		Drawable background = v.getBackground();
		if(background instanceof shape.ElevationDrawable) {
			o(v, (shape.ElevationDrawable)background);
		}
	}

	public static final String q(Continuation continuation) {
		Object o;
		if(continuation instanceof kotlinx.coroutines.internal.DispatchedContinuation) {
			o = continuation.toString();
		} else {
			try {
				o = continuation + "@" + l(continuation);
			} catch(Throwable throwable) {
				o = kotlin.ResultKt.createFailure(throwable);
			}

			if(o instanceof Result.Failure) {
				o = continuation.getClass().getName() + "@" + l(continuation);
			}
		}

		return (String)o;
	}

	// Long traces keep only their first and last 512 frames
	@Override
	public StackTraceElement[] trim(StackTraceElement[] stackTraceElementArray) {
	    if(stackTraceElementArray.length <= 1024) {
			return stackTraceElementArray;
		}
		StackTraceElement[] newArray = new StackTraceElement[1024];
		System.arraycopy(stackTraceElementArray, 0, newArray, 0, 512);
		System.arraycopy(stackTraceElementArray, stackTraceElementArray.length - 512, newArray, 512, 512);
		return newArray;
	}
}
