package app.image.io;

import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.filemodule.Image;

import java.util.ArrayList;

public final class FolderItem {

  public String name;

  public ArrayList<Image> images;
}
