/*
 * Groups ribbon types; its only member, Height, holds a position, a height and a manual flag, with
 * position and height readable.
 */
package ch.tkl.rw.types.network;

public interface Ribbon {

    class Height {

        private float _position;
        private float _height;
        private boolean _manual;

        public float getHeight() {
            return _height;
        }

        public float getPosition() {
            return _position;
        }
    }

}
