/*
 * Builds an alphabetical index of the device's contacts for the keyboard. loadContacts reads each
 * phone row of the system contacts, sorted by sort_key, into a list of "name number" strings and
 * maps each string to an index character. Callers turn a position into one of 27 characters ('#'
 * then A to Z) with getLetter, then find that character's first list entry with getLetterPosition.
 * init must run first, because loadContacts uses the stored Context.
 */
package com.lansano.wimini.function;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.lansano.wimini.KeyboardComponents;
import com.lansano.wimini.function.base.DefaultFunction;

import java.util.ArrayList;
import java.util.Map;

/**
 * 通讯录功能
 */
public class ContactIndex extends DefaultFunction {

	public static final ContactIndex INSTANCE = new ContactIndex();

	/**
	 * Position 0 is '#' and positions 1 to 26 are 'A' to 'Z', so getLetter(1) is 'A'; any other
	 * position throws ArrayIndexOutOfBoundsException.
	 */
	private static final char[] INDEX_LETTERS = new char[] { '#', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R',
			'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z' };
	private Context context;

	/** 所有联系人姓名以及相应的电话号码 */
	private ArrayList contactNames = new ArrayList();

	/** 联系人与其索引字母的Map表 */
	private Map letterMap = new android.support.v4.util.ArrayMap();

	/** 返回单例 */
	public static ContactIndex getInstance() {
		return INSTANCE;
	}

	/** 返回指定位置的索引字母 */
	public char getLetter(int pos) {
		return INDEX_LETTERS[pos];
	}

	/** 获取letter所代表字母的第一个联系人索引，没有则返回-1 */
	public int getLetterPosition(char letter) {
		int result = -1;
		// Linear scan in list order. For example, with ["Ann 1", "Bob 2"] mapped to A and B, 'B'
		// gives 1. Entries whose first character is neither a digit, a Chinese character nor a
		// letter have no map entry and never match.
		for (String contact : (ArrayList<String>) contactNames) {
			if (Character.valueOf(letter).equals(letterMap.get(contact))) {
				result = contactNames.indexOf(contact);
				break;
			}

		}
		return result;
	}

	@Override
	public void init(Context context, KeyboardComponents keyboardComponents) {
		this.context = context;
	}

	/** 加载系统联系人 */
	public void loadContacts() {
		ContentResolver cr = context.getContentResolver();
		// Without READ_CONTACTS nothing is cleared or loaded, so the previous list and map stay as
		// they were.
		if (context.checkCallingOrSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
			contactNames.clear();
			letterMap.clear();
			String[] columns = { ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
					ContactsContract.Contacts.LOOKUP_KEY, ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI, ContactsContract.CommonDataKinds.Phone.NUMBER,
					ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.STARRED };
			// Indexes 1 and 4 used below are DISPLAY_NAME and NUMBER in the columns array.
			Cursor cursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, columns, null, null, "sort_key");
			if (cursor != null) {

				if (cursor.moveToFirst()) {
					do {
						String name = cursor.getString(1);
						String numberString = name + " " + cursor.getString(4);
						// The list and map were emptied above, so each call lists a contact once.
						contactNames.add(numberString);
						// An empty name or one starting with a digit is filed under '#'.
						if (name.length() == 0 || Character.isDigit(name.charAt(0))) {
							letterMap.put(numberString, '#');
							continue;
						}

						if (com.github.promeg.pinyinhelper.Pinyin.isChinese(name.charAt(0))) {
							// A Chinese first character is filed under the first letter of its
							// pinyin.
							letterMap.put(numberString, com.github.promeg.pinyinhelper.Pinyin.toPinyin(name.charAt(0)).charAt(0));
							continue;
						}
						if (Character.isLetter(name.charAt(0))) {
							letterMap.put(numberString, Character.toUpperCase(name.charAt(0)));
						}
					} while (cursor.moveToNext());
				} else {
					// A query with no rows leaves a single placeholder entry, filed under '#'.
					contactNames.add("您没有获得权限或者联系人为空");
					letterMap.put("您没有获得权限或者联系人为空", '#');
				}
				cursor.close();
			}
		}

	}

	/** 返回所有的联系人姓名以及相应的电话号码 */
	public ArrayList<String> getContactNames() {
		// Returns the same list loadContacts fills, so a later load changes what the caller holds.
		return contactNames;
	}
}
