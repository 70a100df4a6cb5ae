/*
 * Bundles an integer kind with up to three untyped objects so that one Runnable type can be posted
 * for several unrelated jobs. run() switches on kind and casts the objects to whatever that branch
 * expects. Kind 0 pads a banner for the navigation bar, kinds 1 and 2 work with asset-pack state,
 * kind 3 syncs the signature colour palette, kind 4 forwards a browser session callback, and every
 * other kind looks up the measurement app instance id. Callers must pass objects of the right
 * types for the chosen kind; a mismatch throws ClassCastException when the task runs, not when it
 * is built.
 */
package app.file.scan;

import android.graphics.Color;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.measurement.zzdg;
import unreachable.com.google.android.gms.measurement.internal.zzfl;
import unreachable.com.google.android.gms.measurement.internal.zzin;
import unreachable.com.google.android.gms.measurement.internal.zzkx;
import unreachable.com.google.android.gms.measurement.internal.zzo;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.assetpacks.B_2;
import com.google.android.play.core.assetpacks.I_2;
import com.google.android.play.core.assetpacks.J_2;
import com.google.android.play.core.assetpacks.W0_2;
import com.google.android.play.core.assetpacks.e0_2;
import com.google.android.play.core.assetpacks.l0_2;
import com.google.android.play.core.assetpacks.r0_2;
import com.google.android.play.core.common.LocalTestingException;

import app.picker.grid.ColorPaletteAdapter;
import app.image.io.StringDecoder;
import browser.SessionCallbackHolder;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.SignatureDialog;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.EditSettings;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.pdfreal.PDFPreviewActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SystemBarUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * A multi-task runnable that can run a task based on the kind specified in the constructor.
 *
 * <p>The kind selects which task runs.</p>
 */
public final class MultiTaskRunnable implements Runnable {

    /**
     * Picks the branch in run(); any value outside 0 to 4 falls into the default measurement
     * branch.
     */
    public final int kind;

    /**
     * The slots are typed only by the branch that reads them; each case in run() states what it
     * expects.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiTaskRunnable(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Rotates the arguments: the first object goes into third and the next two go into first and
     * second, so callers of this form list the third slot first. The boolean only selects this
     * overload.
     */
    public MultiTaskRunnable(int kind, Object o, Object o1, Object o2, boolean b) {
        this.kind = kind;
        this.third = o;
        this.first = o1;
        this.second = o2;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:{
                // Kind 0: first is the banner layout, second is the PDFPreviewActivity and third
                // is the view whose inset is measured.
                PDFPreviewActivity activity = (PDFPreviewActivity)this.second;

                boolean shouldAdjustNavBar = SystemBarUtils.hasNavigationBar(activity);

                ConstraintLayout bannerLayout = (ConstraintLayout)this.first;
                View bannerView  = (View)this.third;

                // Bottom padding equals the measured inset only when a navigation bar is present,
                // and 0 otherwise. For example, with a bar and a 48 px inset the padding becomes
                // (0, 0, 0, 48). The caller posts this task, so the view is attached before it is
                // measured.
                bannerLayout.setPadding(0, 0, 0, shouldAdjustNavBar ? SystemBarUtils.getViewInsetHeight(bannerView, false) : 0);
                break;
            }
            case 1: {
                // Kind 1: first is the dispatcher, second is the request bundle and third is the
                // pack state to hand on.
                B_2 taskDispatcher = (B_2) first;
                l0_2 installService = taskDispatcher.g;

                Bundle bundle = (Bundle) second;
                e0_2 request = new e0_2(installService, bundle);
                // Only when b returns true for the request does the pack state get posted, through
                // the l member, as TaskRunnable kind 3, which fans it out to the dispatcher's
                // listeners. f() is then called on the object returned by m.a().
                if ((Boolean) installService.b(request)) {
                    I_2 pack = (I_2) third;
                    taskDispatcher.l.post(new TaskRunnable(3, taskDispatcher, pack));
                    ((W0_2)taskDispatcher.m.a()).f();
                }
                break;
            }
            case 2: {
                java.util.ArrayList arrayList;
                // Kind 2: first is the delegate, second is the list of pack names and third is the
                // TaskCompletionSource that receives either the result or the first exception.
                r0_2 offlinePlayCoreDelegate = (r0_2)this.first;
                offlinePlayCoreDelegate.getClass();
                HashMap hashMap = new HashMap();
                arrayList = (ArrayList)second;
                // Running total of each pack state's e field; for example, values 100 and 250 give
                // 350. A name listed twice is counted twice, while the map keeps only its last
                // state.
                long total = 0;
                // The first pass reads every pack state before any session starts. A
                // LocalTestingException sets the exception on the task source and returns, so no
                // result is set and no k call is made.
                for (Iterator it = arrayList.iterator(); it.hasNext();) {
                    String packName = (String) it.next();
                    try {
                        I_2 packState = offlinePlayCoreDelegate.l(1, packName);
                        hashMap.put(packName, packState);
                        total += packState.e;
                    } catch (LocalTestingException e) {
                        ((TaskCompletionSource) this.third).setException(e);
                        return;
                    }
                }
                // The second pass gives each name its own session id and calls k with 1, 2 and 3,
                // in that order. A failure here returns after the earlier names have already been
                // processed.
                for (Iterator it = arrayList.iterator(); it.hasNext(); ) {
                    String packName = (String) it.next();
                    try {
                        // The shared atomic counter keeps ids unique across tasks; for example, a
                        // counter at 7 gives 7 to this name and 8 to the next one.
                        int downloadSessionId = r0_2.j.getAndIncrement();
                        offlinePlayCoreDelegate.k(downloadSessionId, 1, packName);
                        offlinePlayCoreDelegate.k(downloadSessionId, 2, packName);
                        offlinePlayCoreDelegate.k(downloadSessionId, 3, packName);
                    } catch (LocalTestingException localTestingException) {
                        ((TaskCompletionSource) this.third).setException(localTestingException);
                        return;
                    }
                }

                ((TaskCompletionSource) this.third).setResult(new J_2(total, hashMap));
                break;
            }
            case 3:{
                // Kind 3: first holds the palette colours, second the adapter and third the
                // SignatureDialog. Color.parseColor throws IllegalArgumentException if the saved
                // colour string is not a format it accepts.
                int[] nums = (int[])this.first;
                ColorPaletteAdapter adapter = (ColorPaletteAdapter)this.second;
                int color = Color.parseColor(EditSettings.getInstance(((SignatureDialog)this.third).activity).signaturePaintColor);

                boolean containColor = false;

                SignatureDialog dialog = (SignatureDialog)this.third;
                // The pen colour is applied before the search, so the pad uses the saved colour
                // even when the palette does not contain it.
                dialog.signaturePad.setSignaturePaintColor(color);
                // A linear scan stops at the first match, so duplicate palette entries only ever
                // select the earliest index. The match moves both the adapter highlight and the
                // list scroll to that position.
                for (int i = 0; i < nums.length; i++) {
                    if (nums[i] == color) {
                        adapter.selectedIndex = i;
                        adapter.notifyDataSetChanged();
                        dialog.colorList.scrollToPosition(i);
                        containColor = true;
                        break;
                    }
                }

                // When no palette entry matches, the adapter's selected index and the list scroll
                // are left as they were.
                if (!containColor) {
                    StringDecoder.decode("E2QKUxFnIWEndSplHGkVbF1naj5EbDZQN2kqdCZvIXQgbwIuCG88dA==", "VDeOJaW1");
                    synchronized (SyncLock.class) {
                    }
                }
                break;
            }
            case 4: {
                // Kind 4: first is the callback name string, second is the extras bundle and third
                // is the holder whose callback receives both.
                SessionCallbackHolder customTabsSessionToken = (SessionCallbackHolder) this.third;
                customTabsSessionToken.callback.extraCallback((String) this.first, (Bundle) this.second);
                break;

            }
            default:{
                    // Default kind: first is a zzo, second a zzdg and third a zzkx. str stays null
                    // unless the lookup returns an id.
                    zzo zzoVar = (zzo)this.first;
                    zzdg zzdgVar = (zzdg)this.second;
                    zzkx zzkxVar = (zzkx)this.third;
                    String str = null;
                    try {
                        // Without analytics storage consent, the stored id is set to null in both
                        // places instead of being fetched.
                        if (!zzkxVar.l().y().i(zzin.zza.ANALYTICS_STORAGE)) {
                            zzkxVar.zzj().k.b("Analytics storage consent denied; will not get app instance id");
                            zzkxVar.o().Q(null);
                            zzkxVar.l().h.b(null);
                        } else {
                            zzfl zzflVar = zzkxVar.d;
                            // With no d connection, the failure is logged and str remains null.
                            if (zzflVar != null) {
                                str = zzflVar.v(zzoVar);
                                // The id is stored only when it is non-null, but F() runs whenever
                                // d was present.
                                if (str != null) {
                                    zzkxVar.o().Q(str);
                                    zzkxVar.l().h.b(str);
                                }
                                zzkxVar.F();
                            } else {
                                zzkxVar.zzj().f.b("Failed to get app instance id");
                            }
                        }
                    } catch (RemoteException e) {
                        zzkxVar.zzj().f.c("Failed to get app instance id", e);
                    } finally {
                        // The finally block always passes str, possibly null, to P along with the
                        // zzdg. This happens whether consent was denied, the connection was
                        // missing, a RemoteException was thrown or the lookup succeeded.
                        zzkxVar.m().P(str, zzdgVar);
                    }
                break;
            }
        }
    }
}
