package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.test_group.reader_b;

import tracking.EventLogger;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.image.io.StringDecoder;

import base.BaseActivity;

import callback.DialogCallback;

import androidx.core.app.ActivityCompat;

import app.prefs2.AppSettings;

import app.prefs2.FeatureFlags;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThrottledClickListener;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;
import core.TaskRunner;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ConfirmDialog2;
import dialog.SortDialog;

import app.event.DeleteEvent;
import app.event.GoToSetEvent;
import app.event.MainTitleEvent;
import app.event.MultiSelectEvent;
import app.event.PermissionEvent;
import app.event.SelectAllEvent;
import app.event.ShareEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.SearchActivity;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.data.TabEntity;
import app.listener.TabFileFragment;
import app.util.SortConfig;

import org.greenrobot.eventbus.ThreadMode;

import permission.PermissionChecker;

import prefs.SortPreferences;


import state.ActivityResultState;

import task.MultiSelectTask;

import tracking.Tracker;

import util.ActivityUtils;

public final class AllPDFActivity extends BaseActivity implements View.OnClickListener, SortDialog.OnSortSelectedListener {
  public static final Companion Companion = new Companion();

  public static final String TAG = StringDecoder.decode("", "");

  public ImageView searchIcon;

  public ImageView selectIcon;

  public ImageView sortIcon;

  public TextView titleText;

  public LinearLayout menuLayout;

  public LinearLayout deleteMenuLayout;

  public ImageView deleteIcon;

  public ImageView selectAllIcon;

  public ConfirmDialog2 permissionDialog;

  public boolean permissionPending;

  public int mode = 1;

  public String pendingFilePath = "";

  /** Storage access goes through the all-files settings screen even below API 30 (off by default). */
  public boolean useAllFilesAccess;

  /** While set, title events leave the menu as it is. */
  public boolean skipTitleUpdate;

  /** Owner tag of the shared permission callback (see PermissionChecker.setPendingTag). */
  public String permissionTag = "";

  public final Handler handler;

  @Override
  public final int getLayoutId() {
    return R.layout.activity_all_pdf;
  }

  @Override
  public final void initViews() {
    ((ImageView)findViewById(R.id.iv_title_back)).setOnClickListener(this);
    View view3 = findViewById(R.id.iv_all_title_search);
    this.searchIcon = (ImageView)view3;
    View view4 = findViewById(R.id.iv_all_title_select);
    this.selectIcon = (ImageView)view4;
    View view5 = findViewById(R.id.iv_all_title_sort);
    this.sortIcon = (ImageView)view5;
    View view6 = findViewById(R.id.tv_all_title);
    this.titleText = (TextView)view6;
    view6 = findViewById(R.id.lly_all_title_menu);
    this.menuLayout = (LinearLayout)view6;
    view6 = findViewById(R.id.lly_all_title_menu_dele);
    this.deleteMenuLayout = (LinearLayout)view6;
    view6 = findViewById(R.id.iv_all_title_del);
    this.deleteIcon = (ImageView)view6;
    view3 = findViewById(R.id.iv_all_title_all);
    this.selectAllIcon = (ImageView)view3;
    this.searchIcon.setOnClickListener(this);
    this.selectIcon.setOnClickListener(this);
    this.sortIcon.setOnClickListener(this);
    this.deleteIcon.setOnClickListener(this);
    this.selectAllIcon.setOnClickListener(this);
  }

  @Override
  public final void onContentReady() {
    String str = StringDecoder.decode("", "");
    Fragment fragment = getSupportFragmentManager().findFragmentByTag(str);
    if (fragment == null) {
      TabEntity fileListItem = new TabEntity(1, getString(2131886127));
      String str1 = TabFileFragment.TAB_ENTITY_KEY;
      Bundle bundle1 = new Bundle();
      bundle1.putSerializable(TabFileFragment.TAB_ENTITY_KEY, fileListItem);
      fragment = new TabFileFragment();
      fragment.setArguments(bundle1);
    }
    FragmentManager fragmentManager1 = getSupportFragmentManager();
    FragmentTransaction backStackRecord = fragmentManager1.beginTransaction();
    StringDecoder.decode("", "");
    if (fragment.isAdded()) {
      backStackRecord.show(fragment);
    } else {
      backStackRecord.add(R.id.fly_fragment_container, fragment, str);
    } 
    backStackRecord.commit();
  }

  @Override
  public final void onCreate(Bundle paramBundle) {
    super.onCreate(paramBundle);
    if (!EventBus.getDefault().isRegistered(this))
      EventBus.getDefault().register(this);
    this.permissionPending = AppSettings.get(this).wasPermissionGranted;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onEventGoToSet(GoToSetEvent paramGoToSetEvent) {
    if (paramGoToSetEvent == null)
      return; 
    String str;
    if (paramGoToSetEvent.enabled) {
      str = StringDecoder.decode("", "");
    } else {
      str = StringDecoder.decode("", "");
    } 
    this.pendingFilePath = str;
    int i = Build.VERSION.SDK_INT;
    Handler handler = this.handler;
    if (i >= 30 || useAllFilesAccess) {
      // All-files access is granted from the system settings screen; the handler polls for the result
      PermissionChecker.requestAllFilesAccessForResult(this, 12);
      handler.sendEmptyMessageDelayed(17, 500L);
    } else {
      String tag = TAG;
      permissionTag = tag;
      PermissionChecker.setPendingTag(tag);
      PermissionChecker.PermissionResultListener callback = new PermissionChecker.PermissionResultListener() {
          @Override
          public final void onDenied() {
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            synchronized (SyncLock.class) {}
            AllPDFActivity allPDFActivity = AllPDFActivity.this;
            if (allPDFActivity.permissionPending) {
              if (allPDFActivity.useAllFilesAccess) {
                PermissionChecker.requestAllFilesAccessForResult(allPDFActivity, 12);
                AllPDFActivity.this.handler.sendEmptyMessageDelayed(17, 500L);
              } else {
                EventBus.getDefault().postSticky(new PermissionEvent(PermissionChecker.hasStoragePermission(AllPDFActivity.this)));
              } 
              return;
            } 
            EventBus.getDefault().postSticky(new PermissionEvent(PermissionChecker.hasStoragePermission(AllPDFActivity.this)));
            AllPDFActivity allPDFActivity1 = AllPDFActivity.this;
            if (allPDFActivity1.permissionDialog == null) {
              allPDFActivity1.permissionDialog = new ConfirmDialog2(allPDFActivity1, new DialogCallback(allPDFActivity1));
            } 
            Dialog dialog = allPDFActivity1.permissionDialog;
            boolean bool;
            if (dialog != null) {
              bool = dialog.isShowing();
            } else {
              bool = false;
            } 
            if (!bool) {
              Dialog dialog1 = allPDFActivity1.permissionDialog;
              if (dialog1 != null) {
                dialog1.show();
              } 
              EventLogger.logDialogShown(allPDFActivity1, StringDecoder.decode("", "").concat(allPDFActivity1.getSortName()));
            } 
          }
          
          @Override
          public final void onRationaleNeeded() {
          }

          @Override
          public final void onGranted() {
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            synchronized (SyncLock.class) {}
            EventBus.getDefault().postSticky(new PermissionEvent(true));
            if (!TextUtils.isEmpty(AllPDFActivity.this.pendingFilePath)) {
              EventLogger.logEvent(AllPDFActivity.this, "filepms", "filepms_allow", AllPDFActivity.this.pendingFilePath + "_" + AllPDFActivity.this.getSortName());
              AllPDFActivity.this.pendingFilePath = "";
            } 
          }
        };
      synchronized (SyncLock.class) {}
      PermissionChecker.callback = callback;
      ActivityCompat.requestPermissions(this, new String[] { "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" }, 12);
    } 
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onEventMultiSelect(MultiSelectEvent paramMultiSelectEvent) {
    if (paramMultiSelectEvent == null)
      return; 
    TaskRunner.execute(new MultiSelectTask(1, this, paramMultiSelectEvent));
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onEventShare(ShareEvent paramShareEvent) {
    StringDecoder.decode("", "");
    synchronized (SyncLock.class) {}
    if (ActivityUtils.shouldFinish(this))
      finish(); 
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onEventUpdateMainTitle(MainTitleEvent mainTitleEvent) {
    if (skipTitleUpdate)
      return; 
    View view = this.menuLayout;
    view.setVisibility(mainTitleEvent.visible ? View.VISIBLE : View.INVISIBLE);
  }

  @Override
  public final void onResume() {
    super.onResume();
    StringDecoder.decode("", "");
    synchronized (SyncLock.class) {}
    EventLogger.logEvent(this, "files_show", getSortName());
    this.handler.removeCallbacksAndMessages(null);
    if (!ThrottledClickListener.isRepeatedView(65297))
      checkStoragePermission(); 
  }

  public final void checkStoragePermission() {
    StringDecoder.decode("", "");
    synchronized (SyncLock.class) {}
    if (Build.VERSION.SDK_INT >= 30) {
      handleManageStorageResult();
    } else {
      handleLegacyStorageResult();
    } 
  }

  public final void handleManageStorageResult() {
    StringDecoder.decode("", "");
    synchronized (SyncLock.class) {}
    if (Build.VERSION.SDK_INT >= 30) {
      boolean bool = Environment.isExternalStorageManager();
      if (bool && !TextUtils.isEmpty(this.pendingFilePath)) {
        EventLogger.logEvent(this, "filepms", "filepms_allow", this.pendingFilePath + "_" + getSortName());
        this.pendingFilePath = "";
      } 
      EventBus.getDefault().postSticky(new PermissionEvent(bool));
    } 
  }

  public final void handleLegacyStorageResult() {
    StringDecoder.decode("", "");
    synchronized (SyncLock.class) {}
    EventBus.getDefault().postSticky(new PermissionEvent(PermissionChecker.hasStoragePermission(this)));
    if (PermissionChecker.hasStoragePermission(this) && !TextUtils.isEmpty(this.pendingFilePath)) {
      EventLogger.logEvent(this, "filepms", "filepms_allow", this.pendingFilePath + "_" + getSortName());
      this.pendingFilePath = "";
    } 
  }

  @Override
  public void onClick(View paramView) {
    Integer integer;
    if (paramView != null) {
      integer = paramView.getId();
    } else {
      integer = null;
    } 
    if (integer != null && integer.intValue() == R.id.iv_title_back) {
      onBackPressed();
      return;
    } 
    if (integer != null && integer.intValue() == R.id.iv_all_title_search) {
      EventLogger.logEvent(this, "files_search_click", "files_search_click");
      Intent intent = new Intent(this, SearchActivity.class);
      startActivityForResult(intent, 10010);
    } else {
      if (integer != null && integer.intValue() == R.id.iv_all_title_select) {
        EventLogger.logEvent(this, "files_select_click", "files_select_click");
        enterSelectMode();
        EventBus.getDefault().post(new SelectAllEvent(true, false));
        return;
      } 
      if (integer != null && integer.intValue() == R.id.iv_all_title_sort) {
        EventLogger.logEvent(this, "files_sort_click", "files_sort_click");
        SortDialog.show(this, AppSettings.get(this).sortConfig, this);
        return;
      } 
      if (integer != null && integer.intValue() == R.id.iv_all_title_del) {
        EventBus.getDefault().post(new DeleteEvent());
        return;
      } 
      if (integer != null && integer.intValue() == R.id.iv_all_title_all)
        EventBus.getDefault().post(new SelectAllEvent(true, true)); 
    } 
  }

  public final void exitSelectMode() {
    this.mode = 1;
    LinearLayout linearLayout = this.menuLayout;
    linearLayout.setVisibility(View.VISIBLE);
    linearLayout = this.deleteMenuLayout;
    linearLayout.setVisibility(View.GONE);
    TextView textView = this.titleText;
    textView.setText(getString(2131886130));
    EventBus.getDefault().post(new SelectAllEvent(false, false));
  }

  public final void enterSelectMode() {
    this.mode = 0;
    LinearLayout linearLayout = this.menuLayout;
    linearLayout.setVisibility(View.GONE);
    linearLayout = this.deleteMenuLayout;
    linearLayout.setVisibility(View.VISIBLE);
    TextView textView = this.titleText;
    textView.setText("");
    ImageView imageView1 = this.deleteIcon;
    imageView1.setVisibility(View.GONE);
  }

  @Override
  public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    if (paramInt1 == 0 && ActivityResultState.getInstance().state == 0) {
      ActivityResultState resultState = ActivityResultState.getInstance();
      resultState.state = 1;
      resultState.update();
    } 
  }

  // Short suffix appended to analytics values
  public final String getSortName() {
    int i = SortPreferences.getInstance().getMode();
    String str;
    if (i != 0) {
      str = (i != 1) ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
    } else {
      str = StringDecoder.decode("", "");
    } 
    return str;
  }

  @Override
  public final void onSortChanged(SortConfig paramSortType) {
    AppSettings.get(this).sortConfig = paramSortType;
    AppSettings.get(this).save(this);
    EventBus.getDefault().post(paramSortType);
  }

  @Override
  public final void onBackPressed() {
    if (this.mode == 0) {
      exitSelectMode();
    } else {
      super.onBackPressed();
    } 
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    this.handler.removeCallbacksAndMessages(null);
    if (EventBus.getDefault().isRegistered(this))
      EventBus.getDefault().unregister(this);
    PermissionChecker.clearCallback(TAG);
  }

  public AllPDFActivity() {
    Looper looper = Looper.getMainLooper();
    // Polls until storage access is granted, then reopens this screen
    this.handler = new Handler(looper) {
        @Override
        public final void handleMessage(Message param1Message) {
          if (param1Message.what == 17) {
            if (PermissionChecker.hasStoragePermission(AllPDFActivity.this)) {
              StringDecoder.decode("", "");
              StringDecoder.decode("", "");
              Tracker.onStorageGranted();
              removeCallbacksAndMessages(null);
              Intent intent = new Intent(AllPDFActivity.this, AllPDFActivity.class);
              intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
              AllPDFActivity.this.startActivity(intent);
            } else {
              sendEmptyMessageDelayed(17, 200L);
              StringDecoder.decode("", "");
              StringDecoder.decode("", "");
              synchronized (SyncLock.class) {}
            } 
          } 
        }
      };
  }
  
  public static final class Companion {}
}
