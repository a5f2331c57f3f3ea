/*
 * Edit operations sent to the text field: committing strings, pair symbols and emoji by group and
 * index, replacing text, deleting and restoring, clipboard actions, selection, shifting and cursor
 * movement.
 */
package com.lansano.wimini.input2;

/** 负责向编辑框输出文字*/
public interface TextEditor {
	  void 			commitStringToScreen(String string);
	  void 			commitPairSymbolToScreen(String string);
	  void            replaceLastTextWith(String last,String now);
	  void 			commitTencentEmoji(int group, int index);
	  void 			delete();
	  void			restoreDeletedCharacters();
	  void 			enter();
	  void 			deleteAllLeft();
	  
	  void			copy();
	  void			cut();
	  void			paste();
	  void			selectAll();
	  
	  void			moveCursorUp();
	  void			moveCursorDown();
	  void 			moveCursorLeft(boolean holdCursor);
	  void 			moveCursorRight(boolean holdCursor);
	  
	  void			moveCursorToHead();
	  void			moveCursorToTail();
	  
	  void			shiftUp();
	  void			shiftDown();;
}
