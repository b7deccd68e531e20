/*
 * A ProxyControl subtype that adds no fields or behaviour of its own.
 */
package ch.tkl.rw.types.loud;

public class CodedProxyControl extends ProxyControl {
}
