/*
 * Declares an empty final class with no fields or methods.
 */
package com.lansano.wimini.dimens;

public final class PrefsStub
{
}
