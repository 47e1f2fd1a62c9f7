/*
 * Opens the SQLite file coredata.db at schema version 1. It creates the item table on first use
 * and rebuilds it empty on an upgrade. getItem looks up one row by its two-part key and wraps its
 * text columns in an immutable Item.
 */
package com.dalrator.sdk.ormdb.entities;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's content database: one table of items, each with its id, parent id, title, subtitle
 * and the path of its page (desc_url).
 */
public class CoreData extends SQLiteOpenHelper {
	public static final String DB_NAME = "coredata.db";
	public static final String TABLE_ITEM = "item";

	public CoreData(Context context) {
		super(context, DB_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The primary key is the pair (id, parent_id), so an id may appear under several parents
		// but only once under each.
		db.execSQL("CREATE TABLE " + TABLE_ITEM + " (id INTEGER NOT NULL, parent_id INTEGER NOT NULL,"
				+ " title TEXT, subtitle TEXT, desc_url TEXT, PRIMARY KEY (id, parent_id))");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade throws away every stored item instead of migrating it, and onCreate then
		// makes the table again.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_ITEM);
		onCreate(db);
	}

	/** The item with that id and parent id, or null. */
	public Item getItem(Long id, Long parentId) {
		// The column order in this SELECT sets the indices 0 to 2 read below. Both keys are bound
		// as strings, so id 42 is passed as "42".
		Cursor cursor = getReadableDatabase().rawQuery(
				"SELECT title, subtitle, desc_url FROM " + TABLE_ITEM + " WHERE id = ? AND parent_id = ?",
				new String[] { String.valueOf(id), String.valueOf(parentId) });
		try {
			if (!cursor.moveToFirst())
				return null;
			// The key makes the first matching row the only one.
			return new Item(cursor.getString(0), cursor.getString(1), cursor.getString(2));
		} finally {
			// The cursor is closed even on the null return. The database itself stays open until
			// the caller closes the helper, as getItemFromItemId does.
			cursor.close();
		}
	}

	public static class Item {
		private final String title;
		private final String subtitle;
		private final String desc_url;

		public Item(String title, String subtitle, String desc_url) {
			this.title = title;
			this.subtitle = subtitle;
			this.desc_url = desc_url;
		}

		public String getTitle() {
			return title;
		}

		public String getSubtitle() {
			return subtitle;
		}

		public String getDesc_url() {
			return desc_url;
		}
	}
}
