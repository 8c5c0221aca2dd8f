/*
 * Opens the SQLite database and, on first creation, makes the folio_state table from FolioState's
 * ORMLite annotations; PersistenceManager gets its DAO from here.
 */
package br.com.cyrotro.lojadebolsa.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import br.com.cyrotro.lojadebolsa.debug.log.DpsLog;
import br.com.cyrotro.lojadebolsa.debug.log.DpsLogCategory;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The app's database; ORMLite's OpenHelperManager makes it.
 */
public class ApplicationOpenHelper extends OrmLiteSqliteOpenHelper {
    private static final String DATABASE_NAME = "lojadebolsa.db";
    /**
     * Raising this makes onUpgrade run with the old and new numbers, instead of onCreate, where
     * the database already exists.
     */
    private static final int DATABASE_VERSION = 1;

    public ApplicationOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, FolioState.class);
        } catch (SQLException e) {
            DpsLog.e(DpsLogCategory.DATABASE, e);
            // Rethrown unchecked because onCreate cannot throw SQLException, so opening the
            // database fails instead of going on without the table.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }
}
