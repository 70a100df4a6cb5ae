package app.dialog;

import app.background2.AdRequestHolder;

import app.conversion.BaseFileFragment;

import app.files.store.FileRecordStore;

import app.image.io.StringDecoder;

import app.json.JsonHelper;

import rating.StarCheckHolder;

import model.FileItem;

import android.opengl.GLES20;
import android.os.Message;
import android.os.RemoteException;

import androidx.appcompat.widget.StarCheckView;

import com.google.android.gms.ads.internal.client.zzbk;
import com.google.android.gms.ads.internal.client.zzfm;
import com.google.android.gms.ads.internal.util.client.zzo;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ImportImageManualSortActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.CameraActivity;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ProgressDialogHelper;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.LoadingDialogManager;

import java.util.ArrayList;
import java.util.Iterator;

import lib.android.wps.ss.control.Spreadsheet;
import lib.android.wps.wp.control.Word;
import lib.pdfeditor.view.PDFPageView;
import lib.pdfeditor.view.PdfPageHolder;

public final class ActivityAction implements Runnable {
    public final int type;
    public final Object target;

    public ActivityAction(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    public ActivityAction(zzfm zzfmVar) {
        this.type = 3;
        this.target = zzfmVar;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                StarCheckHolder starCheckHolder = (StarCheckHolder) this.target;
                ArrayList arrayList = starCheckHolder.views;
                if (arrayList != null && starCheckHolder.selectedIndex < 0) {
                    starCheckHolder.dirty = false;
                    if (arrayList != null) {
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            StarCheckView starCheckView = (StarCheckView) it.next();
                            if (starCheckView != null) {
                                starCheckView.setCheck(false);
                            }
                        }
                    }
                    starCheckHolder.selectRange(0, arrayList.size() - 1, true);
                    return;
                }
                return;
            case 1:
                jp.co.cyberagent.android.gpuimage.a_2 textureOwner = (jp.co.cyberagent.android.gpuimage.a_2) this.target;
                GLES20.glDeleteTextures(1, new int[]{textureOwner.c}, 0);
                textureOwner.c = -1;
                return;
            case 2:
                ((Word) this.target).control.handleAction(536870922, null);
                return;
            case 3:
                zzbk zzbkVar = ((zzfm) this.target).a;
                if (zzbkVar != null) {
                    try {
                        zzbkVar.zze(1);
                        return;
                    } catch (RemoteException e) {
                        zzo.h(5);
                        return;
                    }
                }
                return;
            case 4:
                ImportImageManualSortActivity importImageManualSortActivity = (ImportImageManualSortActivity) this.target;
                try {
                    ArrayList<Image> arrayList2 = new ArrayList<>();
                    arrayList2.addAll(importImageManualSortActivity.sortAdapter.images);
                    FileItem findRecordById = FileRecordStore.findRecordById(importImageManualSortActivity, importImageManualSortActivity.pdfId);
                    findRecordById.imagesJson = JsonHelper.imagesToJson(arrayList2);
                    findRecordById.modifiedTime = System.currentTimeMillis();
                    findRecordById.status = 0;
                    findRecordById.category = 4;
                    FileRecordStore.updateRecord(importImageManualSortActivity, findRecordById);
                    Message obtain = Message.obtain();
                    obtain.what = 70;
                    obtain.arg1 = (int) importImageManualSortActivity.pdfId;
                    importImageManualSortActivity.handler.handleMessage(obtain);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    importImageManualSortActivity.finish();
                    return;
                }
            case 5:
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                AdRequestHolder adRequestHolder = (AdRequestHolder) this.target;
                ((ProgressDialogHelper) adRequestHolder.progressDialog).showDialog((CameraActivity) adRequestHolder.activity);
                return;
            case 6:
                PdfPageHolder pdfPageHolder = (PdfPageHolder) this.target;
                if (pdfPageHolder.pageView.isAttachedToWindow()) {
                    PDFPageView pDFPageView = pdfPageHolder.pageView;
                    pDFPageView.setBackgroundColor(0);
                    if (pDFPageView.getSkipStamp() != -1) {
                        pDFPageView.clearStamp();
                        return;
                    }
                    return;
                }
                return;
            case 7:
                LoadingDialogManager.dismissDialog();
                BaseFileFragment baseFileFragment = (BaseFileFragment) this.target;
                baseFileFragment.postResult(10151, baseFileFragment.currentPath);
                return;
            default:
                ((Spreadsheet) this.target).control.handleAction(536870922, null);
                return;
        }
    }
}
