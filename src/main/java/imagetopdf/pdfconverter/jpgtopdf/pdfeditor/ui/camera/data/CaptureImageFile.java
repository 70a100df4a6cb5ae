package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.data;

import android.text.TextUtils;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.FilterData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

import storage.Constants;

public class CaptureImageFile implements Serializable {
   public static final int TYPE_IMAGE_JPG = 0;
   public static final int TYPE_IMAGE_PNG = 1;
   private long createTime;
   private List<Float> floatList;
   private int fileType;
   private String filePath;
   private String fileName;
   private String cropFilePath;
   private int rotateInt;
   private FilterData filterData;
   private long changeTime;
   private int id;
   private boolean mIsAutoCrop;
   private boolean mUserManual;

   public CaptureImageFile() {
   }

   public CaptureImageFile(int id, String fileName, String filePath, int fileType, List<Float> floatList, long createTime, long changeTime, String cropFilePath, boolean isAutoCrop, boolean isUserManual, int rotateInt) {
      this.id = id;
      this.fileName = fileName;
      this.filePath = filePath;
      this.fileType = fileType;
      this.floatList = floatList;
      this.createTime = createTime;
      this.changeTime = changeTime;
      this.cropFilePath = cropFilePath;
      this.mIsAutoCrop = isAutoCrop;
      this.mUserManual = isUserManual;
      this.rotateInt = rotateInt;
   }

   public static ArrayList<Float> getFloatListFromJson(String json) {
      ArrayList<Float> floatList = new ArrayList<>();

      try {
         JSONArray floatArray = new JSONArray(json);

         for(int i = 0; i < floatArray.length(); ++i) {
            floatList.add(Float.parseFloat(floatArray.getString(i)));
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return floatList;
   }

   public static String getJsonFromFloatList(List<Float> floatList) {
      JSONArray array = new JSONArray();

      try {
         Iterator iterator = floatList.iterator();

         while(iterator.hasNext()) {
            Float data = (Float)iterator.next();
            array.put(data);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return array.toString();
   }

   public static Constants toStorageClearEntity(List<CaptureImageFile> list) {
      ArrayList list2 = new ArrayList();
      Constants entity=new Constants();
      Iterator it2 = list.iterator();

      while (it2.hasNext()) {
         CaptureImageFile data = (CaptureImageFile) it2.next();
         if (data.getFilePath().contains(data.getFileName())) {

            if(TextUtils.isEmpty(entity.directory)){
               entity.directory= data.getFilePath().replace(data.getFileName(),"");
            }
            list2.add(data.getFileName());
         }
      }
      entity.fileNames = list2;
      return entity;
   }

   public long getChangeTime() {
      return this.changeTime;
   }

   public long getCreateTime() {
      return this.createTime;
   }

   public String getCropFilePath() {
      return this.cropFilePath;
   }

   public String getFileName() {
      return this.fileName;
   }

   public String getFilePath() {
      return this.filePath;
   }

   public int getFileType() {
      return this.fileType;
   }

   public FilterData getFilterData() {
      return this.filterData;
   }

   public List<Float> getFloatList() {
      return this.floatList;
   }

   public int getId() {
      return this.id;
   }

   public int getRotateInt() {
      return this.rotateInt;
   }

   public boolean ismIsAutoCrop() {
      return this.mIsAutoCrop;
   }

   public boolean ismUserManual() {
      return this.mUserManual;
   }

   public void setChangeTime(long changeTime) {
      this.changeTime = changeTime;
   }

   public void setCreateTime(long createTime) {
      this.createTime = createTime;
   }

   public void setCropFilePath(String cropFilePath) {
      this.cropFilePath = cropFilePath;
   }

   public void setFileName(String fileName) {
      this.fileName = fileName;
   }

   public void setFilePath(String filePath) {
      this.filePath = filePath;
   }

   public void setFileType(int fileType) {
      this.fileType = fileType;
   }

   public void setFilterData(FilterData filterData) {
      this.filterData = filterData;
   }

   public void setFloatList(List<Float> floatList) {
      this.floatList = floatList;
   }

   public void setId(int id) {
      this.id = id;
   }

   public void setRotateInt(int rotateInt) {
      this.rotateInt = rotateInt;
   }

   public void setmIsAutoCrop(boolean mIsAutoCrop) {
      this.mIsAutoCrop = mIsAutoCrop;
   }

   public void setmUserManual(boolean mUserManual) {
      this.mUserManual = mUserManual;
   }
}
