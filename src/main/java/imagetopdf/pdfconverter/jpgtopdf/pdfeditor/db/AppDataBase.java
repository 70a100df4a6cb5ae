package imagetopdf.pdfconverter.jpgtopdf.pdfeditor.db;

import app.data.dao.PageDao;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.image.io.StringDecoder;

public abstract class AppDataBase extends RoomDatabase {


    public static final String databaseName = StringDecoder.decode("", "");
    public static AppDataBase instance;

    public static AppDataBase getInstance(Context context) {
        if (instance == null) {

            instance = Room.databaseBuilder(context.getApplicationContext(), AppDataBase.class,
                    databaseName)
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public abstract PageDao getDao();

}
