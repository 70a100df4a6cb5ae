/*
 * Adapts a single untyped target object to many callback interfaces; each method casts target to
 * the one type it needs, so an instance works only for the methods matching what it was built
 * with, and any other call throws ClassCastException. RowCache uses it as a flag map by giving it
 * a HashMap, and putValue stores values under boxed short keys that RowCache reads back. Other
 * methods forward to a zzhj service, schedule session reports, toggle image selection in an
 * ImagePickerFragment grid, forward an activity result, read a JSON file, or place a top spacer
 * view from window insets.
 */
package spreadsheet.model;

import analytics.EventLogger;

import animatable.AnimatableSource;

import app.image.io.FileCopyTask;
import app.image.io.StringDecoder;

import compat.InsetsListener;
import compat.InsetsValue;
import androidx.core.view.ViewPropertyAnimatorCompat;
import compat.ViewSupport;

import androidx.core.content.ContextCompat;

import app.conversion.ImagePickerFragment;

import delegate.InsetsHelper;

import frames.AnimationKeyframe;

import handlers.Handler2;

import app.background.ContextHolder;

import app.inject.CachingProvider;

import keyframe.KeyframeAnimation;
import keyframe.PathAnimation;
import keyframe.PointAnimation;

import app.layout.LayoutConfigHolder;

import app.listener.DialogCallback;

import app.picker.grid.ImageGridAdapter2;
import app.picker.grid.ImageGridAdapter;

import app.preview.PathUtils;

import transport.EncodingType;
import transport.TransportEvent;
import transport.TransportProvider;

import viewutil.ViewOffsetHelper;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import unreachable.com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.datatransport.Priority;
import com.google.android.gms.ads.internal.client.zzbd;
import unreachable.com.google.android.gms.ads.internal.overlay.zzx;
import com.google.android.gms.ads.internal.overlay.zzz;
import com.google.android.gms.ads.internal.zzk;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.internal.ads.zzbcv;
import com.google.android.gms.internal.ads.zzbde;
import com.google.android.gms.internal.ads.zzcaf;
import com.google.android.gms.internal.ads.zzfpj;
import com.google.android.gms.internal.ads.zzfua;
import com.google.android.gms.internal.ads.zzfub;
import unreachable.com.google.android.gms.internal.play_billing.zzb;
import unreachable.com.google.android.gms.measurement.internal.zzab;
import unreachable.com.google.android.gms.measurement.internal.zzfw;
import unreachable.com.google.android.gms.measurement.internal.zzhc;
import unreachable.com.google.android.gms.measurement.internal.zzhj;
import unreachable.com.google.android.gms.measurement.internal.zznc;
import unreachable.com.google.android.gms.measurement.internal.zznp;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.assetpacks.E_2;
import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.google.firebase.sessions.SessionEvent;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

import org.json.JSONObject;

import v4.ContextSource;
import v4.EventStore;
import v4.ServiceScope;

public class ServiceBridge implements OnSuccessListener, EventLogger, zzfpj, InsetsListener, AnimatableSource, zzfub,
		Handler2, androidx.activity.result.ActivityResultCallback, ServiceScope, ContextSource, Continuation {

	/**
	 * Null after the no-argument constructor; callers must assign it before any method runs.
	 */
	public Object target;

	/**
	 * Rejects null through Objects.requireNonNull; the zzhj constructor does the same through
	 * Preconditions.checkNotNull, while the Object constructor accepts null.
	 */
	public ServiceBridge(zzz overlay) {
		Objects.requireNonNull(overlay);
		target = overlay;
	}

	public ServiceBridge(zzhj service) {
		Preconditions.checkNotNull(service);
		target = service;
	}

	public ServiceBridge(Object service) {
		target = service;
	}

	public ServiceBridge() {}

	@Override
	public Object getDelegate() {
		return target;
	}

	/**
	 * Each accessor from here reads one field of the zzhj target, and several pass that field
	 * through zzhj.b or zzhj.d before returning it.
	 */
	public EventStore getEventStore() {
		EventStore store = ((zzhj) target).h;
		zzhj.b(store);
		return store;
	}

	public zznp getSessionStore() {
		zznp store = ((zzhj) target).l;
		zzhj.b(store);
		return store;
	}

	@Override
	public zzab zzd() {
		return ((zzhj) target).f;
	}

	@Override
	public zzfw zzj() {
		zzfw log = ((zzhj) target).i;
		zzhj.d(log);
		return log;
	}

	@Override
	public zzhc zzl() {
		zzhc scheduler = ((zzhj) target).j;
		zzhj.d(scheduler);
		return scheduler;
	}

	@Override
	public Clock zzb() {
		return ((zzhj) target).n;
	}

	@Override
	public Context zza() {
		return ((zzhj) target).a;
	}

	/**
	 * Looks up the json-encoded transport by its fixed name from the CachingProvider target and
	 * schedules the session on it at default priority.
	 */
	public void reportSession(SessionEvent session){
		((TransportProvider)((CachingProvider)target).get()).getTransport("FIREBASE_APPQUALITY_SESSION", new EncodingType("json"), new DialogCallback(this,9)).schedule(new TransportEvent<>(session, Priority.DEFAULT),new PathUtils(4));
	}

	@Override
	public Object then(Task task) {
		// The finished task is ignored; the result is an already completed task holding a new
		// ArrayList with the target list's elements, so later changes to target do not alter it.
		ArrayList list = new ArrayList<>();
		list.addAll((List) target);
		return Tasks.forResult(list);
	}

	@Override
	public Object provideContext() {
		return (Context) ((ContextHolder) target).target;
	}

	public void flush() {
		zzhc scheduler = ((zzhj) target).j;
		zzhj.d(scheduler);
		scheduler.n();
	}

	@Override
	public KeyframeAnimation buildResult() {
		ArrayList frames = (ArrayList) target;
		// An empty keyframe list throws IndexOutOfBoundsException here; only the first keyframe's
		// isStatic chooses between the point and path animations.
		if (((AnimationKeyframe) frames.get(0)).isStatic()) {
			return new PointAnimation(frames);
		}
		return new PathAnimation(frames);
	}

	@Override
	public List getList(){
		return (ArrayList) target;
	}

	@Override
	public boolean isSingleItem(){
		ArrayList frames = (ArrayList) target;
		// True only for exactly one static keyframe; an empty list returns false without reading
		// any element.
		return frames.size() == 1 && ((AnimationKeyframe) frames.get(0)).isStatic();
	}

	@Override
	public void zza(zzfua event) {
		zzz overlay = (zzz) target;
		// A non-empty event text replaces overlay.a unless the Boolean looked up for zzbde.zzlU is
		// true.
		if (!TextUtils.isEmpty(event.zzb())) {
			zzbcv setting = zzbde.zzlU;
			if (!((Boolean) zzbd.d.c.zzb(setting)).booleanValue()) {
				overlay.a = event.zzb();
			}
		}
		// Codes 8152, 8153 and 8155 each post the named overlay event with an empty map on
		// zzcaf.zzf, 8157 clears overlay state, 8160 to 8162 post one failure event carrying the
		// code as a string under error, and other codes do nothing.
		switch (event.zza()) {
			case 8152:
				HashMap map = new HashMap();
				zzcaf.zzf.execute(new zzx(overlay, "onLMDOverlayOpened", map));
				return;
			case 8153:
				HashMap map2 = new HashMap();
				zzcaf.zzf.execute(new zzx(overlay, "onLMDOverlayClicked", map2));
				return;
			case 8155:
				HashMap map3 = new HashMap();
				zzcaf.zzf.execute(new zzx(overlay, "onLMDOverlayClose", map3));
				return;
			case 8157:
				overlay.a = null;
				overlay.b = null;
				overlay.e = false;
				return;
			case 8160:
			case 8161:
			case 8162:
				HashMap map4 = new HashMap();
				map4.put("error", String.valueOf(event.zza()));
				zzcaf.zzf.execute(new zzx(overlay, "onLMDOverlayFailedToOpen", map4));
				return;
			default:
				return;
		}
	}

	/**
	 * Forwards the milliseconds elapsed since j; for example, a j taken 250 ms ago reports 250.
	 */
	@Override
	public void zza(int i, long j) {
		((zzk) target).h.zzd(i, System.currentTimeMillis() - j);
	}

	/**
	 * Same elapsed-time calculation, with the extra string passed along.
	 */
	@Override
	public void zzb(int i, long j, String str) {
		((zzk) target).h.zze(i, System.currentTimeMillis() - j, str);
	}

	@Override
	public void logEvent(String origin, String name, Bundle params) {
		// TextUtils.isEmpty treats null as empty, so a missing origin only passes a fixed message
		// and the event name to the service's log, and only when the service exists; otherwise the
		// event is queued as a FileCopyTask through zzl().
		if (TextUtils.isEmpty(origin)) {
			zzhj service = ((zznc) target).l;
			if (service != null) {
				zzfw log = service.i;
				zzhj.d(log);
				log.f.c("AppId not known when logging event", name);
			}
		} else {
			((zznc) target).zzl().w(new FileCopyTask(this, origin, name, params));
		}
	}

	// Toggles the selection state of every image in the given range
	public void updateItems(int startIndex, int endIndex) {
		StringDecoder.decode("IXQPcgw6", "GC60Bup4");
		StringDecoder.decode("fmUAZDo=", "5PeLAFzE");

		synchronized (SyncLock.class) {}
		// The range is inclusive at both ends; the first position whose view type is 1 ends the
		// whole call and leaves later positions untouched.
		for (int i = startIndex; i <= endIndex; i++) {
			if (((ImagePickerFragment) target).gridAdapter.getItemViewType(i) == 1) {
				return;
			}
			ArrayList images = ((ImagePickerFragment) target).gridAdapter.images;
			Image image = images != null ? (Image) images.get(i) : null;
			// Images flagged unavailable are skipped, while a position with no image object is
			// still processed.
			if (image == null || !image.isUnavailable()) {
				boolean cond = false;

				try {
					ImageGridAdapter adapter = ((ImagePickerFragment) target).gridAdapter;
					ArrayList adapterImages = adapter.images;
					if (i < adapterImages.size()) {
						Image image1 = (Image) adapterImages.get(i);

						// An image counts as selected when some selected entry has the same path
						// and the same id.
						Iterator iterator = adapter.selectedImages.iterator();
						while (true) {
							if (iterator.hasNext()) {
								Image image2 = (Image) iterator.next();
								if (TextUtils.equals(image2.getPath(), image1.getPath()) && image2.getId() == image1.getId()) {
									cond = true;
									break;
								}
							} else {
								break;
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				if (cond) {
					StringDecoder.decode("bz1TPUXn6Lu6maQ=", "4OeCDv65");
					SyncLock.record();
					try {
						ImageGridAdapter adapter = ((ImagePickerFragment) target).gridAdapter;
						ArrayList adapterImages = adapter.images;
						if (i < adapterImages.size()) {
							Image image1 = (Image) adapterImages.get(i);
							ArrayList arrayList = adapter.selectedImages;
							int pos = 0;
							// Removal matches by id alone, taking the first selected entry with
							// that id and keeping its former position for scrolling.
							Iterator iterator = arrayList.iterator();
							while (true) {
								if (iterator.hasNext()) {
									Image image2 = (Image) iterator.next();
									if (image2.getId() == image1.getId()) {
										pos = arrayList.indexOf(image2);
										arrayList.remove(image2);
										break;
									}
								} else {
									break;
								}
							}

							adapter.notifyDataSetChanged();

							ImagePickerFragment callback = adapter.callback;
							int size = arrayList.size();
							// The fragment's own selected list and bucket adapter are rebuilt from
							// the adapter's list so both views show the same selection.
							ArrayList selectedImages = callback.selectedImages;
							selectedImages.clear();
							selectedImages.addAll(arrayList);
							callback.bucketAdapter.setImages(selectedImages);
							callback.updateSelectionCount(size);
							callback.scrollSelectedTo(pos);
							callback.updateClearButton();
						}
					} catch (Exception e) {
						// An exception is printed and the loop goes on with the next position.
						e.printStackTrace();
					}
				} else {
					StringDecoder.decode("bD1RPQrmwLupiqA=", "drQl7wqH");
					SyncLock.record();
					try {
						ImageGridAdapter adapter = ((ImagePickerFragment) target).gridAdapter;
						ArrayList adapterImages = adapter.images;
						if (i < adapterImages.size()) {
							Image image1 = (Image) adapterImages.get(i);
							if (image1.isLoadFailed() || image1.isUnavailable()) {
								// continue skips only this position; images that failed to load or
								// are unavailable never get selected.
								continue;
							}

							ArrayList selected = adapter.selectedImages;
							selected.add(image1);
							// Payload 1 lets the grid rebind just this item; pos is the image's
							// first index in the list, which is the end unless an equal entry was
							// already there.
							adapter.notifyItemChanged(i, Integer.valueOf(1));
							int pos = selected.indexOf(image1);

							ImagePickerFragment callback = adapter.callback;
							int size = selected.size();
							ArrayList selectedImages = callback.selectedImages;
							selectedImages.clear();
							selectedImages.addAll(selected);
							ImageGridAdapter2 bucketAdapter = callback.bucketAdapter;
							// The bucket adapter is appended to directly here, whereas the removal
							// path replaces its images through setImages.
							bucketAdapter.items.add(image1);
							bucketAdapter.notifyDataSetChanged();
							callback.updateSelectionCount(size);
							callback.scrollSelectedTo(pos);
							callback.updateClearButton();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	@Override
	public void onSuccess(Object result) {
		// result is a list of names; each file from store.f() that is not named there and whose
		// E_2.b(file, true) value differs from store.b.a() is passed to E_2.h.
		List list = (List) result;
		E_2 store = ((E_2) target);
		int version = store.b.a();
		for (File next : (ArrayList<File>) store.f()) {
			if (!list.contains(next.getName()) && E_2.b(next, true) != version) {
				E_2.h(next);
			}
		}
	}

	@Override
	public void onActivityResult(Object obj) {
		androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
		ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) target;
		Intent data = activityResult.getData();
		// The response code goes to the receiver with the result's extras, or with null when there
		// is no data Intent.
		int responseCode = zzb.zze(data, "ProxyBillingActivityV2").a;
		ResultReceiver resultReceiver = proxyBillingActivityV2.d;
		if (resultReceiver != null) {
			resultReceiver.send(responseCode, data == null ? null : data.getExtras());
		}
		int resultCode = activityResult.getResultCode();
		// Only a result code of -1 (Activity.RESULT_OK) together with response code 0 skips the
		// log line; the activity finishes in every case.
		if (resultCode != -1 || responseCode != 0) {
			zzb.zzk("ProxyBillingActivityV2", "External offer dialog finished with resultCode: " + resultCode + " and billing's responseCode: " + responseCode);
		}
		proxyBillingActivityV2.finish();
	}

	public JSONObject readJsonFile() {
		Log.isLoggable("FirebaseCrashlytics", 3);
		FileInputStream fis = null;
		JSONObject json = null;
		// target must be a File; a missing file or any read or parse error returns null, and the
		// finally block runs closeQuietly on every path.
		try {
			File file = (File) target;
			if (file.exists()) {
				fis = new FileInputStream(file);
				json = new JSONObject(CommonUtils.streamToString(fis));
			} else {
				Log.isLoggable("FirebaseCrashlytics", 2);
			}
		} catch (Exception unused) {
			return json;
		} finally {
			CommonUtils.closeQuietly(fis);
		}
		return json;
	}

	public void putValue(short type, Object obj) {
		HashMap targetMap = (HashMap) target;
		// Types other than 3 overwrite the earlier value under the same boxed Short key, which
		// matches the keys RowCache reads. Type 3 appends to a list created on first use, so
		// putValue(3, a) then putValue(3, b) makes getDataValidation(1) return b; anything but a
		// LayoutConfigHolder there throws ClassCastException.
		if(type != 3) {
			targetMap.put(type, obj);
			return;
		}
		List list = (List) targetMap.get((short) 3);
		if (list == null) {
			list = new ArrayList();
			targetMap.put(type, list);
		}
		list.add((LayoutConfigHolder) obj);
	}

	@Override
	public InsetsValue onApplyWindowInsets(View view, InsetsValue insets) {
		// The incoming top inset is kept so new insets are built only when newTop ends up
		// different.
		int originalTop = insets.getTop();
		InsetsHelper helper = (InsetsHelper) target;
		int newTop = insets.getTop();
		boolean showSpacer;
		View anchor = helper.anchor;
		// Without an anchor that uses margin layout params, nothing is moved and the spacer, if
		// any, is hidden.
		if (anchor != null && anchor.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) helper.anchor.getLayoutParams();
			boolean layoutChanged = true;
			if (helper.anchor.isShown()) {
				if (helper.contentRect == null) {
					helper.contentRect = new Rect();
					helper.tempRect = new Rect();
				}
				Rect contentRect = helper.contentRect;
				Rect tempRect = helper.tempRect;
				contentRect.set(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());
				ViewGroup parent = helper.parent;
				Method method = ViewOffsetHelper.method;
				// The reflective method, when present, is given contentRect and tempRect on the
				// parent; when it is absent or throws, contentRect keeps the raw inset values.
				if (method != null) {
					try {
						method.invoke(parent, contentRect, tempRect);
					} catch (Exception ignored) {
					}
				}

				int top = contentRect.top;
				int left = contentRect.left;
				int right = contentRect.right;
				ViewGroup root = helper.parent;
				WeakHashMap<View, ViewPropertyAnimatorCompat> tracker = ViewSupport.tracker;
				InsetsValue rootInsets = ViewSupport.Helper.get(root);
				// Missing root insets count as 0 side margins for the spacer.
				int leftInset = rootInsets == null ? 0 : rootInsets.getLeft();
				int rightInset = rootInsets == null ? 0 : rootInsets.getRight();

				boolean marginsChanged;
				// Margins are written only when one differs, and marginsChanged later decides
				// whether setLayoutParams runs, so identical insets cause no new layout pass.
				if (layoutParams.topMargin == top && layoutParams.leftMargin == left && layoutParams.rightMargin == right) {
					marginsChanged = false;
				} else {
					layoutParams.topMargin = top;
					layoutParams.leftMargin = left;
					layoutParams.rightMargin = right;
					marginsChanged = true;
				}

				Context context = helper.context;
				// The spacer is made once, hidden at first, as wide as the parent (-1), as tall as
				// the new top margin, with gravity 51 (top and left), and appended as the parent's
				// last child.
				if (top > 0 && helper.spacer == null) {
					(helper.spacer = new View(context)).setVisibility(View.GONE);
					FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51);
					params.leftMargin = leftInset;
					params.rightMargin = rightInset;
					helper.parent.addView(helper.spacer, -1, params);
				} else {
					View existingSpacer = helper.spacer;
					if (existingSpacer != null) {
						ViewGroup.MarginLayoutParams spacerParams = (ViewGroup.MarginLayoutParams) existingSpacer.getLayoutParams();
						int height = spacerParams.height;
						int topMargin = layoutParams.topMargin;
						// An existing spacer is resized only when its height or side margins
						// differ; a top of 0 sets its height to 0.
						if (height != topMargin || spacerParams.leftMargin != leftInset || spacerParams.rightMargin != rightInset) {
							spacerParams.height = topMargin;
							spacerParams.leftMargin = leftInset;
							spacerParams.rightMargin = rightInset;
							helper.spacer.setLayoutParams(spacerParams);
						}
					}
				}

				View spacer = helper.spacer;
				showSpacer = spacer != null;
				// The colour is picked only while the spacer is not yet visible, choosing one of
				// two colour resources by bit 0x2000 of its system UI visibility.
				if (showSpacer && spacer.getVisibility() != View.VISIBLE) {
					View spacerView = helper.spacer;
					spacerView.setBackgroundColor((ViewSupport.Api.getSystemUiVisibility(spacerView) & 0x2000) != 0
							? ContextCompat.getColor(context, 2131099654)
							: ContextCompat.getColor(context, 2131099653));
				}

				// With applyTop false and a spacer present, the top inset is reported as 0 to the
				// rest of the chain; for example, a top of 24 then dispatches replaced insets with
				// top 0.
				if (!helper.applyTop && showSpacer) {
					newTop = 0;
				}
				layoutChanged = marginsChanged;
			} else if (layoutParams.topMargin != 0) {
				layoutParams.topMargin = 0;
				showSpacer = false;
			} else {
				layoutChanged = false;
				showSpacer = false;
			}

			if (layoutChanged) {
				helper.anchor.setLayoutParams(layoutParams);
			}
		} else {
			showSpacer = false;
		}

		// Visibility is set last so every branch, including the one without an anchor, leaves the
		// spacer shown or hidden to match showSpacer.
		View spacer = helper.spacer;
		if (spacer != null) {
			spacer.setVisibility(showSpacer ? View.VISIBLE : View.GONE);
		}

		return ViewSupport.applyWindowInsets(view, originalTop != newTop
				? insets.replace(insets.getLeft(), newTop, insets.getRight(), insets.getBottom())
				: insets);
	}
}
