/*
 * Pure-Java stand-in for the native input engine (no native library is shipped): the user's
 * dictionary (learned and contact words, hot words, user-defined phrases), kept in the app's
 * files folder and written to or read from a backup file.
 */
package com.lansano.wi.jni;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class DictManager {
    private static final String FILE = "user_dict.txt";
    /** Learned ('U') and contact ('C') words; a deleted one stays null until the next count. */
    static final List<Word> words = new ArrayList<>();
    /** Hot words ('H') from the server. */
    static final List<Word> hot = new ArrayList<>();
    /** User-defined phrases ('D'): the typed key is kept as the pinyin. */
    static final List<Word> defs = new ArrayList<>();

    static final class Word {
        char kind;
        final String py;
        final String text;

        Word(char kind, String py, String text) {
            this.kind = kind;
            this.py = py;
            this.text = text;
        }
    }

    public static void AddUserDefWord(String key, String value) {
        if (key != null && value != null && key.length() > 0 && value.length() > 0 && find(defs, key, value) < 0) {
            defs.add(new Word('D', key, value));
            save();
        }
    }

    public static void EditUserdefWord(String oldKey, String oldValue, String key, String value) {
        if (key.length() > 0 && value.length() > 0) {
            DeleteUserdefWord(oldKey, oldValue);
            AddUserDefWord(key, value);
        }
    }

    public static void DeleteUserdefWord(String key, String value) {
        int i = find(defs, key, value);
        if (i >= 0) {
            defs.remove(i);
            save();
        }
    }

    public static int GetUserdefWordNum() {
        return defs.size();
    }

    public static String GetUserdefWordKeyByIndex(int index) {
        return defs.get(index).py;
    }

    public static String GetUserdefWordValueByIndex(int index) {
        return defs.get(index).text;
    }

    /** Drops the words deleted since the last count, so indices hold through one batch delete. */
    public static int GetUserWordNum() {
        words.removeAll(Collections.singleton(null));
        return words.size();
    }

    public static String GetUserWordByIndex(int index) {
        Word w = words.get(index);
        return w == null ? "" : w.text;
    }

    public static void DeleteUserWord(int index) {
        if (index >= 0 && index < words.size()) {
            words.set(index, null);
            save();
        }
    }

    public static void InsertContactList(String name) {
        if (name != null && name.length() > 0 && find(words, null, name) < 0) {
            words.add(new Word('C', WIInputMethod.pinyinOf(name), name));
            save();
        }
    }

    /** Removes the contact words never chosen; a chosen one has become a learned word. */
    public static void CleanUserlessContactList() {
        for (Iterator<Word> it = words.iterator(); it.hasNext();) {
            Word w = it.next();
            if (w != null && w.kind == 'C') {
                it.remove();
            }
        }
        save();
    }

    /** Syllables may come separated by ', spaces or tones; otherwise the table gives them. */
    public static void ImportNewWords(String word, String syllables) {
        if (word == null || word.length() == 0 || find(hot, null, word) >= 0) {
            return;
        }
        String py = (syllables == null ? "" : syllables).toLowerCase(Locale.ROOT)
                .replaceAll("[^a-z]+", "'").replaceAll("^'|'$", "");
        if (py.split("'").length != word.length()) {
            py = WIInputMethod.pinyinOf(word);
        }
        hot.add(new Word('H', py, word));
        save();
    }

    /** 0 when written, -1 when the file can't be written. */
    public static int BackupData(String path) {
        try {
            write(new File(path));
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    /** Adds what the backup holds; the number of user words in it, or -1 for a damaged file. */
    public static int RestoreData(String path) {
        List<Word> read;
        try {
            read = read(new File(path));
        } catch (IOException e) {
            return -1;
        }
        int count = 0;
        for (Word w : read) {
            List<Word> list = w.kind == 'D' ? defs : w.kind == 'H' ? hot : words;
            if (find(list, w.kind == 'D' ? w.py : null, w.text) < 0) {
                list.add(w);
            }
            count += w.kind == 'U' || w.kind == 'C' ? 1 : 0;
        }
        save();
        return count;
    }

    /** A committed phrase: learned, or a contact word turned into a learned one. */
    static void learn(String text, String py) {
        int i = find(words, null, text);
        if (i < 0) {
            words.add(new Word('U', py, text));
        } else {
            words.get(i).kind = 'U';
        }
        save();
    }

    static void load() {
        words.clear();
        hot.clear();
        defs.clear();
        File file = DictionaryLoader.dir == null ? null : new File(DictionaryLoader.dir, FILE);
        if (file != null && file.exists()) {
            try {
                for (Word w : read(file)) {
                    (w.kind == 'D' ? defs : w.kind == 'H' ? hot : words).add(w);
                }
            } catch (IOException e) {
                // a damaged store starts empty
            }
        }
    }

    private static int find(List<Word> list, String py, String text) {
        for (int i = 0; i < list.size(); i++) {
            Word w = list.get(i);
            if (w != null && w.text.equals(text) && (py == null || w.py.equals(py))) {
                return i;
            }
        }
        return -1;
    }

    private static void save() {
        if (DictionaryLoader.dir != null) {
            try {
                write(new File(DictionaryLoader.dir, FILE));
            } catch (IOException e) {
                // kept in memory; the next change tries again
            }
        }
    }

    /** One word a line: kind, pinyin (or key), text, separated by tabs. */
    private static void write(File file) throws IOException {
        Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
        try {
            for (List<Word> list : new List[] {words, hot, defs}) {
                for (Word w : list) {
                    if (w != null) {
                        out.write(w.kind + "\t" + w.py + "\t" + w.text + "\n");
                    }
                }
            }
        } finally {
            out.close();
        }
    }

    private static List<Word> read(File file) throws IOException {
        List<Word> read = new ArrayList<>();
        BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
        try {
            for (String line; (line = in.readLine()) != null;) {
                String[] p = line.split("\t", -1);
                if (p.length != 3 || p[0].length() != 1 || "UCHD".indexOf(p[0].charAt(0)) < 0 || p[2].length() == 0) {
                    throw new IOException("damaged line: " + line);
                }
                read.add(new Word(p[0].charAt(0), p[1], p[2]));
            }
        } finally {
            in.close();
        }
        return read;
    }
}
