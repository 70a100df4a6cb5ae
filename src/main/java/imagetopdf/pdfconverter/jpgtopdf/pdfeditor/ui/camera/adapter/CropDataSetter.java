package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.adapter;

import androidx.appcompat.widget.a.CropImageView;


import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.camera.data.CaptureImageFile;
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock;



public final class CropDataSetter implements Runnable {

   public final CaptureImageFile imageFile;
   public final CropImageView cropImageView;
   public final CropPagerAdapter adapter;
   public final int position;
   public final boolean refresh;


   public CropDataSetter(CaptureImageFile captureImageFile, CropImageView cropImageView, CropPagerAdapter cropPagerAdapter, int i, boolean z) {
      this.imageFile = captureImageFile;
      this.cropImageView = cropImageView;
      this.adapter = cropPagerAdapter;
      this.position = i;
      this.refresh = z;

   }

   @Override
   public final void run() {
      CaptureImageFile captureImageFile = imageFile;
      CropImageView imageView = cropImageView;
      CropPagerAdapter cropPagerAdapter = adapter;
      int i = position;
      boolean z = refresh;
      String filePath = captureImageFile.getFilePath();
      if (filePath != null && filePath.length() != 0) {
         imageView.getWidth();
         synchronized (SyncLock.class) {}
         imageView.getHeight();
         SyncLock.await();
         kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new CropPagerAdapterSetDataToCropImageViewClosure1x1(captureImageFile, cropPagerAdapter, imageView, i, z));
      }

   }
}
