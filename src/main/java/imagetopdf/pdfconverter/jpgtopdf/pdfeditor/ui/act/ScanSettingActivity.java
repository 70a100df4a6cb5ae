package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adconfig.AdConfigHelper;
import app.analytics.AnalyticsEvents;
import app.background.ContextHolder;
import app.base.ThemedActivity;
import app.image.io.StringDecoder;

import app.prefs2.AppSettings;

import adapter.FilterAdapter;

import events.RootAppFinishEvent;

import com.zaldadex.pdfscanner.filterlib.group.enumerate.GroupAiFilterType;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog.ScanSettingPopup;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.helper.AiFilterUtils;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

public class ScanSettingActivity extends ThemedActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public TextView filterNameText;
    public ImageView backButton;
    public SwitchCompat autoSwitch;
    public LinearLayout filterLayout;
    public RelativeLayout toggleLayout;
    public ArrayList filterTypes = new ArrayList();
    public int initialFilterType;

    @Override
    public final void bindViews() {
        filterLayout = findViewById(2131363100);
        filterNameText = findViewById(2131363102);
        autoSwitch = findViewById(2131363104);
        AppSettings prefs = AppSettings.getInstance(this);
        boolean autoEnabled = prefs.autoEnabled;
        autoSwitch.setChecked(autoEnabled);
        backButton = findViewById(2131363106);
        toggleLayout = findViewById(2131363105);
    }

    @Override
    public final int getLayoutId() {
        return 2131558451;
    }

    @Override
    public final void initData() {
        EventBus.getDefault().register(this);
        filterLayout.setOnClickListener(this);
        autoSwitch.setOnCheckedChangeListener(this);
        backButton.setOnClickListener(this);
        toggleLayout.setOnClickListener(this);

        // Initialize filter types list
        if (filterTypes == null) {
            filterTypes = new ArrayList();
        }
        filterTypes.add(GroupAiFilterType.RAW);
        filterTypes.add(GroupAiFilterType.SUPER_DOCS);
        filterTypes.add(GroupAiFilterType.SUPER_IMAGE);
        filterTypes.add(GroupAiFilterType.CUSTOM2);
        filterTypes.add(GroupAiFilterType.CONTRAST);
        filterTypes.add(GroupAiFilterType.BLEND_ALPHA);
        filterTypes.add(GroupAiFilterType.CUSTOM_BW1);
        filterTypes.add(GroupAiFilterType.CUSTOM_BW2);
        filterTypes.add(GroupAiFilterType.GRAYSCALE);
        filterTypes.add(GroupAiFilterType.REVERSE_COLOR);

        initialFilterType = AppSettings.getInstance(this).filterType;
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        Objects.toString(filterLayout);

        GroupAiFilterType selectedType = AiFilterUtils.getFilterTypeByIndex(initialFilterType);
        String filterName = AiFilterUtils.getFilterName(this, selectedType);

        AnalyticsEvents.logScanSettingEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        filterNameText.setText(filterName);
    }

    public final void saveAndFinish() {
        int currentFilter = AppSettings.getInstance(this).filterType;
        if (currentFilter != initialFilterType) {
            GroupAiFilterType selectedType = AiFilterUtils.getFilterTypeByIndex(currentFilter);
            String eventName = AiFilterUtils.getFilterKey(selectedType);
            AnalyticsEvents.logScanSettingEvent(this, StringDecoder.decode("", ""), eventName);
        }
        finish();
    }

    @Override
    public final void onBackPressed() {
        saveAndFinish();
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            AnalyticsEvents.logScanSettingEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        } else {
            AnalyticsEvents.logScanSettingEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }
        AppSettings.getInstance(this).autoEnabled = isChecked;
        AppSettings.getInstance(this).save(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131363106:
                saveAndFinish();
                break;
            case 2131363100: {
                // Show the filter picker below the filter row
                Object scaSetPO = ScanSettingPopup.items;
                LinearLayout anchorView = filterLayout;
                ScanSettingAdapter adapter = new ScanSettingAdapter();
                ArrayList itemList = filterTypes;
                ScanSettingPopup scaSetPOcP = new ScanSettingPopup();
                scaSetPOcP.adapter = adapter;
                ScanSettingPopup.items = itemList;
                View menuView = LayoutInflater.from(this).inflate(2131558704, null, false);
                RecyclerView filterRv = menuView.findViewById(2131363143);
                filterRv.setLayoutManager(new LinearLayoutManager(this));
                ArrayList pItems = ScanSettingPopup.items;
                ContextHolder listener = new ContextHolder(scaSetPOcP, 14);
                FilterAdapter filterAdapter = new FilterAdapter();
                ArrayList emptyData = new ArrayList();
                filterAdapter.context = this;
                filterAdapter.items = pItems;
                filterAdapter.listener = listener;
                filterRv.setAdapter(filterAdapter);
                scaSetPOcP.popup = new PopupWindow(menuView, -2, -2, true);
                scaSetPOcP.popup.setOutsideTouchable(true);
                scaSetPOcP.popup.setBackgroundDrawable(new ColorDrawable(0));
                int xOff = 0;
                int pxSize = AdConfigHelper.dpToPxScaled(PdfApplication.getAppContext(), 16.0F);
                scaSetPOcP.popup.showAsDropDown(anchorView, xOff, -pxSize, GravityCompat.END);
            }
            break;
            case 2131363105:
                if (autoSwitch.isChecked()) {
                    autoSwitch.setChecked(false);
                    AppSettings.getInstance(this).autoEnabled = false;
                    AppSettings.getInstance(this).save(this);
                    AnalyticsEvents.logScanSettingEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                } else {
                    autoSwitch.setChecked(true);
                    AppSettings.getInstance(this).autoEnabled = true;
                    AppSettings.getInstance(this).save(this);
                    AnalyticsEvents.logScanSettingEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRootAppFinish(RootAppFinishEvent appFinishEvent) {
        finish();
    }

    /**
     * The screen's side of the filter popup: a filter chosen there is saved as
     * AppSettings.filterType and shown in the filter row.
     */
    public final class ScanSettingAdapter {
        public final void onFilterSelected(GroupAiFilterType type) {
            AppSettings prefs = AppSettings.getInstance(ScanSettingActivity.this);
            prefs.filterType = AiFilterUtils.getFilterIndex(type);
            prefs.save(ScanSettingActivity.this);
            filterNameText.setText(AiFilterUtils.getFilterName(ScanSettingActivity.this, type));
        }
    }
}
