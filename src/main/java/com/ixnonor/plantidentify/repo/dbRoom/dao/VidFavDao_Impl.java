/*
 * Stores video entries in the tb_vid_favs table and reads them back as VideoItem objects, using
 * the string id as the row's identity. The constructor builds insert-or-replace, delete and update
 * adapters once. Each write method runs one of them in its own transaction, which commits only if
 * the adapter returns without throwing. The two reads share one cursor-to-object mapping over
 * eight text columns: one lists only rows whose favStat is the text '1', and the other looks a row
 * up by id. toggleFav holds no logic here and hands off to the interface's DefaultImpls, passing
 * this DAO.
 */
package com.ixnonor.plantidentify.repo.dbRoom.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixnonor.plantidentify.models.VideoItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VidFavDao_Impl implements VidFavDao {
  // Shared database; each method opens its own transaction or query on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VideoItem> __insertionAdapterOfVideoItem;

  private final EntityDeletionOrUpdateAdapter<VideoItem> __deletionAdapterOfVideoItem;

  private final EntityDeletionOrUpdateAdapter<VideoItem> __updateAdapterOfVideoItem;

  public VidFavDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Eight placeholders are bound in the order of the column list in the INSERT text. A row that
    // clashes on a unique constraint is replaced, so inserting an item again overwrites its stored
    // fields.
    this.__insertionAdapterOfVideoItem = new EntityInsertionAdapter<VideoItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tb_vid_favs` (`id`,`channelname`,`low_thumbnail`,`medium_thumbnail`,`high_thumbnail`,`publisher`,`title`,`favStat`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoItem value) {
        // Every column, including the id, is a String that binds SQL NULL when its getter returns
        // null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getChannelname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChannelname());
        }
        if (value.getLow_thumbnail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLow_thumbnail());
        }
        if (value.getMedium_thumbnail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMedium_thumbnail());
        }
        if (value.getHigh_thumbnail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHigh_thumbnail());
        }
        if (value.getPublisher() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPublisher());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        // favStat is bound as text, which matches the favStat='1' filter in getVideoItemAll. A
        // value stored as anything other than the string '1' keeps the row out of that list.
        if (value.getFavStat() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFavStat());
        }
      }
    };
    // Matches on id only. A null id binds NULL, and id = NULL is never true in SQL, so such an
    // item deletes nothing.
    this.__deletionAdapterOfVideoItem = new EntityDeletionOrUpdateAdapter<VideoItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tb_vid_favs` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoItem value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // OR ABORT raises an error and undoes this statement on a constraint clash, and the enclosing
    // transaction then rolls back because the error propagates.
    this.__updateAdapterOfVideoItem = new EntityDeletionOrUpdateAdapter<VideoItem>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `tb_vid_favs` SET `id` = ?,`channelname` = ?,`low_thumbnail` = ?,`medium_thumbnail` = ?,`high_thumbnail` = ?,`publisher` = ?,`title` = ?,`favStat` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoItem value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getChannelname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChannelname());
        }
        if (value.getLow_thumbnail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLow_thumbnail());
        }
        if (value.getMedium_thumbnail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMedium_thumbnail());
        }
        if (value.getHigh_thumbnail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHigh_thumbnail());
        }
        if (value.getPublisher() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPublisher());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        if (value.getFavStat() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFavStat());
        }
        // Placeholder 9 is the WHERE key and repeats the id from placeholder 1. An update
        // therefore rewrites the other seven columns of the row with the same id and never changes
        // the id. A null or unknown id updates no row.
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getId());
        }
      }
    };
  }

  @Override
  public void insertVideoItem(final VideoItem videoItem) {
    // Throws if reached from inside a suspending transaction, where this blocking call is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVideoItem.insert(videoItem);
      // Skipped if insert throws, so endTransaction in the finally block rolls the write back
      // instead of committing it.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteVideoItem(final VideoItem videoItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The deleted-row count from handle is dropped, so deleting an item that is not stored does
      // nothing and raises no error.
      __deletionAdapterOfVideoItem.handle(videoItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateVideoItem(final VideoItem videoItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Follows the same commit-or-roll-back pattern as the insert. A row with a matching id but
      // different fields is overwritten column by column.
      __updateAdapterOfVideoItem.handle(videoItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<VideoItem> getVideoItemAll() {
    // Compares favStat with the text '1'. Rows holding NULL or any other value are left out of the
    // result, even though they stay in the table.
    final String _sql = "SELECT * FROM tb_vid_favs WHERE favStat='1'";
    // Pooled query with no arguments. It is released in the finally block after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column is looked up by name once before the loop. A missing column throws instead of
      // reading a wrong position.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChannelname = CursorUtil.getColumnIndexOrThrow(_cursor, "channelname");
      final int _cursorIndexOfLowThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "low_thumbnail");
      final int _cursorIndexOfMediumThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "medium_thumbnail");
      final int _cursorIndexOfHighThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "high_thumbnail");
      final int _cursorIndexOfPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfFavStat = CursorUtil.getColumnIndexOrThrow(_cursor, "favStat");
      // An empty table, or one with no rows whose favStat is '1', gives an empty list, not null.
      final List<VideoItem> _result = new ArrayList<VideoItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VideoItem _item;
        final String _tmpId;
        // Each column is tested for SQL NULL so the VideoItem gets a Java null rather than a
        // string.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpChannelname;
        if (_cursor.isNull(_cursorIndexOfChannelname)) {
          _tmpChannelname = null;
        } else {
          _tmpChannelname = _cursor.getString(_cursorIndexOfChannelname);
        }
        final String _tmpLow_thumbnail;
        if (_cursor.isNull(_cursorIndexOfLowThumbnail)) {
          _tmpLow_thumbnail = null;
        } else {
          _tmpLow_thumbnail = _cursor.getString(_cursorIndexOfLowThumbnail);
        }
        final String _tmpMedium_thumbnail;
        if (_cursor.isNull(_cursorIndexOfMediumThumbnail)) {
          _tmpMedium_thumbnail = null;
        } else {
          _tmpMedium_thumbnail = _cursor.getString(_cursorIndexOfMediumThumbnail);
        }
        final String _tmpHigh_thumbnail;
        if (_cursor.isNull(_cursorIndexOfHighThumbnail)) {
          _tmpHigh_thumbnail = null;
        } else {
          _tmpHigh_thumbnail = _cursor.getString(_cursorIndexOfHighThumbnail);
        }
        final String _tmpPublisher;
        if (_cursor.isNull(_cursorIndexOfPublisher)) {
          _tmpPublisher = null;
        } else {
          _tmpPublisher = _cursor.getString(_cursorIndexOfPublisher);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpFavStat;
        if (_cursor.isNull(_cursorIndexOfFavStat)) {
          _tmpFavStat = null;
        } else {
          _tmpFavStat = _cursor.getString(_cursorIndexOfFavStat);
        }
        // Values are passed in table column order: id, channel name, the three thumbnails,
        // publisher, title, favStat.
        _item = new VideoItem(_tmpId,_tmpChannelname,_tmpLow_thumbnail,_tmpMedium_thumbnail,_tmpHigh_thumbnail,_tmpPublisher,_tmpTitle,_tmpFavStat);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both run even if the mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VideoItem> getVideoItemById(final String videoId) {
    // Returns a list even though it matches on one id. There is no favStat filter, so rows come
    // back whatever their favStat value.
    final String _sql = "SELECT * FROM tb_vid_favs WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id=NULL never matches, so the result is an empty list rather than
    // rows with a null id.
    if (videoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChannelname = CursorUtil.getColumnIndexOrThrow(_cursor, "channelname");
      final int _cursorIndexOfLowThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "low_thumbnail");
      final int _cursorIndexOfMediumThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "medium_thumbnail");
      final int _cursorIndexOfHighThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "high_thumbnail");
      final int _cursorIndexOfPublisher = CursorUtil.getColumnIndexOrThrow(_cursor, "publisher");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfFavStat = CursorUtil.getColumnIndexOrThrow(_cursor, "favStat");
      final List<VideoItem> _result = new ArrayList<VideoItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VideoItem _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpChannelname;
        if (_cursor.isNull(_cursorIndexOfChannelname)) {
          _tmpChannelname = null;
        } else {
          _tmpChannelname = _cursor.getString(_cursorIndexOfChannelname);
        }
        final String _tmpLow_thumbnail;
        if (_cursor.isNull(_cursorIndexOfLowThumbnail)) {
          _tmpLow_thumbnail = null;
        } else {
          _tmpLow_thumbnail = _cursor.getString(_cursorIndexOfLowThumbnail);
        }
        final String _tmpMedium_thumbnail;
        if (_cursor.isNull(_cursorIndexOfMediumThumbnail)) {
          _tmpMedium_thumbnail = null;
        } else {
          _tmpMedium_thumbnail = _cursor.getString(_cursorIndexOfMediumThumbnail);
        }
        final String _tmpHigh_thumbnail;
        if (_cursor.isNull(_cursorIndexOfHighThumbnail)) {
          _tmpHigh_thumbnail = null;
        } else {
          _tmpHigh_thumbnail = _cursor.getString(_cursorIndexOfHighThumbnail);
        }
        final String _tmpPublisher;
        if (_cursor.isNull(_cursorIndexOfPublisher)) {
          _tmpPublisher = null;
        } else {
          _tmpPublisher = _cursor.getString(_cursorIndexOfPublisher);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpFavStat;
        if (_cursor.isNull(_cursorIndexOfFavStat)) {
          _tmpFavStat = null;
        } else {
          _tmpFavStat = _cursor.getString(_cursorIndexOfFavStat);
        }
        _item = new VideoItem(_tmpId,_tmpChannelname,_tmpLow_thumbnail,_tmpMedium_thumbnail,_tmpHigh_thumbnail,_tmpPublisher,_tmpTitle,_tmpFavStat);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void toggleFav(final VideoItem videoItem) {
    // Delegates to the DefaultImpls helper of VidFavDao, passing this DAO as the instance the
    // helper operates on.
    VidFavDao.DefaultImpls.toggleFav(this, videoItem);
  }

  // Returns an empty list because all eight columns are plain strings that need no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
