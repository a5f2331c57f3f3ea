/*
 * Pure-Java stand-in for the native input engine (no native library is shipped): the composition
 * of 26-key pinyin (mode 0) or nine-key digits (mode 1), its candidates, the association state
 * after a commit (mode 2), and the words-changed notification.
 */
package com.lansano.wi.jni;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ImeNative {
    /** Iterated as a snapshot, so a listener may add or remove listeners while notified. */
    private static final CopyOnWriteArrayList<WordsChangedListener> listeners = new CopyOnWriteArrayList<>();
    private static int batch;
    private static boolean changed;
    /** The keyboard's scheme (0 or 1), and the mode: that scheme, or 2 while associating. */
    private static int scheme;
    private static int mode;
    static String association = "29";
    /** The input not yet converted: letters, digits and the user's '. */
    private static String raw = "";
    private static final List<Candidate> chosen = new ArrayList<>();
    private static final List<Segment> segments = new ArrayList<>();
    private static final List<Candidate> candidates = new ArrayList<>();
    private static final List<String> associated = new ArrayList<>();
    /** Nine-key: spellings for the leading undecided digits, longest first. */
    private static final List<String> spellings = new ArrayList<>();

    /** One syllable of the input: its letters or digits; partial when only a syllable's start. */
    private static final class Segment {
        final String key;
        final int start;
        final int end;
        final boolean partial;

        Segment(String key, int start, boolean partial) {
            this.key = key;
            this.start = start;
            this.end = start + key.length();
            this.partial = partial;
        }

        boolean matches(String syllable, boolean loose) {
            String k = Character.isDigit(key.charAt(0)) ? WIInputMethod.t9(syllable) : syllable;
            return partial && loose ? k.startsWith(key) : k.equals(key);
        }
    }

    private static final class Candidate {
        final String text;
        final String py;
        final int end;
        String input;

        Candidate(String text, String py, int end) {
            this.text = text;
            this.py = py;
            this.end = end;
        }
    }

    public static void prepare() {
    }

    public static void initialize() {
        raw = "";
        chosen.clear();
        associated.clear();
        scheme = mode = 0;
        refresh();
    }

    public static void releaseMemory() {
    }

    public static void setWordsChangedListener(WordsChangedListener listener) {
        listeners.addIfAbsent(listener);
    }

    public static void addWordsChangedListener(WordsChangedListener listener) {
        listeners.addIfAbsent(listener);
    }

    public static void removeWordsChangedListener(WordsChangedListener listener) {
        listeners.remove(listener);
    }

    public static void startBatch() {
        batch++;
    }

    /** The outermost end notifies once if anything changed inside. */
    public static void endBatch() {
        if (batch > 0 && --batch == 0 && changed) {
            notifyListeners();
        }
    }

    public static void beginSession() {
        startBatch();
    }

    public static void endSession() {
        endBatch();
    }

    public static void beginUpdate() {
        startBatch();
    }

    public static void endUpdate() {
        endBatch();
    }

    public static int getMode() {
        return mode;
    }

    public static int getStatus() {
        return mode;
    }

    public static int getState() {
        return mode;
    }

    /** Sets the scheme and leaves association; a new scheme drops the composition. */
    public static void setMode(int newScheme) {
        if (newScheme != scheme) {
            raw = "";
            chosen.clear();
        }
        scheme = newScheme;
        associated.clear();
        mode = scheme;
        update();
    }

    public static void setInputMode(int newScheme) {
        setMode(newScheme);
    }

    public static void setLanguage(int newScheme) {
        setMode(newScheme);
    }

    public static void setKeyboardMode(int newScheme) {
        setMode(newScheme);
    }

    public static void inputString(String input) {
        if (input == null || input.length() == 0 || input.equals("'") && (raw.length() == 0 || raw.endsWith("'"))) {
            return;
        }
        associated.clear();
        mode = scheme;
        raw += input;
        update();
    }

    /** Undoes the last chosen candidate, else drops the last key. */
    public static void deleteBackward() {
        if (mode == 2) {
            associated.clear();
            mode = scheme;
        } else if (!chosen.isEmpty()) {
            raw = chosen.remove(chosen.size() - 1).input + raw;
        } else if (raw.length() > 0) {
            raw = raw.substring(0, raw.length() - 1).replaceFirst("'+$", "");
        }
        update();
    }

    /** Replaces the whole composition, chosen text included. */
    public static void setComposition(String input) {
        chosen.clear();
        raw = input == null ? "" : input;
        associated.clear();
        mode = scheme;
        update();
    }

    public static void clearComposition() {
        setComposition("");
    }

    public static void clearState() {
        setComposition("");
    }

    /** The composition's length, or the number of association words. */
    public static int getCompositionSize() {
        return mode == 2 ? associated.size() : getComposedString().length();
    }

    /** Chosen text, then the input's syllables separated by '. */
    public static String getWords() {
        if (mode == 2) {
            return "";
        }
        StringBuilder words = new StringBuilder(chosenText());
        for (int i = 0; i < segments.size(); i++) {
            words.append(i > 0 ? "'" : "").append(raw, segments.get(i).start, segments.get(i).end);
        }
        return words.toString();
    }

    /** Chosen text followed by the input as typed. */
    public static String getComposedString() {
        return mode == 2 ? "" : chosenText() + raw.replace("'", "");
    }

    public static String getComposingString() {
        return getComposedString();
    }

    public static String getComposingText() {
        return getComposedString();
    }

    public static String getInputText() {
        return mode == 2 ? "" : raw;
    }

    public static int getCandidateCount() {
        return mode == 2 ? associated.size() : candidates.size();
    }

    public static String getCandidateWord(int index) {
        if (index < 0 || index >= getCandidateCount()) {
            return "";
        }
        return mode == 2 ? associated.get(index) : candidates.get(index).text;
    }

    public static int getPinyinCount() {
        return getCandidateCount();
    }

    public static String getPinyin(int index) {
        return getCandidateWord(index);
    }

    /** Nine-key with undecided digits: the spellings; otherwise the candidates. */
    public static int getWordCount() {
        return mode == 1 && !spellings.isEmpty() ? spellings.size() : getCandidateCount();
    }

    public static String getWord(int index) {
        if (mode == 1 && !spellings.isEmpty()) {
            return index >= 0 && index < spellings.size() ? spellings.get(index) : "";
        }
        return getCandidateWord(index);
    }

    /** Nine-key: spells the leading undecided digits with spelling index. */
    public static void selectPrefix(int index) {
        if (mode == 1 && index >= 0 && index < spellings.size()) {
            String spelling = spellings.get(index);
            int at = firstDigit();
            String rest = raw.substring(at + spelling.length());
            raw = raw.substring(0, at) + spelling + (rest.length() == 0 || rest.startsWith("'") ? "" : "'") + rest;
            update();
        }
    }

    /**
     * Chooses candidate index. Returns the text to commit once the whole input is converted, and
     * null while input is left. In mode 2 it picks an association word.
     */
    public static String getCandidate(int index) {
        if (mode == 2) {
            return getWordAt(index);
        }
        if (index < 0 || index >= candidates.size()) {
            return null;
        }
        Candidate c = candidates.get(index);
        String rest = raw.substring(c.end).replaceFirst("^'+", "");
        c.input = raw.substring(0, raw.length() - rest.length());
        chosen.add(c);
        raw = rest;
        if (raw.length() > 0) {
            update();
            return null;
        }
        String commit = chosenText();
        learn(commit);
        chosen.clear();
        associate(commit);
        update();
        return commit;
    }

    /** A committed phrase of table or user words is learned with its syllables. */
    private static void learn(String commit) {
        StringBuilder py = new StringBuilder();
        for (Candidate part : chosen) {
            if (part.py == null) {
                return;
            }
            py.append(py.length() > 0 ? "'" : "").append(part.py);
        }
        if (commit.length() > 1) {
            DictManager.learn(commit, py.toString());
        }
    }

    /** Mode 2: the association word to commit; chained association follows it ("29"). */
    public static String getWordAt(int index) {
        if (mode != 2 || index < 0 || index >= associated.size()) {
            return null;
        }
        String word = associated.get(index);
        associated.clear();
        mode = scheme;
        if (association.equals("29")) {
            associate(word);
        }
        update();
        return word;
    }

    public static String getSmartPinYinA() {
        return smartPinYin('a');
    }

    public static String getSmartPinYinE() {
        return smartPinYin('e');
    }

    public static String getSmartPinYinI() {
        return smartPinYin('i');
    }

    public static String getSmartPinYinO() {
        return smartPinYin('o');
    }

    public static String getSmartPinYinU() {
        return smartPinYin('u');
    }

    public static String getSmartPinYinH() {
        return smartPinYin('h');
    }

    /** The letters that finish the last syllable typed plus key into the longest syllable. */
    private static String smartPinYin(char key) {
        Segment last = segments.isEmpty() ? null : segments.get(segments.size() - 1);
        if (mode == 2 || last == null || Character.isDigit(last.key.charAt(0)) || last.end != raw.length()) {
            return "";
        }
        String best = "";
        for (String syllable : WIInputMethod.syllables) {
            if (syllable.startsWith(last.key + key) && syllable.length() > best.length()) {
                best = syllable;
            }
        }
        return best.length() - last.key.length() >= 2 ? best.substring(last.key.length()) : "";
    }

    private static void update() {
        refresh();
        changed = true;
        if (batch == 0) {
            notifyListeners();
        }
    }

    private static void notifyListeners() {
        changed = false;
        for (WordsChangedListener listener : listeners) {
            listener.OnWordsChanged();
        }
    }

    private static String chosenText() {
        StringBuilder text = new StringBuilder();
        for (Candidate c : chosen) {
            text.append(c.text);
        }
        return text.toString();
    }

    private static int firstDigit() {
        for (int i = 0; i < raw.length(); i++) {
            if (Character.isDigit(raw.charAt(i))) {
                return i;
            }
        }
        return -1;
    }

    /** Words that go on from the committed text, or from its last character. */
    private static void associate(String text) {
        associated.clear();
        if (!association.equals("27")) {
            for (List<DictManager.Word> list : new List[] {DictManager.words, DictManager.hot}) {
                for (DictManager.Word w : list) {
                    for (String head : new String[] {text, text.substring(text.length() - 1)}) {
                        String rest = w != null && w.text.startsWith(head) ? w.text.substring(head.length()) : "";
                        if (rest.length() > 0 && !associated.contains(rest)) {
                            associated.add(rest);
                        }
                    }
                }
            }
        }
        mode = associated.isEmpty() ? scheme : 2;
    }

    /** Splits the input into syllables (greedy, longest first) and finds its candidates. */
    private static void refresh() {
        segments.clear();
        candidates.clear();
        spellings.clear();
        if (raw.length() == 0) {
            return;
        }
        String input = raw.toLowerCase(Locale.ROOT);
        for (int i = 0; i < input.length();) {
            int end = i;
            while (end < input.length() && input.charAt(end) != '\''
                    && Character.isDigit(input.charAt(end)) == Character.isDigit(input.charAt(i))) {
                end++;
            }
            int length = syllableLength(input, i, end);
            if (length > 0) {
                segments.add(new Segment(input.substring(i, i + length), i, false));
            } else if (end > i) {
                length = WIInputMethod.isPrefix(input.substring(i, end)) ? end - i : 1;
                segments.add(new Segment(input.substring(i, i + length), i, true));
            }
            i += Math.max(length, 1);
        }
        if (segments.size() > 0) {
            findCandidates(input.replace("'", ""));
        }
        int at = firstDigit();
        if (at >= 0) {
            findSpellings(input.substring(at).split("'|[a-z]")[0]);
        }
    }

    /** Longest syllable at from, unless the letter after it could start none (i, u, v). */
    private static int syllableLength(String input, int from, int to) {
        for (int length = Math.min(6, to - from); length > 0; length--) {
            if (WIInputMethod.isSyllable(input.substring(from, from + length))
                    && (from + length == to || "iuv".indexOf(input.charAt(from + length)) < 0)) {
                return length;
            }
        }
        return 0;
    }

    /**
     * User-defined phrases for the whole input first, then for k = all syllables down to one:
     * learned and hot words of k syllables, for all of them a phrase of the best characters, and
     * for one the characters of the table.
     */
    private static void findCandidates(String typed) {
        Set<String> seen = new HashSet<>();
        for (DictManager.Word d : DictManager.defs) {
            if (typedAs(d.py.toLowerCase(Locale.ROOT), typed)) {
                add(seen, new Candidate(d.text, null, raw.length()));
            }
        }
        int n = segments.size();
        for (int k = n; k >= 1; k--) {
            for (List<DictManager.Word> list : new List[] {DictManager.words, DictManager.hot}) {
                for (DictManager.Word w : list) {
                    if (w != null && w.py.length() > 0 && matches(w.py.split("'"), k)) {
                        add(seen, new Candidate(w.text, w.py, segments.get(k - 1).end));
                    }
                }
            }
            if (k == n && k > 1) {
                add(seen, phrase());
            }
        }
        for (Candidate c : charsFor(segments.get(0), true)) {
            add(seen, c);
        }
    }

    /** The first character of each syllable, or null when one has none. */
    private static Candidate phrase() {
        String text = "";
        String py = "";
        int n = segments.size();
        for (int s = 0; s < n; s++) {
            List<Candidate> chars = charsFor(segments.get(s), s == n - 1 || WIInputMethod.jianpin);
            if (chars.isEmpty()) {
                return null;
            }
            text += chars.get(0).text;
            py += (s > 0 ? "'" : "") + chars.get(0).py;
        }
        return new Candidate(text, py, segments.get(n - 1).end);
    }

    /** The key's letters, or their nine-key digits, as typed. */
    private static boolean typedAs(String key, String typed) {
        String digits = WIInputMethod.t9(key);
        if (key.length() != typed.length()) {
            return false;
        }
        for (int i = 0; i < typed.length(); i++) {
            if (typed.charAt(i) != key.charAt(i) && typed.charAt(i) != digits.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    /** The table's characters read as segment, common ones first. */
    private static List<Candidate> charsFor(Segment segment, boolean loose) {
        List<Candidate> found = new ArrayList<>();
        String chars = WIInputMethod.chars();
        for (int c = 0; c < chars.length(); c++) {
            for (String r : WIInputMethod.readings[c]) {
                if (segment.matches(r, loose)) {
                    found.add(new Candidate(String.valueOf(chars.charAt(c)), r, segment.end));
                    break;
                }
            }
        }
        return found;
    }

    private static boolean matches(String[] syllables, int k) {
        if (syllables.length != k) {
            return false;
        }
        for (int s = 0; s < k; s++) {
            if (!segments.get(s).matches(syllables[s], s == segments.size() - 1 || WIInputMethod.jianpin)) {
                return false;
            }
        }
        return true;
    }

    private static void add(Set<String> seen, Candidate c) {
        if (c != null && seen.add(c.text)) {
            candidates.add(c);
        }
    }

    /** Syllables whose digits start the given digits, longest first, then the first key's letters. */
    private static void findSpellings(String digits) {
        for (int length = Math.min(6, digits.length()); length > 0; length--) {
            for (String syllable : WIInputMethod.syllables) {
                if (syllable.length() == length && digits.startsWith(WIInputMethod.t9(syllable))) {
                    spellings.add(syllable);
                }
            }
        }
        for (char c = 'a'; c <= 'z'; c++) {
            String letter = String.valueOf(c);
            if (WIInputMethod.t9(letter).equals(digits.substring(0, 1)) && !spellings.contains(letter)) {
                spellings.add(letter);
            }
        }
    }
}
