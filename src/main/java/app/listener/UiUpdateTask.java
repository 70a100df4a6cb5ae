package app.listener;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import app.capture.ModeRunnable;
import app.conversion.ImagePickerFragment;
import app.conversion.ProgressRunnable;
import app.analytics.AnalyticsEvents;
import app.image.io.StringDecoder;
import app.json.JsonHelper;
import app.picker.grid.FileListAdapter;
import app.settings.ActionRunnable;
import app.settings.SettingsFragment;
import app.ui.anim.CountdownHintView;

import customtabs.EngagementSignalsHandler;

import model.FileItem;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.BitmapUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.FileUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.LocaleManager;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.MessageUtils;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.UriFileResolver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public final class UiUpdateTask implements Runnable {
    public final int type;
    public final Object target;
    public final Object extra;
    public final int value;

    public UiUpdateTask(Object obj, int i, int i2, Object obj2) {
        this.type = i2;
        this.target = obj;
        this.extra = obj2;
        this.value = i;
    }

    public UiUpdateTask(TabFileFragment tabFileFragment, FileItem fileItem, int i) {
        this.type = 0;
        this.target = tabFileFragment;
        this.extra = fileItem;
        this.value = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        int i2 = this.value;
        Object obj = this.target;
        Object obj2 = this.extra;
        switch (i) {
            case 0:
                TabFileFragment tabFileFragment = (TabFileFragment) obj;
                int type = tabFileFragment.tabEntity.getType();
                FileItem fileItem = (FileItem) obj2;
                int i3 = i2;
                if (type == 3) {
                    boolean isFavorite = JsonHelper.isFavorite(fileItem.settingsJson);
                    ArrayList<FileItem> arrayList = tabFileFragment.items;
                    if (isFavorite) {
                        if (i3 < 0) {
                            arrayList.add(0, fileItem);
                            tabFileFragment.adapter.updateItems(arrayList, tabFileFragment.sorter, false);
                        }
                    } else if (i3 > -1) {
                        arrayList.remove(fileItem);
                        FileListAdapter fileListAdapter = tabFileFragment.adapter;
                        ArrayList<FileItem> arrayList2 = fileListAdapter.items;
                        int indexOf = arrayList2.indexOf(fileItem);
                        if (indexOf > -1) {
                            arrayList2.remove(indexOf);
                            fileListAdapter.notifyItemRemoved(indexOf);
                        }
                    }
                    tabFileFragment.hideLoadingView();
                } else if (i3 > -1) {
                    boolean isFavorite2 = JsonHelper.isFavorite(fileItem.settingsJson);
                    FileListAdapter fileListAdapter2 = tabFileFragment.adapter;
                    Integer valueOf = isFavorite2 ? 1 : 0;
                    if (i3 > -1 && i3 < fileListAdapter2.items.size()) {
                        fileListAdapter2.items.set(i3, fileItem);
                        fileListAdapter2.notifyItemChanged(i3, valueOf);
                        return;
                    }
                    return;
                } else {
                    return;
                }
                return;
            case 1:
                ((EngagementSignalsHandler) obj).onGreatestScrollPercentageIncreased(i2, (Bundle) obj2);
                return;
            case 2:
                SettingsFragment settingsFragment = (SettingsFragment) obj;
                CountdownHintView countdownHintView = settingsFragment.timer;
                int i4 = i2;
                countdownHintView.updateProgress(i4);
                if (i4 == 100) {
                    CountdownHintView countdownHintView2 = settingsFragment.timer;
                    ((View) obj2).postDelayed(new ActionRunnable(countdownHintView2, 0), 1000);
                    return;
                }
                return;
            case 3:
                ((androidx.profileinstaller.b_2) obj).b.a(i2, (Serializable) obj2);
                return;
            default:
                ImagePickerFragment imagePickerFragment = (ImagePickerFragment) obj;
                int i5 = i2;
                Intent intent = (Intent) obj2;
                try {
                    ArrayList arrayList3 = new ArrayList();
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    int i7 = 0;
                    while (i7 < i5) {
                        if (imagePickerFragment.isActivityGone() || imagePickerFragment.isProcessing) {
                            if (imagePickerFragment.loadingDialog != null) {
                                ThreadUtil.execute(new ModeRunnable(imagePickerFragment, 13));
                            }
                            break;
                        }
                        int i8 = (int) ((((float) (i7 + 1)) * 1.0f) / ((float) i5) * 100.0f);
                        String str;
                        if (LocaleManager.isContextRtl(imagePickerFragment.hostActivity)) {
                            str = StringDecoder.decode("", "") + i5 + StringDecoder.decode("", "") + (i7 + 1)
                                    + StringDecoder.decode("", "");
                        } else {
                            str = StringDecoder.decode("", "") + (i7 + 1) + StringDecoder.decode("", "") + i5
                                    + StringDecoder.decode("", "");
                        }
                        ThreadUtil.execute(new ProgressRunnable(imagePickerFragment, i8, str, i7, i5));
                        ClipData.Item itemAt = intent.getClipData().getItemAt(i7);
                        if (itemAt == null) {
                            androidx.fragment.app.FragmentActivity hostActivity = imagePickerFragment.hostActivity;
                            MessageUtils.showMessageToast(hostActivity, hostActivity.getString(2131886278));
                        } else {
                            Uri uri = itemAt.getUri();
                            StringDecoder.decode("", "");
                            StringDecoder.decode("", "");
                            Objects.toString(uri);
                            Image imageFromUri = FileUtils.getImageFromUri(imagePickerFragment.getActivity(), uri);
                            if (imageFromUri == null) {
                                MessageUtils.showMessageToast(imagePickerFragment.getActivity(), imagePickerFragment.hostActivity.getString(2131886278));
                            } else {
                                boolean isValidImage = BitmapUtils.isValidImage(imagePickerFragment.getContext(), uri);
                                androidx.fragment.app.FragmentActivity activity = imagePickerFragment.getActivity();
                                String realFilePathFromUri;
                                if (activity != null && uri != null) {
                                    realFilePathFromUri = UriFileResolver.resolveFilePath(activity, uri, false);
                                } else {
                                    realFilePathFromUri = null;
                                }
                                if (!Arrays.asList(imagePickerFragment.supportedMimeTypes).contains(imageFromUri.getMimeType()) || imageFromUri.getSize() == 0 || TextUtils.isEmpty(realFilePathFromUri) || !isValidImage) {
                                    MessageUtils.showMessageToast(imagePickerFragment.getActivity(), imagePickerFragment.hostActivity.getString(2131887049) + StringDecoder.decode("", "") + imageFromUri.getName());
                                } else {
                                    if (UriFileResolver.isSpecialProviderUri(uri)) {
                                        AnalyticsEvents.logEvent(imagePickerFragment.getActivity(), StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                                    }
                                    imageFromUri.setPath(realFilePathFromUri);
                                    arrayList3.add(imageFromUri);
                                }
                            }
                        }
                        i7++;
                    }
                    if (!imagePickerFragment.loadTimedOut && !imagePickerFragment.isProcessing) {
                        imagePickerFragment.handler.removeMessages(23);
                        if (!arrayList3.isEmpty()) {
                            Message obtain = Message.obtain();
                            obtain.obj = arrayList3;
                            obtain.arg1 = 2;
                            obtain.what = 22;
                            imagePickerFragment.handler.sendMessage(obtain);
                            return;
                        }
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
