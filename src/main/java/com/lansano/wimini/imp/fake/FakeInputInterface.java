/*
 * Provides one shared TextEditor whose every method ignores its arguments and returns without
 * effect. ContainerImp holds it as its text editor before connect and again after disconnect.
 * Callers can therefore issue commits, cursor moves or clipboard actions at any time without null
 * checks, and those edits are dropped.
 */
package com.lansano.wimini.imp.fake;

import com.lansano.wimini.input2.TextEditor;

/**
 * A empty implementation of {@link TextEditor}. It will do nothing.
 */
public class FakeInputInterface implements TextEditor {
    /**
     * Created eagerly when the class loads. The private constructor makes this the only instance,
     * so comparing against getInstance() by identity is reliable.
     */
    private static final FakeInputInterface INSTANCE = new FakeInputInterface();

    private FakeInputInterface(){

    }

    public static FakeInputInterface getInstance(){
        return INSTANCE;
    }

    @Override
    public void commitPairSymbolToScreen(String symbol){

    }

    @Override
    public void commitStringToScreen(String string) {

    }

    @Override
    public void commitTencentEmoji(int page, int code){

    }

    @Override
    public void cut() {

    }

    @Override
    public void shiftDown() {

    }

    @Override
    public void moveCursorDown() {

    }

    @Override
    public void moveCursorLeft(boolean shiftDown) {

    }

    @Override
    public void moveCursorRight(boolean shiftDown) {

    }

    @Override
    public void moveCursorToTail(){

    }

    @Override
    public void moveCursorToHead(){

    }

    @Override
    public void moveCursorUp() {

    }

    @Override
    public void paste() {

    }

    @Override
    public void replaceLastTextWith(String keepPart, String newPart) {

    }

    @Override
    public void restoreDeletedCharacters() {

    }

    @Override
    public void selectAll() {

    }

    @Override
    public void shiftUp() {

    }

    @Override
    public void copy() {

    }

    @Override
    public void delete() {

    }

    @Override
    public void deleteAllLeft() {

    }

    @Override
    public void enter() {

    }
}
