/*
 * Lists alpha test comparisons from never through less, equal and greater to always, with
 * HC_ALPHATEST_FORCE_DWORD as the last constant.
 */
package ch.tkl.rw.types;

public enum HcAlphaTestType {

    HC_ALPHATEST_NEVER,
    HC_ALPHATEST_LESS,
    HC_ALPHATEST_EQUAL,
    HC_ALPHATEST_LESSEQUAL,
    HC_ALPHATEST_GREATER,
    HC_ALPHATEST_NOTEQUAL,
    HC_ALPHATEST_GREATEREQUAL,
    HC_ALPHATEST_ALWAYS,
    HC_ALPHATEST_FORCE_DWORD,
}
