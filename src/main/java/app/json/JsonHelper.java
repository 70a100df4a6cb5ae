/*
 * Converts the app's stored text records to and from JSON: capture-file lists, image lists, PDF
 * settings, sort settings, and a per-document metadata object with short keys such as "p_c", "fav"
 * and "recent". Readers never throw. On missing, empty or malformed input they print the stack
 * trace and return a default such as 0, false, 1, "", null or an empty list. Writers of the
 * metadata object take the current string, merge one or two keys into it through toJsonObject, and
 * return a new string, so callers must keep the returned value and pass it to the next setter.
 * Each writer's key names must match its reader's: imagesToJson with jsonToImages,
 * captureFilesToJson with jsonToCaptureFiles, and sortConfigToJson with parseSortConfig.
 */
package app.json;

import app.adconfig.AdConfigHelper;
import app.analytics.AnalyticsEvents;
import app.export.DebugLog;
import app.util.SortConfig;
import model.FileItem;

import android.text.TextUtils;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.PdfApplication;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.CropData;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.FilterData;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.data.CaptureImageFile;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static and the class keeps no state between calls.
 */
public final class JsonHelper {

    /**
     * Because org.json's put with a null value removes the key, the output never contains
     * "pickData". A JSONException or OutOfMemoryError is printed, and the keys put before it are
     * still returned.
     */
    public static String toLocationJson(int where, long id, int pageType, String data) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("locationWhere", where);
            jsonObject.put("data", data);
            jsonObject.put("id", id);
            jsonObject.put("pickData", null);
            jsonObject.put("pageType", pageType);
        } catch (JSONException | OutOfMemoryError e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Writes one object per capture file, in list order. Each object is built in its own try, so a
     * file whose getters or float-list conversion throw is left out while the others are written.
     * The float list is stored as a nested string from getJsonFromFloatList, which
     * jsonToCaptureFiles reads back with optString.
     */
    public static String captureFilesToJson(ArrayList<CaptureImageFile> images) {
        JSONArray arr = new JSONArray();
        Iterator<CaptureImageFile> it = images.iterator();
        while (it.hasNext()) {
            CaptureImageFile file = it.next();
            JSONObject object = new JSONObject();
            try {
                object.put("id", file.getId());
                object.put("fileName", file.getFileName());
                object.put("filePath", file.getFilePath());
                object.put("fileType", file.getFileType());
                object.put("createTime", file.getCreateTime());
                object.put("changeTime", file.getChangeTime());
                object.put("cropFilePath", file.getCropFilePath());
                object.put("mIsAutoCrop", file.ismIsAutoCrop());
                object.put("mUserManual", file.ismUserManual());
                object.put("rotateInt", file.getRotateInt());
                object.put("floatList", CaptureImageFile.getJsonFromFloatList(file.getFloatList()));
                arr.put(object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return arr.toString();
    }

    /**
     * Holds the defaults: no password, no margin, pageSize 1, orientation 0, quality 100 and
     * newCompress false. These are the same six keys that updateSettingsJson writes and that
     * getPageSize, getOrientation and getPassword read. Returns "" if building fails.
     */
    public static String defaultSettingsJson() {
        try {
            JSONObject obj = new JSONObject();
            obj.put("pwd", "");
            obj.put("isHaveMargin", false);
            obj.put("pageSize", 1);
            obj.put("orientation", 0);
            obj.put("quality", 100);
            obj.put("newCompress", false);
            return obj.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String updateSettingsJson(String currentObj, String password, boolean isHaveMargin, int pageSize, int pageRotation, int imageQuality, boolean isNewCompress) {
        try {
            JSONObject obj;
            // Null or empty text becomes an empty object through toJsonObject, and malformed text
            // is dropped for a fresh object, so the six settings are always written. Any other
            // keys in valid input are kept.
            try {
                obj = toJsonObject(currentObj);
            } catch (JSONException e) {
                obj = new JSONObject();
            }
            obj.put("pwd", password);
            obj.put("isHaveMargin", isHaveMargin);
            obj.put("pageSize", pageSize);
            obj.put("orientation", pageRotation);
            obj.put("quality", imageQuality);
            obj.put("newCompress", isNewCompress);
            return obj.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Serializes images in list order, and a null list gives "[]". putOpt skips null values, so a
     * null path or name leaves that key out, and jsonToImages then reads it back as "". The
     * rotation key is spelled "roteInt" here and must stay identical in jsonToImages.
     */
    public static String imagesToJson(List<Image> list) {
        JSONArray array = new JSONArray();
        String json = "[]";
        try {
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    Image img = list.get(i);
                    JSONObject object = new JSONObject();
                    object.putOpt("id", img.getId());
                    object.putOpt("path", img.getPath());
                    object.putOpt("endPath", img.getEndPath());
                    object.putOpt("name", img.getName());
                    object.putOpt("createTime", img.getCreateTime());
                    object.putOpt("changeTime", img.getChangeTime());
                    object.putOpt("oldUri", img.getOldUri());
                    object.putOpt("isEdgeCrop", img.isEdgeCrop());
                    object.putOpt("isFilter", img.isFilter());
                    object.putOpt("fromWhere", img.getFromWhere());
                    object.putOpt("size", img.getSize());
                    object.putOpt("edgeData", CropData.toJson(img.getCropData()));
                    object.putOpt("filterData", FilterData.Companion.toJson(img.getFilterData()));
                    object.putOpt("roteInt", img.getRoteInt());
                    object.putOpt("width", img.getImgWidth());
                    object.putOpt("height", img.getImgHeight());
                    array.put(object);
                }
            }
            // If an exception is thrown before this assignment the method returns "[]". If one is
            // thrown after it, the uncompressed text is returned.
            json = array.toString();
            // large payloads are stored compressed behind a "ZIP_TAG" prefix
            if (json.getBytes().length > AdConfigHelper.getJsonZipLimit(PdfApplication.getInstance())) {
                json = "ZIP_TAG" + AdConfigHelper.deflateToBase64(json);
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
            DebugLog.logError();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            AnalyticsEvents.logEvent(PdfApplication.getInstance(), "buildImageJson_oom", "buildImageJson_oom");
            e.getMessage();
            synchronized (SyncLock.class) {
            }
        }
        return json;
    }

    /**
     * Input that is not JSON-like, including null and "", is returned unchanged. Otherwise "pwd"
     * is replaced, and since putOpt skips a null value, passing a null password removes the key. A
     * parse failure returns "".
     */
    public static String setPassword(String currentObj, String password) {
        if (!isJsonLike(currentObj)) {
            return currentObj;
        }
        try {
            JSONObject obj = toJsonObject(currentObj);
            if (obj.has("pwd")) {
                obj.remove("pwd");
            }
            obj.putOpt("pwd", password);
            return obj.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Null or empty text is treated as "{}", so merging setters start from an empty object.
     * Malformed text, or a JSON array, throws JSONException, which each caller handles itself.
     */
    public static JSONObject toJsonObject(String jsonStr) throws JSONException {
        if (TextUtils.isEmpty(jsonStr)) {
            jsonStr = "{}";
        }
        return new JSONObject(jsonStr);
    }

    /**
     * The record that the save dialog hands to the preview screen (ImageSelection.lastPath): id,
     * importImages, pdfName, status, path, catchPath, isHavePwd and pwd. Null for empty or invalid
     * text.
     */
    public static FileItem parseRecord(String json) {
        if (!isJsonLike(json)) {
            return null;
        }
        try {
            // Missing numbers become 0 and a missing isHavePwd becomes false, while the string
            // fields use a null fallback, so an absent key stays null rather than "".
            JSONObject object = new JSONObject(json);
            FileItem item = new FileItem();
            item.id = object.optLong("id");
            item.importImages = object.optString("importImages", null);
            item.pdfName = object.optString("pdfName", null);
            item.status = object.optInt("status");
            item.path = object.optString("path", null);
            item.catchPath = object.optString("catchPath", null);
            item.isHavePwd = object.optBoolean("isHavePwd");
            item.pwd = object.optString("pwd", null);
            return item;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decodes the text written by captureFilesToJson. One try covers the whole array, so if an
     * element is not an object the files read before it are returned and the rest are dropped.
     * Unparseable text gives an empty list, missing string keys become "", and missing numbers
     * become 0.
     */
    public static ArrayList<CaptureImageFile> jsonToCaptureFiles(String json) {
        ArrayList<CaptureImageFile> files = new ArrayList<CaptureImageFile>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                CaptureImageFile file = new CaptureImageFile();
                file.setId(object.optInt("id"));
                file.setFileName(object.optString("fileName"));
                file.setFilePath(object.optString("filePath"));
                file.setFileType(object.optInt("fileType"));
                file.setFloatList(CaptureImageFile.getFloatListFromJson(object.optString("floatList")));
                file.setCreateTime(object.optLong("createTime"));
                file.setChangeTime(object.optLong("changeTime"));
                file.setCropFilePath(object.optString("cropFilePath"));
                file.setmIsAutoCrop(object.optBoolean("mIsAutoCrop"));
                file.setmUserManual(object.optBoolean("mUserManual"));
                file.setRotateInt(object.optInt("rotateInt"));
                files.add(file);
            }
        } catch (Exception e) {
            e.getMessage();
            synchronized (SyncLock.class) {
            }
            e.printStackTrace();
        }
        return files;
    }

    public static ArrayList<Image> jsonToImages(String json) {
        ArrayList<Image> list = new ArrayList<Image>();
        long start = System.currentTimeMillis();
        try {
            // Only text starting with "ZIP_TAG" is inflated, after removing those seven
            // characters. If inflating throws anything, including OutOfMemoryError, json keeps its
            // prefix, the array parse below fails, and an empty list is returned.
            if (!TextUtils.isEmpty(json) && json.startsWith("ZIP_TAG")) {
                json = AdConfigHelper.inflateBase64(json.substring(7));
                long end = System.currentTimeMillis();
                synchronized (SyncLock.class) {
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            e.getMessage();
            DebugLog.logError();
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                long id = object.optLong("id");
                String name = object.optString("name");
                String path = object.optString("path");
                String endPath = object.optString("endPath");
                long time = object.optLong("createTime");
                long changeTime = object.optLong("changeTime");
                long size = object.optLong("size");
                // Missing keys fall back to these defaults. fromWhere becomes -1 when absent,
                // unlike the other numbers, which default to 0.
                String oldUri = object.optString("oldUri", "");
                boolean isEdgeCrop = object.optBoolean("isEdgeCrop", false);
                boolean isFilter = object.optBoolean("isFilter", false);
                int fromWhere = object.optInt("fromWhere", -1);
                String edgeJson = object.optString("edgeData", "");
                // Crop and filter data are rebuilt from the nested strings that imagesToJson wrote
                // through CropData.toJson and FilterData.toJson.
                CropData cropData = CropData.getCropDataFromJson(edgeJson);
                String filterJson = object.optString("filterData", "");
                FilterData filterData = FilterData.Companion.fromJson(filterJson);
                int rotate = object.optInt("roteInt", 0);
                int width = object.optInt("width", 0);
                int height = object.optInt("height", 0);
                Image image = new Image();
                image.setId(id);
                image.setName(name);
                image.setPath(path);
                image.setEndPath(endPath);
                image.setCreateTime(time);
                image.setChangeTime(changeTime);
                image.setOldUri(oldUri);
                image.setEdgeCrop(isEdgeCrop);
                image.setFilter(isFilter);
                image.setFromWhere(fromWhere);
                image.setCropData(cropData);
                image.setFilterData(filterData);
                image.setSize(size);
                image.setRoteInt(rotate);
                image.setImgWidth(width);
                image.setImgHeight(height);
                list.add(image);
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
            DebugLog.logError();
        }
        return list;
    }

    /**
     * Only checks the shape after trimming: the text must start and end with matching braces or
     * brackets. "  [1] " passes and so does "{x}", so callers still parse inside a try.
     */
    public static boolean isJsonLike(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return false;
        }
        String str = jsonStr.trim();
        return (str.startsWith("{") && str.endsWith("}")) || (str.startsWith("[") && str.endsWith("]"));
    }

    /** Whether the string parses as a JSON object. */
    public static boolean isValid(String json) {
        // Arrays pass this shape check but fail the object parse below, so "[1]" gives false.
        if (!isJsonLike(json)) {
            return false;
        }
        try {
            new JSONObject(json);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Null or empty text returns a fresh SortConfig. For valid text both fields are overwritten,
     * and a missing key sets its field to 0 instead of keeping the constructor's value. Malformed
     * text leaves the fresh config as built. sortOrder is read from "type_A_D", the key
     * sortConfigToJson writes.
     */
    public static SortConfig parseSortConfig(String json) {
        SortConfig cfg = new SortConfig();
        try {
            if (TextUtils.isEmpty(json)) {
                return cfg;
            }
            JSONObject object = new JSONObject(json);
            cfg.sortType = object.optInt("sortType");
            cfg.sortOrder = object.optInt("type_A_D");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cfg;
    }

    /**
     * Reads the orientation written by the settings methods, giving 0 when the text is not
     * JSON-like, is malformed or lacks the key.
     */
    public static int getOrientation(String json) {
        if (!isJsonLike(json)) {
            return 0;
        }
        try {
            return new JSONObject(json).optInt("orientation", 0);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Text that is not JSON-like is returned as is, so null stays null and plain text counts as
     * the password itself. Valid JSON without "pwd" gives "".
     */
    public static String getPassword(String json) {
        if (!isJsonLike(json)) {
            return json;
        }
        try {
            return new JSONObject(json).optString("pwd", "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 0 when the settings hold no password ("pwd" empty or missing), 1 when the PDF is saved with
     * one; the preview screen keeps one path from holding both kinds of record.
     */
    public static int getPasswordType(String json) {
        // For example, "abc" comes back from getPassword as "abc", so the type is 1, while "{}"
        // and null give 0.
        return TextUtils.isEmpty(getPassword(json)) ? 0 : 1;
    }

    /**
     * Reads the count that setPageCount stores under "p_c". A missing key, a non-numeric value or
     * bad text gives 0.
     */
    public static int getPageCount(String json) {
        if (!isJsonLike(json)) {
            return 0;
        }
        try {
            JSONObject object = new JSONObject(json);
            if (object.has("p_c")) {
                return object.optInt("p_c", 0);
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Defaults to 1, matching pageSize in defaultSettingsJson, when the key is missing or the text
     * is bad.
     */
    public static int getPageSize(String json) {
        if (!isJsonLike(json)) {
            return 1;
        }
        try {
            return new JSONObject(json).optInt("pageSize", 1);
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
    }

    /**
     * Reads "p_t", giving 0 when it is absent or the text is bad.
     */
    public static int getPageType(String json) {
        if (!isJsonLike(json)) {
            return 0;
        }
        try {
            JSONObject object = new JSONObject(json);
            if (object.has("p_t")) {
                return object.optInt("p_t", 0);
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns the epoch milliseconds that setRecentTime stores under "recent", or 0.
     */
    public static long getRecentTime(String json) {
        if (!isJsonLike(json)) {
            return 0;
        }
        try {
            JSONObject object = new JSONObject(json);
            if (object.has("recent")) {
                return object.optLong("recent", 0);
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Writes the two keys parseSortConfig reads. A null cfg throws NullPointerException inside the
     * try, which is caught, so "{}" is returned.
     */
    public static String sortConfigToJson(SortConfig cfg) {
        JSONObject json = new JSONObject();
        try {
            json.put("sortType", cfg.sortType);
            json.put("type_A_D", cfg.sortOrder);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Reads the value that setSelectType stores under "s_type", defaulting to 0.
     */
    public static int getSelectType(String json) {
        if (!isJsonLike(json)) {
            return 0;
        }
        try {
            JSONObject object = new JSONObject(json);
            if (object.has("s_type")) {
                return object.optInt("s_type", 0);
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Only a value of 1 counts as a favorite. A value of 0 or 2, or a missing "fav", gives false.
     */
    public static boolean isFavorite(String json) {
        if (!isJsonLike(json)) {
            return false;
        }
        try {
            JSONObject object = new JSONObject(json);
            if (!object.has("fav")) {
                return false;
            }
            return object.optInt("fav", 0) == 1;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * True only when "isParsed" holds true, as written by setPageCount or markParsed.
     */
    public static boolean isParsed(String json) {
        if (!isJsonLike(json)) {
            return false;
        }
        try {
            JSONObject object = new JSONObject(json);
            if (object.has("isParsed")) {
                return object.optBoolean("isParsed", false);
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Merges "fav" and the current time as "fav_t" into the existing object, and null or empty
     * text starts from "{}". If the current text is malformed its content is discarded, and the
     * result holds only these two keys.
     */
    public static String setFavorite(int favorite, String currentObj) {
        JSONObject object;
        try {
            object = toJsonObject(currentObj);
            object.putOpt("fav", favorite);
            object.putOpt("fav_t", System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
            object = new JSONObject();
            try {
                object.putOpt("fav", favorite);
                object.putOpt("fav_t", System.currentTimeMillis());
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        return object.toString();
    }

    /**
     * Stores the count and marks the record parsed, so isParsed later returns true. For malformed
     * current text, the fallback object holds only "p_c".
     */
    public static String setPageCount(int count, String currentObj) {
        JSONObject object;
        try {
            object = toJsonObject(currentObj);
            object.put("p_c", count);
            object.put("isParsed", true);
        } catch (Exception e) {
            e.printStackTrace();
            object = new JSONObject();
            try {
                object.put("p_c", count);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        return object.toString();
    }

    /**
     * Sets "isParsed" without touching the page count. Malformed text is replaced by an object
     * holding only that key.
     */
    public static String markParsed(String currentObj) {
        JSONObject object;
        try {
            object = toJsonObject(currentObj);
            object.put("isParsed", true);
        } catch (Exception e) {
            e.printStackTrace();
            object = new JSONObject();
            try {
                object.put("isParsed", true);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        return object.toString();
    }

    public static String setRecentTime(String currentObj) {
        // The time is read once before the try, so the normal path and the fallback path store the
        // same value.
        long now = System.currentTimeMillis();
        JSONObject object;
        try {
            object = toJsonObject(currentObj);
            object.put("recent", now);
        } catch (Exception e) {
            e.printStackTrace();
            object = new JSONObject();
            try {
                object.put("recent", now);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        return object.toString();
    }

    /**
     * Merges "s_type" into the existing object. Malformed current text is replaced by an object
     * holding only that key.
     */
    public static String setSelectType(int selectType, String currentObj) {
        JSONObject object;
        try {
            object = toJsonObject(currentObj);
            object.putOpt("s_type", selectType);
        } catch (Exception e) {
            e.printStackTrace();
            object = new JSONObject();
            try {
                object.putOpt("s_type", selectType);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        return object.toString();
    }
}
