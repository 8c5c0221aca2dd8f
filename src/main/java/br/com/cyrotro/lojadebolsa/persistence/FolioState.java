package br.com.cyrotro.lojadebolsa.persistence;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The saved state of a folio, by its id. A focus index of -1 is the folio's beginning.
 */
@DatabaseTable(tableName = "folio_state")
public class FolioState {
    @DatabaseField(id = true)
    String id;
    @DatabaseField
    boolean installed;
    @DatabaseField
    boolean viewable;
    @DatabaseField
    String volumeId;
    @DatabaseField
    int focusIndex = -1;

    FolioState() {
    }
}
