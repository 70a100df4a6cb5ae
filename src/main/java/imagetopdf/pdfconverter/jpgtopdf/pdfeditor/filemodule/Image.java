package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule;

import app.dispatch.ListUtils;

import app.image.io.StringDecoder;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.Serializable;
import java.net.URLConnection;
import java.util.Objects;

import kotlinx.coroutines.B_2;

import app.dispatch4.Dispatcher;

/**
 * @Description 图片实体类
 */

public class Image implements Serializable {
    private long id;
    private String name;
    private String path;
    private String endPath;
    private String oldUri;
    private String mimeType;
    private boolean isLoadFailed = false;
    public boolean isSelected = false;
    private int imgWidth;
    private int imgHeight;
    private int pageNumber;
    private long size;
    private boolean isFromFileManager = false;
    private CropData cropData;
    private FilterData filterData;
    private boolean isEdgeCrop;
    private boolean isFilter;
    private int roteInt;
    private int fromWhere;
    private long createTime;
    private long changeTime;
    private boolean isAutoCrop = false;

    public Image() {
    }

    public Image(long id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }

    public Image(long id, String name, String path, Uri mediaUri, long createTime, long chnageTime) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.createTime = createTime;
        this.changeTime = chnageTime;
    }

    public Image(long id, String name, String path, Uri mediaUri, long createTime, long chnageTime, int roteInt) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.createTime = createTime;
        this.changeTime = chnageTime;
        this.roteInt = roteInt;
    }

    public Image(long id, String name, String path, int fromWhere, long createTime, long changeTime) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.fromWhere = fromWhere;
        this.createTime = createTime;
        this.changeTime = changeTime;
    }

    public Image(long id, String name, String path, long createTime, long changeTime) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.createTime = createTime;
        this.changeTime = changeTime;
    }

    public int getFromWhere() {
        return this.fromWhere;
    }

    public void setFromWhere(int fromWhere) {
        this.fromWhere = fromWhere;
    }

    public long getSize() {
        return this.size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getMimeType() {
        return this.mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public int getImgWidth() {
        return this.imgWidth;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public int getImgHeight() {
        return this.imgHeight;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public boolean isLoadFailed() {
        return this.isLoadFailed;
    }

    public void setLoadFailed(boolean loadFailed) {
        this.isLoadFailed = loadFailed;
    }

    public String getUriStr() {
        if (TextUtils.isEmpty(oldUri)) {
            String suffix = B_2.k(getPath());
            String mime = TextUtils.isEmpty(suffix) ? URLConnection.guessContentTypeFromName(getPath()) : MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
            oldUri = ContentUris.withAppendedId(mime != null && mime.startsWith(StringDecoder.decode("", "")) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id).toString();
        }

        return oldUri;
    }

    public void setOldUri(String oldUri) {
        this.oldUri = oldUri;
    }

    public String getOldUri() {
        return getUriStr();
    }

    public String getEndPath() {
        return endPath;
    }

    public void setEndPath(String endPath) {
        this.endPath = endPath;
    }

    public boolean isEdgeCrop() {
        return isEdgeCrop;
    }

    public void setEdgeCrop(boolean edgeCrop) {
        isEdgeCrop = edgeCrop;
    }

    public boolean isFilter() {
        return isFilter;
    }

    public void setFilter(boolean filter) {
        isFilter = filter;
    }

    public CropData getCropData() {
        return cropData;
    }

    public void setCropData(CropData cropData) {
        this.cropData = cropData;
    }

    public FilterData getFilterData() {
        return filterData;
    }

    public void setFilterData(FilterData filterData) {
        this.filterData = filterData;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(long changeTime) {
        this.changeTime = changeTime;
    }

    public int getRoteInt() {
        return roteInt;
    }

    public void setRoteInt(int roteInt) {
        this.roteInt = roteInt;
    }

    public boolean isFromFileManager() {
        return isFromFileManager;
    }

    public void setFromFileManager(boolean fromFileManager) {
        isFromFileManager = fromFileManager;
    }

    // 图片不可用判断: 宽度小于等于0,高度小于等于0,大小小于等于0,读取失败,都是不可用图片
    public boolean isUnavailable() {
        return getImgWidth() <= 0 || getImgHeight() <= 0 || getSize() <= 0 || isLoadFailed();
    }


    public boolean isAutoCrop() {
        return this.isAutoCrop;
    }


    public void setAutoCrop(final boolean autoCrop) {
        this.isAutoCrop = autoCrop;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Image image = (Image) o;
        return id == image.id &&
                Objects.equals(name, image.name) &&
                Objects.equals(path, image.path) &&
                Objects.equals(endPath, image.endPath);
    }


    @Override
    public int hashCode() {
        return Objects.hash(id, name, path, endPath);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("", ""));
        Dispatcher.appendWithLabel(sb, id, "GyAvYSNlfCc=", "Jj7ANAMC");
        sb.append(name);
        sb.append('\'');
        sb.append(StringDecoder.decode("", ""));
        sb.append(path);
        sb.append('\'');
        sb.append(StringDecoder.decode("", ""));
        sb.append(endPath);
        sb.append('\'');
        sb.append(StringDecoder.decode("", ""));
        sb.append(oldUri);
        sb.append('\'');
        sb.append(StringDecoder.decode("", ""));
        sb.append(mimeType);
        sb.append('\'');
        sb.append(StringDecoder.decode("", ""));
        sb.append(isLoadFailed);
        sb.append(StringDecoder.decode("", ""));
        sb.append(isSelected);
        sb.append(StringDecoder.decode("", ""));
        sb.append(isEdgeCrop);
        sb.append(StringDecoder.decode("", ""));
        sb.append(isFilter);
        sb.append(StringDecoder.decode("", ""));
        sb.append(fromWhere);
        sb.append(StringDecoder.decode("", ""));
        sb.append(cropData);
        sb.append(StringDecoder.decode("", ""));
        sb.append(filterData);
        sb.append(StringDecoder.decode("", ""));
        Dispatcher.appendWithLabel(sb, createTime, "fiANaBluKGUHaTVlPQ==", "9oxOiTA5");
        Dispatcher.appendWithLabel(sb, changeTime, "fiAdaQJlPQ==", "SdriMbTF");
        Dispatcher.appendWithLabel(sb, size, "fiAcbwxlBm4nPQ==", "w9NCrfSo");
        sb.append(roteInt);
        sb.append(StringDecoder.decode("", ""));
        sb.append(isFromFileManager);
        sb.append(StringDecoder.decode("", ""));
        sb.append(imgWidth);
        sb.append(StringDecoder.decode("", ""));
        return ListUtils.appendAndBuild(sb, imgHeight, '}');
    }
}
