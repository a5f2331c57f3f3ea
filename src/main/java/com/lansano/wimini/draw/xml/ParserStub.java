/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.lansano.wimini.draw.xml;

class ParserStub {
}
