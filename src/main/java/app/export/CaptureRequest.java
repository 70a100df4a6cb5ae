package app.export;

import android.text.TextUtils;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.image.io.StringDecoder;
import app.json.JsonHelper;

public final class CaptureRequest {

    public ArrayList<Image> images = new ArrayList<>();

    public int pageCount = 0;

    public String subgroupsJson = "";

    public int id = -1;

    public long timestamp = -1;

    public static CaptureRequest fromJson(String textData) {
        CaptureRequest subgroupProgress = new CaptureRequest();
        try {
            JSONObject subgroupProgress1 = new JSONObject(textData);
            long timestamp = subgroupProgress1.optLong(StringDecoder.p("", ""));
            int id = subgroupProgress1.optInt(StringDecoder.p("", ""));
            ArrayList<Image> images = JsonHelper.jsonToImages(subgroupProgress1.optString(StringDecoder.p("", "")));
            String subgroups = subgroupProgress1.optString(StringDecoder.p("", ""));
            int pa = subgroupProgress1.optInt(StringDecoder.p("", ""));

            subgroupProgress.id = id;
            subgroupProgress.timestamp = timestamp;
            subgroupProgress.subgroupsJson = subgroups;
            subgroupProgress.images = images;
            subgroupProgress.pageCount = pa;


        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return subgroupProgress;
    }

    @Override
    public String toString() {
        return StringDecoder.p("", "") +
               id +
               StringDecoder.p("", "") +
               subgroupsJson +
               "'" +
               StringDecoder.p("", "") +
               images +
               StringDecoder.p("", "") +
               timestamp +
               '}';
    }

    public final String toJson() {
        JSONObject subgroupProgress = new JSONObject();
        try {
            subgroupProgress.put(StringDecoder.p("", ""), timestamp);


            subgroupProgress.put(StringDecoder.p("", ""), id);


            String imagesJson = JsonHelper.imagesToJson(images);
            subgroupProgress.put(StringDecoder.p("", ""), imagesJson);
            subgroupProgress.put(StringDecoder.p("", ""), subgroupsJson);
            subgroupProgress.put(StringDecoder.p("", ""), pageCount);

            return subgroupProgress.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    public final void upsert(CaptureRequest entry) {
        ArrayList<CaptureRequest> existing = new ArrayList<>();
        if (!TextUtils.isEmpty(subgroupsJson)) {
            try {
                JSONArray array = new JSONArray(subgroupsJson);
                for (int i = 0; i < array.length(); i++) {
                    existing.add(CaptureRequest.fromJson(array.getString(i)));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Iterator<CaptureRequest> iterator = existing.iterator();
            while (iterator.hasNext()) {
                CaptureRequest subgroupProgress = iterator.next();
                if (subgroupProgress.id == entry.id) {
                    iterator.remove();
                }
            }
        }
        existing.add(entry);
        JSONArray array = new JSONArray();
        for (CaptureRequest subgroupProgress : existing) {
            array.put(subgroupProgress.toJson());
        }
        subgroupsJson = array.toString();
    }
}
