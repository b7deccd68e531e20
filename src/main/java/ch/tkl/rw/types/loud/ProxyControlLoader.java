/*
 * Wraps a single ProxyControl reference.
 */
package ch.tkl.rw.types.loud;

public class ProxyControlLoader {
    private ProxyControl proxyControl;
}
