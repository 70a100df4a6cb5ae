package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.dialog;

import android.view.View;
import android.widget.PopupWindow;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.act.ScanSettingActivity.ScanSettingAdapter;

import java.util.ArrayList;

public final class ScanSettingPopup {
    
    public static ArrayList items = new ArrayList<>();
    
    public View anchorView;
    public PopupWindow popup;
    public ScanSettingAdapter adapter;
}
