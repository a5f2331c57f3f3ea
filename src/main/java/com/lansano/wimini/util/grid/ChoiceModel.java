/*
 * Supplies a label, option texts and current selection, and receives chosen indexes.
 */
package com.lansano.wimini.util.grid;

public interface ChoiceModel {

	String getLabel();
	
	int getOptionNumber();
	
	String getOptionText(int position);
	
	int getCurrentSelection();
	
	void onSelect(int option);
}
