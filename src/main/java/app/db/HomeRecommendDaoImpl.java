/*
 * Builds, against the given RoomDatabase, an insert adapter that maps a HomeRecommendListEntity
 * onto the nine HomeRecommend columns, and a statement that deletes every HomeRecommend row.
 */
package app.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solroto.clean.ui.main.bean.HomeRecommendListEntity;

public final class HomeRecommendDaoImpl implements HomeRecommendDao {

  public HomeRecommendDaoImpl(RoomDatabase __db) {
    // Each of the nine fields is a string bound in column order, id first and linkUrl last, to
    // placeholders 1 through 9. Under INSERT OR ABORT a constraint conflict raises an error
    // instead of replacing the existing row.
    new EntityInsertionAdapter<HomeRecommendListEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `HomeRecommend` (`id`,`sort`,`positionCode`,`name`,`content`,`iconUrl`,`buttonName`,`linkType`,`linkUrl`) VALUES (?,?,?,?,?,?,?,?,?)";
      }
      @Override
      public void bind(SupportSQLiteStatement stmt, HomeRecommendListEntity value) {
        // Every field follows the same rule: a null getter result is bound as SQL NULL, otherwise
        // the string itself, so a partly filled entity is stored with NULLs rather than rejected.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getSort() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSort());
        }
        if (value.getPositionCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPositionCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIconUrl());
        }
        if (value.getButtonName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getButtonName());
        }
        if (value.getLinkType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLinkType());
        }
        if (value.getLinkUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLinkUrl());
        }
      }
    };
    // The DELETE has no WHERE clause, so running it clears the whole HomeRecommend table.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM HomeRecommend";
        return _query;
      }
    };
  }

}
