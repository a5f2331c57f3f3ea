/*
 * Holds one constant table of raw UTF-8 byte sequences and nothing else; the table is built once
 * when the class is initialized and is read straight through the class name, since there is no
 * method to fetch or search it.
 */
package com.lansano.wimini.function.emoji;

/**
 * No constructor is declared, so Java supplies a public no-argument one; an instance carries no
 * state of its own because the only field is static.
 */
public class Utf8Bytes {
    public static final byte[][] utf8Sequences = new byte[][]{
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x98, (byte) 0x84},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x98, (byte) 0x83},
            new byte[]{(byte) 0xE2, (byte) 0x98, (byte) 0xBA},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x98, (byte) 0x89},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x98, (byte) 0x8D},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x98, (byte) 0x98},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x98, (byte) 0x9A},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x98, (byte) 0xB3},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x98, (byte) 0x86},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x98, (byte) 0x9C},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x98, (byte) 0x92},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x98, (byte) 0x8F},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x98, (byte) 0x93},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x98, (byte) 0xA9},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x98, (byte) 0x9E},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x98, (byte) 0x96},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x98, (byte) 0xA5},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x98, (byte) 0xB0},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x98, (byte) 0xA8},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x98, (byte) 0xB5},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x98, (byte) 0xAD},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x98, (byte) 0x82},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x98, (byte) 0xB2},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x98, (byte) 0xB1},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x98, (byte) 0xA0},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x98, (byte) 0xA1},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x98, (byte) 0xAA},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x98, (byte) 0xB7},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x91, (byte) 0xBF},
            new byte[]{(byte) 0xE2, (byte) 0xAD, (byte) 0x90},
            new byte[]{(byte) 0xE2, (byte) 0x98, (byte) 0x80},
            new byte[]{(byte) 0xE2, (byte) 0x98, (byte) 0x94},
            new byte[]{(byte) 0xE2, (byte) 0x98, (byte) 0x81},
            new byte[]{(byte) 0xE2, (byte) 0x9B, (byte) 0x84},
            new byte[]{(byte) 0xE2, (byte) 0x9A, (byte) 0xA1},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x90, (byte) 0xAD},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x90, (byte) 0xB8},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x90, (byte) 0xAF},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x90, (byte) 0xA8},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x90, (byte) 0xB7},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x90, (byte) 0xAE},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x90, (byte) 0x8D},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x90, (byte) 0xA7},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x90, (byte) 0x9B},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x90, (byte) 0x99},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x90, (byte) 0xB5},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x90, (byte) 0xA0},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x90, (byte) 0xB3},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x8C, (byte) 0xB9},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x92, (byte) 0xA4},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x8E, (byte) 0xB5},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x94, (byte) 0xA5},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x92, (byte) 0xA9},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x91, (byte) 0x8D},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x91, (byte) 0x8E},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x91, (byte) 0x8A},
            new byte[]{(byte) 0xE2, (byte) 0x9C, (byte) 0x8C},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x92, (byte) 0xAA},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x91, (byte) 0xA6},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x91, (byte) 0xA7},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x91, (byte) 0xA9},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x91, (byte) 0xA8},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x91, (byte) 0xBB},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x8E, (byte) 0x84},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x92, (byte) 0xB0},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x92, (byte) 0xA3},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x94, (byte) 0xAB},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x8F, (byte) 0x80},
            new byte[]{(byte) 0xE2, (byte) 0x9A, (byte) 0xBD},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x8F, (byte) 0x86},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x8E, (byte) 0xA4},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x91, (byte) 0x91},
            new byte[]{(byte) 0xE2, (byte) 0x98, (byte) 0x95},
            new byte[]{(byte) 0xF0, (byte) 0x9F, (byte) 0x8D, (byte) 0xBA}
    };

}
