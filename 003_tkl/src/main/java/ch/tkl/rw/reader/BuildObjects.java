package ch.tkl.rw.reader;

import ch.tkl.rw.types.BlueprintLoader;
import ch.tkl.rwbase.BlobNode;
import ch.tkl.rwbase.MultiValueNode;
import ch.tkl.rwbase.NilNode;
import ch.tkl.rwbase.Node;
import ch.tkl.rwbase.RefNode;
import ch.tkl.rwbase.StructureNode;
import ch.tkl.rwbase.ValueNode;
import ch.tkl.utils.Context;
import ch.tkl.utils.Globals;
import ch.tkl.utils.MessageCollector;
import ch.tkl.utils.Utils;

import java.beans.Introspector;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.file.Path;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.slf4j.Logger;

/**
 * Builds a Java object graph from a parsed node tree by reflection. The id map and the failure and
 * candle flags belong to one instance, so use a fresh instance per file. The field, class-name and
 * creator caches are static and shared by all instances.
 */
public class BuildObjects {
	private static final Logger logger = Utils.makeLogger();
	private static final ObjectCreator NULL_OBJECT_CREATOR = new ObjectCreator() {
		@Override
		public Object create() {
			return null;
		}
	};

	/**
	 * Holds every structure node with a non-zero id. A reference resolves only if its target was
	 * registered earlier in the walk; otherwise it yields null.
	 */
	private Map<Integer, Object> idMap = new HashMap<>();
	private static Map<Class<?>, Map<String, Setter>> fields = new HashMap<>();
	private static Map<String, Class<?>> classes = new HashMap<>();
	private static Map<String, Constructor<?>> constructors = new HashMap<>();
	private static RWClassLoader cl = AccessController.doPrivileged(
			new PrivilegedAction<RWClassLoader>() {
				@Override
				public RWClassLoader run() {
					return new RWClassLoader();
				}
			});
	private static boolean toBoolean(final Boolean b, final boolean def) {
		return b!=null?b.booleanValue():def;
	}
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static boolean failOnMissing = toBoolean((Boolean) Globals.get("failOnMissing"), false);
	/**
	 * Keyed by node name, not class name. A creator whose class is missing is replaced by
	 * NULL_OBJECT_CREATOR, so later nodes with that name give null without retrying.
	 */
	private static Map<String, ObjectCreator> creators = new HashMap<>();
	private boolean failed;
	private boolean candle;
	private String origName;
	private MessageCollector mc;
	private Path file;

	public BuildObjects() {
		failed = false;
		candle = false;
		// Both may be null; getEnumValue checks the collector before using it.
		this.mc = (MessageCollector) Context.get("MessageCollector");
		this.file = (Path) Context.get("File");
	}

	public Object buildTree(Node rootNode) {
		StructureNode sn = (StructureNode) rootNode;
		if (sn.getName().startsWith("Scenario_")) {
			//there is another root node which we do not currently use
			sn = sn.getFirstStructureNode();
		}
		Object r = createObject(sn);
		// Registered before initValues, so references inside the subtree back to the root resolve.
		if (sn.getId() != 0) {
			idMap.put(sn.getId(), r);
		}
		initValues(r, sn);
		return r;
	}

	private void initValues(Object r, StructureNode sn) {
		List<Node> props = sn.getSubNodes();
		for (Node n : props) {
			initValue(r, n);
		}
	}

	private void initValue(Object r, Node n) {
		String name = n.getName();
		// "SpeedLimit" becomes "speedLimit". Names whose first two letters are upper case, such as
		// "URL", stay unchanged.
		String fieldName = Introspector.decapitalize(name);
		try {
			Setter f = getField(r.getClass(), fieldName);
			if (f == null) {
				//field not part of POJO
				return;
			}
			Class<?> fieldClass = f.getType();
			if (f.isList()) {
				Type genericFieldType = f.getGenericType();
				// The list field must be declared with a concrete class argument, such as
				// List<Foo>. A raw List or a wildcard throws ClassCastException here.
				ParameterizedType pt = (ParameterizedType) genericFieldType;
				Class<?> elementClass = (Class<?>) pt.getActualTypeArguments()[0];
				@SuppressWarnings("unchecked")
				List<Object> fv = (List<Object>) Utils.cast(f.get(r));
				if (fv == null) {
					System.out.println(r.getClass() + ", field " + name + " is null list");
					fv = new ArrayList<Object>();
					f.set(r, fv);
				}
				if (n instanceof StructureNode) {
					boolean elementIsEnum = elementClass.isEnum();
					StructureNode sn = (StructureNode) n;
					for (Node vn : sn.getSubNodes()) {
						Object value = getValue(vn);
						if (elementIsEnum) {
							value = getEnumValue(elementClass, value);
						}
						if (value != null && !elementClass.isInstance(value)) {
							System.out.println("For " + r.getClass().getName() + ", field " + name + ", value "
									+ vn.getName() + " not assignable to class " + elementClass.getName());
							failed = true;
						} else if (value != null && elementClass.equals(Object.class) && !"Record".equals(name)) {
							System.out.println("For " + r.getClass().getName() + ", field " + name
									+ ", List<Object> found, maybe base class is " + value.getClass().getName());
						}
						// Null elements, such as nil children or unresolved references, are
						// dropped, so the list can be shorter than the node.
						if (value != null) {
							fv.add(value);
						}
					}
				} else if (n instanceof MultiValueNode) {
					MultiValueNode mvn = (MultiValueNode) n;
					fv.addAll(mvn.getValueList());
				} else {
					ValueNode vn = (ValueNode) n;
					fv.add(vn.getValue());
				}
			} else if (f.isArray()) {
				if (n instanceof StructureNode) {
					StructureNode sn = (StructureNode) n;
					List<Node> subNodes = sn.getSubNodes();
					// The owning object must preallocate the array, because elements are written
					// by index. With more sub-nodes than the array length, Array.set throws
					// ArrayIndexOutOfBoundsException.
					if (f.get(r) == null && subNodes.size() > 0) {
						throw new NullPointerException("For " + r.getClass() + ", field " + fieldName
								+ " is null, should by array[" + subNodes.size() + "]");
					} else {
						for (int i = 0; i < subNodes.size(); i++) {
							Node vn = subNodes.get(i);
							Object value = getValue(vn);
							Array.set(f.get(r), i, value);
						}
					}
				} else if (n instanceof MultiValueNode) {
					MultiValueNode mv = (MultiValueNode) n;
					f.set(r, mv.getValues());
				} else if (n instanceof BlobNode) {
					BlobNode bn = (BlobNode) n;
					f.set(r, bn.getBytes());
				} else if (n instanceof ValueNode) {
					//often it is an empty String as value
					ValueNode vn = (ValueNode) n;
					Object v = vn.getValue();
					// A blank string stands for an empty array and clears the field.
					if (v instanceof String && ((String) v).trim().length() == 0) {
						f.set(r, null);
					} else {
						System.out.println(
								r.getClass() + ", property=" + name + ", node=" + n + ", expected array elements");
						failed = true;
					}
				} else {
					System.out.println(r.getClass() + ", property=" + name + ", node=" + n + ", expected array elements");
					failed = true;
				}
			} else if (n instanceof ValueNode) {
				{
					ValueNode vn = (ValueNode) n;
					Object value = vn.getValue();
					//detect undefined Object fields
					if (value != null && fieldClass == Object.class) {
						System.out.println(r.getClass() + ", " + name + " is Object, should be " + value.getClass());
						failed = true;
					}
					if (f.isEnum()) {
						// An empty string means no enum value.
						if ("".equals(value)) {
							value = null;
						} else {
							value = getEnumValue(fieldClass, value);
						}
					}
					if (f.isBoolean()) {
						// Only the exact string "eTrue" gives true. Any other value, including
						// null, gives false.
						value = "eTrue".equals(value);
					}
					f.set(r, value);
				}
			} else if (n instanceof RefNode) {
				RefNode rn = (RefNode) n;
				Object value = idMap.get(rn.getRefId());
				if (value != null && fieldClass == Object.class) {
					System.out.println(r.getClass() + ", " + name + " is Object, should be " + value.getClass());
					failed = true;
				}
				f.set(r, value);
			} else if (n instanceof StructureNode) {
				StructureNode sn = (StructureNode) n;
				// A structure wrapping exactly one child sets the field to that child. Zero or
				// several children set it to null.
				if (sn.getSubNodes().size() == 1) {
					Node vn = sn.getSubNodes().get(0);
					Object value = getValue(vn);
					if (value == null && !(vn instanceof NilNode)) {
						System.out.println("Null: " + r.getClass() + ", " + name + ", " + vn);
						failed = true;
					}
					if (value != null && fieldClass == Object.class && value.getClass().isArray()) {
						System.out.println("Field is Object, should be Array: " + r.getClass() + ", " + name);
						failed = true;
					} else if (value != null && fieldClass == Object.class) {
						System.out.println(r.getClass() + ", " + name + " is Object, should be " + value.getClass());
						failed = true;
					}
					if (value == null) {
						f.set(r, null);
					} else if (fieldClass.isAssignableFrom(value.getClass())) {
						f.set(r, value);
					} else {
						// Needs a public constructor taking exactly the value's runtime class.
						f.set(r, createObject(fieldClass, value));
					}
				} else {
					//not exactly one subnode
					f.set(r, null);
				}
			} else if (n instanceof MultiValueNode) {
				MultiValueNode mvn = (MultiValueNode) n;
				Object values = mvn.getValues();
				f.set(r, createObject(fieldClass, values));
			} else {
				System.out.println(
						"not defined node class for assignment: " + r.getClass() + ", " + name + ", node=" + n);
				failed = true;
			}
		} catch (NoSuchFieldException | SecurityException | IllegalArgumentException | IllegalAccessException
				| InvocationTargetException e) {
			// Reflective failures, including an enum name with no match, abort the whole build.
			failed = true;
			throw new RuntimeException("Initializing " + r.getClass() + ", property " + n, e);
		}
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private Object getEnumValue(Class<?> fieldClass, Object value) {
		try {
			// The exact constant name is tried first. Then a case-insensitive match on toString()
			// is accepted and reported. With no match the original IllegalArgumentException is
			// rethrown.
			return Enum.valueOf((Class<? extends Enum>) fieldClass, (String) value);
		} catch (IllegalArgumentException e) {
			Object[] enumConstants = fieldClass.getEnumConstants();
			for (Object enumConst : enumConstants) {
				if (enumConst.toString().equalsIgnoreCase((String) value)) {
					if (mc != null) {
						mc.addMessage("Reading %s - Enum case mismatch - should be %s, but is %s", file, enumConst,
								value);
					}
					return enumConst;
				}
			}
			throw e;
		}
	}
	/**
	 * get a field from c or any of its superclasses
	 */
	private Setter getField(Class<? extends Object> c, String fieldName) throws NoSuchFieldException {
		//map node names onto the declared field names
		if (fieldName.startsWith("candlewickBrake1")) {
			// The "candlewick" prefixes must be tested before "candle", which they also start
			// with. "candlewickBrake1" is 16 characters, so "candlewickBrake1Force" maps to
			// "defaultForce". The flag and original name stay set for this instance.
			candle=true;
			origName = fieldName;
			fieldName = "default" + origName.substring(16);
		} else if (fieldName.startsWith("candlewickComp1")) {
			candle=true;
			origName = fieldName;
			fieldName = "default" + origName.substring(15);
		} else if (fieldName.startsWith("candle")) {
			candle=true;
			origName = fieldName;
			fieldName = "default" + origName.substring(6);
		} else if (fieldName.startsWith("pallet")) {
			fieldName = "palett" + fieldName.substring(6);
		} else if (fieldName.equals("long")) {
			// "long" is a Java keyword, so the field cannot carry that name.
			fieldName = "fLong";
		}
		Map<String, Setter> mf = fields.get(c);
		if (mf == null) {
			mf = new HashMap<>();
			fields.put(c, mf);
		}
		String fieldNameIntern = fieldName.intern();
		// A miss is never cached, so an unknown name is searched and logged again on every
		// occurrence.
		Setter result = mf.get(fieldName);
		if (result != null) {
			return result;
		}
		Class<?> searchClass;
		// Walks from the subclass upward, so a subclass field hides a superclass field of the same
		// name.
		for (searchClass = c; searchClass != Object.class; searchClass = searchClass.getSuperclass()) {
			Field[] fields = searchClass.getDeclaredFields();
			for (Field f : fields) {
				if (f.getName().equals(fieldNameIntern)) {
					result = new FieldSetter(f);
					mf.put(fieldNameIntern, result);
					return result;
					
				}
			}
		}
		//special case: classes with generic get(name) and set(name, value) methods
		for (searchClass = c; searchClass != Object.class; searchClass = searchClass.getSuperclass()) {
			Method[] methods = searchClass.getDeclaredMethods();
			Method get = null, set = null;
			for (Method m: methods) {
				if (m.getName().equals("get")) {
					get = m;
				}
				if (m.getName().equals("set")) {
					set = m;
				}
				if (get != null && set != null) {
					result = new GenericSetter(get, set, fieldName);
					mf.put(fieldNameIntern, result);
					return result;
				}
			}
		}
		logger.info("Neither " + c.getName() + " nor its superclasses contain a field " + fieldName);
		return null;
	}

	private Object createObject(Class<?> fieldClass, Object values) {
		try {
			// getConstructor matches parameter types exactly, so an int constructor is not found
			// for an Integer value.
			Constructor<?> c = fieldClass.getConstructor(values.getClass());
			return c.newInstance(values);
		} catch (NoSuchMethodException | SecurityException | InstantiationException | IllegalAccessException
				| IllegalArgumentException | InvocationTargetException e) {

			if (failOnMissing) {
				failed = true;
				throw new RuntimeException("Could not create Object of class " + fieldClass.getName(),
						e);
			}
			return null;
		}
	}

	private Object getValue(Node n) {
		if (n instanceof StructureNode) {
			StructureNode sn = (StructureNode) n;
			// Registered before its fields are filled, so back-references from inside its own
			// subtree resolve.
			Object result = createObject(sn);
			if (sn.getId() != 0) {
				idMap.put(sn.getId(), result);
			}
			if (result != null) {
				initValues(result, sn);
			}
			return result;
		} else if (n instanceof ValueNode) {
			return ((ValueNode) n).getValue();
		} else if (n instanceof MultiValueNode) {
			return ((MultiValueNode) n).getValues();
		} else if (n instanceof RefNode) {
			RefNode r = (RefNode) n;
			return idMap.get(r.getRefId());
		} else if (n instanceof NilNode) {
			// empty Object
			return null;
		} else {
			failed = true;
			return null;
		}
	}

	private Object createObject(StructureNode sn) {
		String name = sn.getName();
		String className = buildClassName(name);
		ObjectCreator oc = creators.get(name);
		if (oc == null) {
			oc = buildObjectCreator(className);
			creators.put(name, oc);
		}
		try {
			return oc.create();
		} catch (NoClassDefFoundError e) {
			// The generated creator throws this when its "new" first resolves a class that is not
			// on the classpath.
			if (failOnMissing) {
				throw e;
			} else {
				logger.warn("Cannot find object class {}, route info might be incomplete", className);
				oc = NULL_OBJECT_CREATOR;
				creators.put(name, oc);
			}
			return null;
		}
	}

	private static AtomicInteger ocCounter = new AtomicInteger(0);

	/**
	 * Generates a class whose create() runs "new X()" directly, so instantiation needs no
	 * reflective call per object. The target class needs an accessible no-argument constructor.
	 */
	private ObjectCreator buildObjectCreator(String className) {
		ClassWriter cw = new ClassWriter(0);
		// The counter makes every generated class name unique.
		String creatorName = "ch/tkl/rw/reader/OC$" + ocCounter.incrementAndGet();
		String createdName = className.replace('.', '/');
		// The code is straight-line, so class version 7 needs no stack map frames.
		cw.visit(Opcodes.V1_7, Opcodes.ACC_PUBLIC, creatorName, null, "java/lang/Object",
				new String[] { "ch/tkl/rw/reader/ObjectCreator" });
		MethodVisitor c = cw.visitMethod(Opcodes.ACC_PUBLIC, "<init>", "()V", null, null);
		c.visitCode();
		c.visitIntInsn(Opcodes.ALOAD, 0);
		c.visitMethodInsn(Opcodes.INVOKESPECIAL, "java/lang/Object", "<init>", "()V");
		c.visitInsn(Opcodes.RETURN);
		// ClassWriter(0) computes nothing. These stack and local sizes are set by hand and must
		// change with the instructions.
		c.visitMaxs(1, 1);
		c.visitEnd();

		MethodVisitor cc = cw.visitMethod(Opcodes.ACC_PUBLIC, "create", "()Ljava/lang/Object;", null, null);
		cc.visitCode();
		cc.visitTypeInsn(Opcodes.NEW, createdName);
		cc.visitInsn(Opcodes.DUP);
		cc.visitMethodInsn(Opcodes.INVOKESPECIAL, createdName, "<init>", "()V");
		cc.visitInsn(Opcodes.ARETURN);
		cc.visitMaxs(3, 1);
		cc.visitEnd();
		cw.visitEnd();

		byte[] b = cw.toByteArray();
		@SuppressWarnings("unchecked")
		Class<ObjectCreator> ccc = (Class<ObjectCreator>) cl.defineClass(creatorName.replace('/', '.'), b);
		try {
			return ccc.newInstance();
		} catch (InstantiationException | IllegalAccessException e) {
			e.printStackTrace();
			return null;
		}
	}

	private static Map<String, String> classNames = new HashMap<>();

	public static String buildClassName(String name) {
		String result = classNames.get(name);
		if (result != null) {
			return result;
		}
		// Parts are split on "-". Every appended piece ends in "$" or "." and the last one is
		// trimmed. "Track-cTrackNode" gives "ch.tkl.rw.types.track.TrackNode". "cFoo-cBar" gives
		// the nested class "ch.tkl.rw.types.Foo$Bar".
		StringBuilder sb = new StringBuilder("ch.tkl.rw.types.");
		if (name.startsWith("Scenario_")) {
			sb.append("Scenario");
			result = sb.toString();
			classNames.put(name, result);
			return result;
		} 
		if (name.equals("eWeatherType")) {
			sb.append(name);
			result = sb.toString();
			classNames.put(name, result);
			return result;
		} 
		String[] parts = name.split("-");
		int last = parts.length - 1;
		for (int i = 0; i < parts.length; i++) {
			String n = parts[i];
			// The specific prefixes must come before the single-letter ones. "c2Foo" keeps its
			// digit as "C2Foo", and "cHcX" goes to the "hc" package as "HcX".
			if (n.startsWith("c3")) {
				sb.append("C").append(n.substring(1)).append("$");
			} else if (n.startsWith("c2")) {
				sb.append("C").append(n.substring(1)).append("$");
			} else if (n.startsWith("s2")) {
				sb.append("S").append(n.substring(1)).append("$");
			
			} else if (n.startsWith("cHc")) {
				sb.append("hc.").append(n.substring(1)).append("$");
			} else if (n.startsWith("c")) {
				sb.append(n.substring(1)).append("$");
			} else if (n.startsWith("i")) {
				sb.append(n.substring(1)).append("$");
			} else if (n.startsWith("s")) {
				sb.append(n.substring(1)).append("$");
			} else if (n.startsWith("tag_s")) {
				sb.append(n.substring(5)).append("$");
			} else if ("kLoud".equals(n)) {
				sb.append("loud.");
			// the following parts add nothing to the class name
			} else if ("kRailVehicle".equals(n)) {
			} else if ("kControlContainer".equals(n)) {
			} else if ("kConsistTemplate".equals(n)) {
			} else if ("kConsist".equals(n)) {
			} else if ("kCurve".equals(n)) {
			} else if ("kTransferPointComponent".equals(n)) {
			} else if (n.startsWith("e")) {
				if (n.equals("eSEASON")) {
					sb.append("Season.");
				} else if (n.equals("eDirection")) {
					sb.append(n).append(".");
				} else {
					sb.append(n.substring(1)).append(".");
				}
			} else {
				// Parts without a prefix are lower-cased as packages, except the last, which keeps
				// its case as the class name.
				if (i < last) {
					sb.append(n.toLowerCase()).append(".");
				} else {
					sb.append(n).append(".");
				}
			}
		}
		// If no part appended anything, this drops the dot of the base package.
		sb.setLength(sb.length() - 1);
		result = sb.toString();
		classNames.put(name, result);
		return result;
	}

	public BlueprintLoader getRootObject() {
		return null;
	}

	public boolean isCandle() {
		return candle;
	}

	public boolean isFailed(){
		return failed;
	}

	public String getOrigName() {
		return origName;
	}
}
