/*
 * Lists depth test comparisons: never, greater, greater-or-equal, always and default, then
 * FORCE_DWORD.
 */
package ch.tkl.rw.types;

public enum HcZTestType {

    HC_ZTEST_NEVER,
    HC_ZTEST_GREATER,
    HC_ZTEST_GREATEREQUAL,
    HC_ZTEST_ALWAYS,
    HC_ZTEST_DEFAULT,
    HC_ZTEST_FORCE_DWORD,
}
