package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import app.image.io.StringDecoder;
import app.prefs2.AppSettings;
import app.prefs2.AppSettings2;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.word.OfficeSearchTask;

import lib.pdfeditor.view.LimitConfig;

public class SettingsFragment3 extends Fragment implements CompoundButton.OnCheckedChangeListener  {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        StringDecoder.decode("", "");
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(2131558567, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        RadioGroup radioGroup = (RadioGroup) view.findViewById(2131363273);
        int layout = AppSettings2.getInstance(getActivity()).layout;
        if (layout == 1) {
            radioGroup.check(2131362496);
        } else if (layout == 2) {
            radioGroup.check(2131362497);
        } else if (layout == 3) {
            radioGroup.check(2131362495);
        } else if (layout == 4) {
            radioGroup.check(2131362498);
        } else if (layout == 5) {
            radioGroup.check(2131362499);
        }
        radioGroup.setOnCheckedChangeListener(new OptionRadioListener(this));
        SwitchCompat switchCompat = (SwitchCompat) view.findViewById(2131363394);
        switchCompat.setChecked(AppSettings2.getInstance(getActivity()).compact);
        switchCompat.setText(AppSettings2.getInstance(getActivity()).compact ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
        switchCompat.setOnCheckedChangeListener(this);
        SwitchCompat switchCompat2 = (SwitchCompat) view.findViewById(2131363393);
        switchCompat2.setChecked(AppSettings2.getInstance(getActivity()).notify);
        switchCompat2.setText(AppSettings2.getInstance(getActivity()).notify ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
        switchCompat2.setOnCheckedChangeListener(this);
        SwitchCompat switchCompat3 = (SwitchCompat) view.findViewById(2131363388);
        switchCompat3.setChecked(AppSettings2.getInstance(getActivity()).mode == 0);
        switchCompat3.setText(AppSettings2.getInstance(getActivity()).mode == 0 ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
        switchCompat3.setOnCheckedChangeListener(this);
        SwitchCompat switchCompat4 = (SwitchCompat) view.findViewById(2131363395);
        switchCompat4.setChecked(LimitConfig.delay == 0);
        switchCompat4.setOnCheckedChangeListener(this);
        SwitchCompat switchCompat5 = (SwitchCompat) view.findViewById(2131363378);
        switchCompat5.setChecked(AppSettings2.getInstance(getActivity()).reviewed);
        switchCompat5.setOnCheckedChangeListener(this);
        SwitchCompat switchCompat6 = (SwitchCompat) view.findViewById(2131363379);
        switchCompat6.setChecked(AppSettings2.getInstance(getActivity()).dismissed);
        switchCompat6.setOnCheckedChangeListener(this);
        SwitchCompat switchCompat7 = (SwitchCompat) view.findViewById(2131363380);
        switchCompat7.setChecked(AppSettings.getInstance().enabled);
        switchCompat7.setOnCheckedChangeListener(this);
        SwitchCompat switchCompat8 = (SwitchCompat) view.findViewById(2131363381);
        switchCompat8.setChecked(AppSettings2.getInstance(getActivity()).rated);
        switchCompat8.setOnCheckedChangeListener(this);
        EditText editText = (EditText) view.findViewById(2131362471);
        ((Button) view.findViewById(2131362107)).setOnClickListener(new FileSizeListener(this, editText));
        SwitchCompat switchCompat9 = (SwitchCompat) view.findViewById(2131363386);
        switchCompat9.setChecked(AppSettings2.getInstance(getActivity()).showHints);
        switchCompat9.setOnCheckedChangeListener(this);
        SwitchCompat switchCompat10 = (SwitchCompat) view.findViewById(2131363390);
        switchCompat10.setChecked(AppSettings2.getInstance(getActivity()).showBanner);
        switchCompat10.setOnCheckedChangeListener(this);
        SwitchCompat switchCompat11 = (SwitchCompat) view.findViewById(2131363396);
        switchCompat11.setChecked(AppSettings2.getInstance(getActivity()).remindLater);
        switchCompat11.setOnCheckedChangeListener(this);
        view.findViewById(2131363650).setOnClickListener(new NotificationPermissionListener(this));
        view.findViewById(2131363670).setOnClickListener(new ResetUpgradeListener(this));
        view.findViewById(2131363669).setOnClickListener(new UpgradeCheckListener(this));
        view.findViewById(2131363583).setOnClickListener(new ResetSettingsListener(this));
        EditText editText2 = (EditText) view.findViewById(2131362478);
        editText2.setText("" + AppSettings.getInstance(PdfApplication.getInstance()).maxDocuments);
        ((Button) view.findViewById(2131362116)).setOnClickListener(new PageRangeListener(this, editText2));
        EditText editText3 = (EditText) view.findViewById(2131362476);
        editText3.setText("" + AppSettings2.getInstance(getActivity()).page);
        ((Button) view.findViewById(2131362110)).setOnClickListener(new StartPageListener(this, editText3));
        view.findViewById(2131363545).setOnClickListener(new OpenCrashLogListener(this));
        view.findViewById(2131363546).setOnClickListener(new OpenNativeLogListener(this));
        EditText editText4 = (EditText) view.findViewById(2131362475);
        editText4.setText("" + AppSettings2.getInstance(getActivity()).intervalMillis);
        ((Button) view.findViewById(2131362109)).setOnClickListener(new ThresholdSaveListener(this, editText4));
        SwitchCompat switchCompat12 = (SwitchCompat) view.findViewById(2131363377);
        switchCompat12.setChecked(AppSettings2.getInstance(getActivity()).sound);
        switchCompat12.setText(AppSettings2.getInstance(getActivity()).sound ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
        switchCompat12.setOnCheckedChangeListener(this);
        SwitchCompat switchCompat13 = (SwitchCompat) view.findViewById(2131363384);
        switchCompat13.setChecked(AppSettings2.getInstance(getActivity()).debug);
        switchCompat13.setOnCheckedChangeListener(this);
        EditText editText5 = (EditText) view.findViewById(2131362474);
        ((Button) view.findViewById(2131362108)).setOnClickListener(new DelaySaveListener(this, editText5));
        EditText editText6 = (EditText) view.findViewById(2131362480);
        ((Button) view.findViewById(2131362118)).setOnClickListener(new CountSaveListener(this, editText6));
        EditText editText7 = (EditText) view.findViewById(2131362472);
        editText7.setText("" + AppSettings2.getInstance(getContext()).timeoutSeconds);
        view.findViewById(2131362105).setOnClickListener(new OffsetSaveListener(this, editText7));
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (compoundButton.getId()) {
            case 2131363377:
                compoundButton.setText(z ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
                AppSettings2 instance = AppSettings2.getInstance(getActivity());
                instance.sound = z;
                instance.save();
                return;
            case 2131363378:
                AppSettings2 instance2 = AppSettings2.getInstance(getActivity());
                instance2.reviewed = z;
                instance2.save();
                return;
            case 2131363379:
                AppSettings2 instance3 = AppSettings2.getInstance(getActivity());
                instance3.dismissed = z;
                instance3.save();
                return;
            case 2131363380:
                AppSettings instance4 = AppSettings.getInstance();
                instance4.enabled = z;
                instance4.save();
                return;
            case 2131363381:
                AppSettings2 instance5 = AppSettings2.getInstance(getActivity());
                instance5.rated = z;
                instance5.save();
                return;
            case 2131363382:
                compoundButton.setText(z ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
                AppSettings2 instance6 = AppSettings2.getInstance(getActivity());
                instance6.autoRun = z;
                instance6.save();
                return;
            default:
                switch (compoundButton.getId()) {
                    case 2131363384:
                        AppSettings2 instance7 = AppSettings2.getInstance(getActivity());
                        instance7.debug = z;
                        instance7.save();
                        return;
                    case 2131363385:
                        return;
                    case 2131363386:
                        AppSettings2 instance8 = AppSettings2.getInstance(getActivity());
                        instance8.showHints = z;
                        instance8.save();
                        return;
                    case 2131363387:
                        return;
                    case 2131363388:
                        int i = !z ? 1 : 0;
                        compoundButton.setText(z ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
                        AppSettings2 instance9 = AppSettings2.getInstance(getActivity());
                        instance9.mode = i;
                        instance9.save();
                        return;
                    default:
                        switch (compoundButton.getId()) {
                            case 2131363390:
                                AppSettings2 instance10 = AppSettings2.getInstance(getActivity());
                                instance10.showBanner = z;
                                instance10.save();
                                return;
                            case 2131363391:
                                return;
                            case 2131363392:
                                return;
                            case 2131363393:
                                compoundButton.setText(z ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
                                AppSettings2 instance11 = AppSettings2.getInstance(getActivity());
                                instance11.notify = z;
                                instance11.save();
                                return;
                            case 2131363394:
                                compoundButton.setText(z ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
                                AppSettings2 instance12 = AppSettings2.getInstance(getActivity());
                                instance12.compact = z;
                                instance12.save();
                                return;
                            case 2131363395:
                                LimitConfig.delay = z ? 0 : 200;
                                OfficeSearchTask.delay = z ? 0L : 200L;
                                return;
                            case 2131363396:
                                AppSettings2 instance13 = AppSettings2.getInstance(getActivity());
                                instance13.remindLater = z;
                                instance13.save();
                                return;
                            default:
                                return;
                        }
                }
        }
    }
}
