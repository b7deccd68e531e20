package ch.tkl.rw.reader;

/**
 * Defines the generated ObjectCreator classes. Its parent is this package's loader, so they see
 * ObjectCreator and the types they create.
 */
class RWClassLoader extends ClassLoader {

	RWClassLoader() {
		super(RWClassLoader.class.getClassLoader());
	}

	Class<?> defineClass(String name, byte[] b) {
		return defineClass(name, b, 0, b.length);
	}
}
