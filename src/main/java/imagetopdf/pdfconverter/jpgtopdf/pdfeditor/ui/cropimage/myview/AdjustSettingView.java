package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.cropimage.myview;

import adjust.AdjustItem;
import app.base.ThemedActivity;
import app.image.io.StringDecoder;
import app.dispatch4.Dispatcher;
import app.editor.callbacks.ViewClickRouter;
import app.prefs2.AppSettings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

import com.zaldadex.pdfscanner.filterlib.group.BaseGroupAiFilter;
import com.zaldadex.pdfscanner.filterlib.group.enumerate.AdjustableType;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.R;

import java.util.ArrayList;

public class AdjustSettingView extends FrameLayout {
    public static final int DEFAULT_TAG = 0;
    public static int INIT_MARKER;
    public final ArrayList<AdjustItem> adjustItems;
    public boolean ready;
    public View cancelView;
    public View resetView;
    public SwitchCompat autoSwitch;
    public LinearLayout applyLayout;
    public LinearLayout contrastTab;
    public RelativeLayout contrastIndicator;
    public TextView contrastLabel;
    public LinearLayout brightnessTab;
    public RelativeLayout brightnessIndicator;
    public TextView brightnessLabel;
    public LinearLayout sharpenTab;
    public RelativeLayout sharpenIndicator;
    public TextView sharpenLabel;
    public int contrastValue;
    public int brightnessValue;
    public int sharpenValue;
    public AdjustListener callback;
    public SeekBar seekBar;
    public TextView valueText;
    public boolean autoEnabled;
    public boolean hideSwitchArea;
    public boolean hideBottom;
    public AdjustableType currentType;
    public ArrayList<BaseGroupAiFilter.AdjustableAiFilterModel> filterItems;
    public View hiddenDivider;
    public View bottomView;
    public RelativeLayout switchLayout;
    public AppCompatImageView cancelIcon;
    public AppCompatImageView confirmIcon;

    public AdjustSettingView(Context context) {
        this(context, null);
    }

    public AdjustSettingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdjustSettingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        currentType = AdjustableType.CONTRAST;
        adjustItems = new ArrayList();
        contrastValue = 0;
        brightnessValue = 0;
        sharpenValue = 0;
        autoEnabled = false;
        hideSwitchArea = false;
        hideBottom = false;
        try {
            initViews(context);
            ready = true;
        } catch (Exception e) {
            e.printStackTrace();
            ready = false;
        }
    }

    public final void selectType(int viewId) {
        try {
            if (!ready) {
                return;
            }
            switch (viewId) {
                case R.id.l_a_t_rhe_iwp:
                    currentType = AdjustableType.BRIGHTNESS;
                    contrastIndicator.setBackgroundResource(R.drawable.at_v_vg_gt);
                    brightnessIndicator.setBackgroundResource(R.drawable.at_v_vg_gu);
                    sharpenIndicator.setBackgroundResource(R.drawable.at_v_vg_gt);
                    seekBar.setProgress(brightnessValue);
                    valueText.setText("" + brightnessValue);
                    contrastLabel.setSelected(false);
                    brightnessLabel.setSelected(true);
                    sharpenLabel.setSelected(false);
                    break;
                case R.id.l_a_t_hui_l:
                    currentType = AdjustableType.SHARPEN;
                    contrastIndicator.setBackgroundResource(R.drawable.at_v_vg_gt);
                    brightnessIndicator.setBackgroundResource(R.drawable.at_v_vg_gt);
                    sharpenIndicator.setBackgroundResource(R.drawable.at_v_vg_gu);
                    seekBar.setProgress(sharpenValue);
                    valueText.setText("" + sharpenValue);
                    contrastLabel.setSelected(false);
                    brightnessLabel.setSelected(false);
                    sharpenLabel.setSelected(true);
                    break;
                case R.id.l_a_t_hui_i:
                    currentType = AdjustableType.CONTRAST;
                    contrastIndicator.setBackgroundResource(R.drawable.at_v_vg_gu);
                    brightnessIndicator.setBackgroundResource(R.drawable.at_v_vg_gt);
                    sharpenIndicator.setBackgroundResource(R.drawable.at_v_vg_gt);
                    seekBar.setProgress(contrastValue);
                    valueText.setText("" + contrastValue);
                    contrastLabel.setSelected(true);
                    brightnessLabel.setSelected(false);
                    sharpenLabel.setSelected(false);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initViews(Context context) {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        View rootView = LayoutInflater.from(context).inflate(R.layout.adjust_setting_view, this, true);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        cancelView = rootView.findViewById(R.id.btn_cancel);
        resetView = rootView.findViewById(R.id.btn_reset);
        switchLayout = rootView.findViewById(R.id.layout_switch);
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        if (this.hideSwitchArea) {
            switchLayout.setVisibility(View.VISIBLE);
        } else {
            switchLayout.setVisibility(View.GONE);
        }
        autoSwitch = rootView.findViewById(R.id.btn_switch);
        autoSwitch.setChecked(autoEnabled);
        applyLayout = rootView.findViewById(R.id.btn_apply);
        LinearLayout adModeLayout = rootView.findViewById(R.id.ad_mode_layout);
        hiddenDivider = rootView.findViewById(R.id.hidden_view);
        bottomView = rootView.findViewById(R.id.bottom_view);
        hiddenDivider.setVisibility(View.INVISIBLE);
        bottomView.setVisibility(View.VISIBLE);
        if (hideSwitchArea) {
            applyLayout.setVisibility(View.GONE);
            bottomView.setVisibility(View.GONE);
        }
        seekBar = rootView.findViewById(R.id.seekbar);
        valueText = rootView.findViewById(R.id.seekbar_text);
        cancelIcon = rootView.findViewById(R.id.btn_cancel2);
        confirmIcon = rootView.findViewById(R.id.btn_confirm);
        contrastTab = rootView.findViewById(R.id.l_a_t_hui_i);
        contrastIndicator = rootView.findViewById(R.id.l_a_t_hui_iline);
        contrastLabel = rootView.findViewById(R.id.l_a_t_hui_ti);
        brightnessTab = rootView.findViewById(R.id.l_a_t_rhe_iwp);
        brightnessIndicator = rootView.findViewById(R.id.l_a_t_rhe_iline);
        brightnessLabel = rootView.findViewById(R.id.l_a_t_rhe_ti);
        sharpenTab = rootView.findViewById(R.id.l_a_t_hui_l);
        sharpenIndicator = rootView.findViewById(R.id.l_a_t_hui_line);
        sharpenLabel = rootView.findViewById(R.id.l_a_t_hui_t);
        contrastTab.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                selectType(R.id.l_a_t_hui_i);
            }
        });
        brightnessTab.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                selectType(R.id.l_a_t_rhe_iwp);
            }
        });
        sharpenTab.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                selectType(R.id.l_a_t_hui_l);
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                if (!z) {
                    return;
                }
                if (AdjustSettingView.this.currentType == AdjustableType.CONTRAST) {
                    contrastValue = i;
                } else if (AdjustSettingView.this.currentType == AdjustableType.BRIGHTNESS) {
                    brightnessValue = i;
                } else if (AdjustSettingView.this.currentType == AdjustableType.SHARPEN) {
                    sharpenValue = i;
                }
                if (callback != null) {
                    callback.onValueChanged(currentType, i, false);
                }
                valueText.setText("" + i);
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
                if (callback != null) {
                    callback.onValueChanged(currentType, seekBar.getProgress(), true);
                }
            }
        });
        cancelView.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (callback != null) {
                    callback.onAction(0);
                }
            }
        });
        cancelIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onAction(0);
                }
            }
        });
        confirmIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AppSettings.getInstance(context).autoAdjust = AdjustSettingView.this.autoSwitch.isChecked();
                AppSettings.getInstance(context).save(context);
                if (callback != null) {
                    callback.onAction(1);
                }
            }
        });
        resetView.setOnClickListener(new ViewClickRouter(1));
        autoSwitch.setOnCheckedChangeListener(new ModeCheckedListener(context));
        applyLayout.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (callback != null) {
                    callback.onApply();
                }
            }
        });
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
    }

    public final void setData(ThemedActivity activity, boolean autoEnabled,
                        boolean hideSwitchArea, boolean hideBottom, ArrayList list, AdjustListener callback) {
        this.callback = callback;
        filterItems = list;
        this.autoEnabled = autoEnabled;
        this.hideSwitchArea = hideSwitchArea;
        this.hideBottom = hideBottom;
        adjustItems.clear();
        for (BaseGroupAiFilter.AdjustableAiFilterModel filterGroup : filterItems) {
            AdjustItem aItem = new AdjustItem();
            AdjustableType adjust = filterGroup.getType();
            aItem.value = filterGroup.getAdjustableAiFilter().getValue();
            adjustItems.add(aItem);
        }
        if (adjustItems.size() == 3) {
            AdjustItem item = adjustItems.get(0);
            contrastValue = Dispatcher.scaleRound(item.value, 100.0f);
            item = adjustItems.get(1);
            brightnessValue = Dispatcher.scaleRound(item.value, 100.0f);
            item = adjustItems.get(2);
            sharpenValue = Dispatcher.scaleRound(item.value, 100.0f);
        }
        selectType(R.id.l_a_t_hui_i);
        try {
            if (ready) {
                if (hideSwitchArea) {
                    switchLayout.setVisibility(View.VISIBLE);
                } else {
                    switchLayout.setVisibility(View.GONE);
                }
                autoSwitch.setChecked(autoEnabled);
                if (hideBottom) {
                    applyLayout.setVisibility(View.GONE);
                    bottomView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface AdjustListener {
        void onAction(int i);

        void onValueChanged(AdjustableType adjustType, int value, boolean isFinished);

        void onApply();
    }

}
