/*
 * Declares an empty package-private class that has no fields or methods.
 */
package com.lansano.wimini.activity;

class EmptyHolder {
}
