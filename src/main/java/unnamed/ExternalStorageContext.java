/*
 * Sends the SQLite files of helpers built on it to a databases folder under the external storage
 * directory, and creates that folder when it is missing.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;

class ExternalStorageContext extends ContextWrapper {
    ExternalStorageContext(Context base) {
        super(base);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name,
                                               int mode, SQLiteDatabase.CursorFactory factory) {
        // Opens with CREATE_IF_NECESSARY and no cursor factory, whatever mode and factory are
        // passed in.
        return SQLiteDatabase.openDatabase(getDatabasePath(name).getAbsolutePath(),
                null, SQLiteDatabase.CREATE_IF_NECESSARY);
    }

    @Override
    public File getDatabasePath(String name) {
        String baseFolder = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "databases";
        String databasePath = baseFolder + File.separator + name;
        // Example: the name downloads gives <external storage>/databases/downloads.db, while
        // downloads.db is used as it is.
        if(!databasePath.endsWith(".db")) {
            databasePath += ".db";
        }
        File databaseFile=new File(databasePath);
        // mkdirs creates every missing parent directory.
        if(!databaseFile.getParentFile().exists()){
            databaseFile.getParentFile().mkdirs();
        }
        AppLogger.logDebug("SilverstreakMetaDataSQLiteManager", "getDatabasePath(" + name + ") = " + databaseFile.getAbsolutePath());
        return databaseFile;
    }
}
