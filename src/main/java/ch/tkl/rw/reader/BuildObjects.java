/*
 * Turns a parsed node tree into Java objects by reflection. buildTree creates the root object from
 * its structure node's name and registers its id, then initValues hands each sub node to
 * initValue. initValue maps the node name to a Setter through getField and fills a list, an array
 * or a single value depending on the setter and node kinds; nested structure nodes recurse through
 * getValue. Objects are made by ASM-generated ObjectCreator classes, and these, class names, field
 * names and setters are cached in static maps shared by every instance. The id map, the failed
 * flag and the candle alias state belong to one instance, so each tree needs a new instance.
 */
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

import it.unimi.dsi.fastutil.ints.Int2ObjectArrayMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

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
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.slf4j.Logger;

public class BuildObjects {
    private static final Logger logger = Utils.makeLogger();
    /**
     * Cached in creators after a class turns out to be missing, so later nodes with that name
     * yield null without another attempt or warning.
     */
    private static final ObjectCreator NULL_OBJECT_CREATOR = new ObjectCreator() {

        @Override
        public Object create() {
            return null;
        }
    };
    /**
     * Negative cache marker stored in fields; getField turns it back into null, so the
     * missing-field warning is logged once per class and name.
     */
    private static final Setter NO_SETTER = new Setter() {

        @Override
        public void set(Object obj, Object value) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException {
        }

        @Override
        public Object get(Object obj) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException {
            return null;
        }

        @Override
        public Type getGenericType() {
            return null;
        }

        @Override
        public boolean isList() {
            return false;
        }

        @Override
        public boolean isArray() {
            return false;
        }

        @Override
        public boolean isEnum() {
            return false;
        }

        @Override
        public boolean isBoolean() {
            return false;
        }

        @Override
        public Class<?> getType() {
            return null;
        }
    };
    /**
     * Per class, the setter found for each field name, shared across all instances and threads.
     */
    private static Map<Class<?>, Map<String, Setter>> fields = new ConcurrentHashMap<>();
    private static Map<String, Class<?>> classes = new ConcurrentHashMap<>();
    private static Map<String, Constructor<?>> constructors = new ConcurrentHashMap<>();
    /**
     * Cache of node name to the class name built by buildClassName.
     */
    private static Map<String, String> classNames = new ConcurrentHashMap<>();
    /**
     * Cache of node name to field name via Introspector.decapitalize, e.g. "RecordSet" becomes
     * "recordSet" while "URL" stays "URL".
     */
    private static Map<String, String> fieldNames = new ConcurrentHashMap<>();
    /**
     * Keyed by node name; holds either a generated creator or NULL_OBJECT_CREATOR.
     */
    private static Map<String, ObjectCreator> creators = new ConcurrentHashMap<>();
    /**
     * Loader into which buildObjectCreator defines every generated creator class.
     */
    private static RWClassLoader classLoader = AccessController.doPrivileged(new PrivilegedAction<RWClassLoader>() {

        @Override
        public RWClassLoader run() {
            return new RWClassLoader();
        }
    });
    /**
     * Read once when the class is initialised; an absent global means false.
     */
    private static boolean failOnMissing = toBoolean(Globals.get("failOnMissing"), false);

    private static boolean toBoolean(Boolean b, boolean def) {
        if (b != null)
            return b;
        return def;
    }

    /**
     * Node id to built object; a RefNode resolves only against ids registered earlier in the
     * traversal, otherwise it yields null.
     */
    private Int2ObjectMap<Object> idMap = new Int2ObjectArrayMap<Object>();
    /**
     * Set whenever a node cannot be mapped as expected and never reset.
     */
    private boolean failed = false;
    private boolean candle = false;
    private String origName;
    /**
     * Both are read from Context when the instance is constructed, so the "File" entry must be set
     * before new BuildObjects() is called.
     */
    private MessageCollector mc = (MessageCollector) Context.get("MessageCollector");
    private Path file = (Path) Context.get("File");

    /**
     * The root must be a StructureNode, otherwise the cast throws ClassCastException.
     */
    public Object buildTree(Node rootNode) {
        if (rootNode == null)
            return null;

        StructureNode sn = (StructureNode) rootNode;

        // unwraps Scenario_XXX to get Scenario
        // must be skipped as the Scenario_XXX is identical to Scenario in Java
        if (sn.getName().startsWith("Scenario_"))
            sn = sn.getFirstStructureNode();

        Object result = createObject(sn);

        // id, to resolve references later
        if (sn.getId() != 0)
            idMap.put(sn.getId(), result);

        if (result != null)
            initValues(result, sn);

        return result;
    }

    /**
     * initialize the object described by sn, using values subnodes contained in
     * sn
     * 
     * @param target
     * @param sn
     */
    private void initValues(Object target, StructureNode sn) {
        for (Node n : sn.getSubNodes())
            initValue(target, n);
    }

    /**
     * initialize field described by n in an object target
     * 
     * @param target
     * @param n
     */
    private void initValue(Object target, Node n) {
        String name = n.getName();
        String fieldName = fieldNames.computeIfAbsent(name, Introspector::decapitalize);
        try {
            // Null when neither the name nor an alias matches; the node is then ignored.
            Setter setter = getField(target.getClass(), fieldName);
            if (setter == null)
                return;

            Class<?> fieldClass = setter.getType();
            // List<?>
            if (setter.isList()) {
                // The element type is the first type argument and must be a plain class such as
                // List<Foo>, or the cast fails.
                ParameterizedType pt = (ParameterizedType) setter.getGenericType();
                Class<?> elementClass = (Class<?>) pt.getActualTypeArguments()[0];
                List<Object> values = Utils.cast(setter.get(target));
                // A null list is replaced by a new one stored in the field, so the values added
                // below are kept.
                if (values == null) {
                    logger.warn(target.getClass() + ", field " + name + " is null list");
                    values = new ArrayList<>();
                    setter.set(target, values);
                }

                if (n instanceof StructureNode) {
                    boolean elementIsEnum = elementClass.isEnum();
                    StructureNode sn = (StructureNode) n;
                    for (Node vn : sn.getSubNodes()) {
                        Object value;
                        // A multi-value element is built with a constructor taking the values
                        // array; every other element goes through getValue, which recurses for
                        // nested structures.
                        if (vn instanceof MultiValueNode)
                            value = createObject(elementClass, ((MultiValueNode) vn).getValues());
                        else
                            value = getValue(vn);

                        if (elementIsEnum)
                            value = getEnumValue(elementClass, value);

                        if ((value != null) && !elementClass.isInstance(value)) {
                            logger.warn("For " + target.getClass().getName() + ", field " + name + ", value " + vn.getName() + " not assignable to class " + elementClass.getName());
                            failed = true;
                        } else if ((value != null) && (elementClass.equals(Object.class)) && !"Record".equals(name)) {
                            logger.warn("For " + target.getClass().getName() + ", field " + name + ", List<Object> found, maybe base class is " + value.getClass().getName());
                        }
                        if (value != null)
                            values.add(value);
                    }
                    return;
                }
                // Values are added as they are, without an element type check.
                if (n instanceof MultiValueNode) {
                    MultiValueNode mvn = (MultiValueNode) n;
                    values.addAll(mvn.getValueList());
                    return;
                }
                if (n instanceof ValueNode) {
                    ValueNode vn = (ValueNode) n;
                    values.add(vn.getValue());
                    return;
                }
                if (n instanceof RefNode) {
                    RefNode rn = (RefNode) n;
                    Object value = idMap.get(rn.getRefId());
                    if ((value != null) && (elementClass == Object.class)) {
                        logger.warn("For " + target.getClass().getName() + ", field " + name + ", List<Object> found, maybe base class is " + value.getClass().getName());
                        failed = true;
                    }
                    // An unresolved reference is skipped instead of adding null.
                    if (value != null)
                        values.add(value);
                    return;
                }
                return;
            }
            // array
            else if (setter.isArray()) {
                if (n instanceof StructureNode) {
                    StructureNode sn = (StructureNode) n;
                    List<Node> subNodes = sn.getSubNodes();

                    // The field must already hold an array; its length fixes how many sub nodes
                    // are read.
                    if ((setter.get(target) == null) && (subNodes.size() > 0)) {
                        throw new NullPointerException("For " + target.getClass() + ", field " + fieldName + " is null, should by array[" + subNodes.size() + "]");
                    }

                    // Extra sub nodes are dropped: with an array of length 4 and 6 sub nodes, end
                    // is 4, a warning is logged and indices 0 to 3 are set.
                    int end = Math.min(Array.getLength(setter.get(target)), subNodes.size());

                    if (subNodes.size() > end) {
                        logger.warn("File {}, node {}, expected {} elements, got {} elements", file, name, end, subNodes.size());
                    }
                    for (int i = 0; i < end; i++) {
                        Node vn = subNodes.get(i);
                        Object value = getValue(vn);
                        Array.set(setter.get(target), i, value);
                    }
                    return;
                }
                if (n instanceof MultiValueNode) {
                    MultiValueNode mv = (MultiValueNode) n;
                    // A multi-value node replaces the array as a whole, as does a blob's byte
                    // content below.
                    setter.set(target, mv.getValues());
                    return;
                }
                if (n instanceof BlobNode) {
                    BlobNode bn = (BlobNode) n;
                    setter.set(target, bn.getBytes());
                    return;
                }
                if (n instanceof ValueNode) {
                    ValueNode vn = (ValueNode) n;
                    Object value = vn.getValue();
                    // blank string maps to null
                    if ((value instanceof String) && (((String) value).trim().length() == 0)) {
                        setter.set(target, null);
                        return;
                    }
                }
                logger.warn(target.getClass() + ", property=" + name + ", node=" + n + ", expected array elements");
                failed = true;
                return;
            }
            // simple value: String, int, float etc.
            else if (n instanceof ValueNode) {
                ValueNode vn = (ValueNode) n;
                Object value = vn.getValue();

                if ((value != null) && (fieldClass == Object.class)) {
                    logger.warn(target.getClass() + ", " + name + " is Object, should be " + value.getClass());
                    failed = true;
                }
                // An empty string clears an enum field, any other value must name a constant.
                if (setter.isEnum()) {
                    if ("".equals(value))
                        value = null;
                    else
                        value = getEnumValue(fieldClass, value);
                }
                if (setter.isBoolean())
                    value = "eTrue".equals(value);
                setter.set(target, value);
                return;
            }
            // ValueRef
            else if (n instanceof RefNode) {
                RefNode rn = (RefNode) n;
                Object value = idMap.get(rn.getRefId());
                if ((value != null) && (fieldClass == Object.class)) {
                    logger.warn(target.getClass() + ", " + name + " is Object, should be " + value.getClass());
                    failed = true;
                }
                // The field is set even when the reference is unresolved, leaving it null.
                setter.set(target, value);
                return;
            }
            // Object
            else if (n instanceof StructureNode) {
                StructureNode sn = (StructureNode) n;
                // A single sub node wraps one value; an empty structure leaves the field untouched
                // and more than one sub node clears it with a warning.
                if (sn.getSubNodes().size() == 1) {
                    Node vn = sn.getSubNodes().get(0);
                    Object value = getValue(vn);

                    // A NilNode is the expected way to write null; any other node mapping to null
                    // counts as a failure.
                    if ((value == null) && !(vn instanceof NilNode)) {
                        logger.warn("Value maps to null: " + target.getClass() + ", " + name + ", " + vn);
                        failed = true;
                    }

                    if ((value != null) && (fieldClass == Object.class) && value.getClass().isArray()) {
                        logger.warn("Field is Object, should be Array: " + target.getClass() + ", " + name);
                        failed = true;
                    } else if ((value != null) && (fieldClass == Object.class)) {
                        logger.warn(target.getClass() + ", " + name + " is Object, should be " + value.getClass());
                        failed = true;
                    }
                    // A value that does not fit the field type is passed to a constructor of the
                    // field class that takes the value's exact class.
                    if (value == null)
                        setter.set(target, null);
                    else if (fieldClass.isAssignableFrom(value.getClass()))
                        setter.set(target, value);
                    else
                        setter.set(target, createObject(fieldClass, value));
                    return;
                } else if (sn.getSubNodes().size() > 1) {
                    logger.warn("Reading {}: Class {}, Field {} is not list, but StructureNode contains subnodes", file, target.getClass(), fieldName);
                    setter.set(target, null);
                    return;
                }
                return;
            } else if (n instanceof MultiValueNode) {
                MultiValueNode mvn = (MultiValueNode) n;
                setter.set(target, createObject(fieldClass, mvn.getValues()));
                return;
            }

            // Reached for node kinds not handled above, such as a blob for a field that is not an
            // array.
            logger.warn("not defined node class for assignment: " + target.getClass() + ", " + name + ", node=" + n);
            failed = true;
        } catch (NoSuchFieldException | SecurityException | IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
            failed = true;
            throw new RuntimeException("Initializing " + target.getClass() + ", property " + n + "\r\n" + e.getMessage());
        }
    }

    /**
     * Tries the exact constant name first, then a case-insensitive match on toString that is
     * reported to the message collector, e.g. "north" for a constant NORTH. The value must be a
     * String, and an unmatched name throws IllegalArgumentException, which initValue rethrows as
     * RuntimeException.
     */
    private Object getEnumValue(Class<?> fieldClass, Object value) {
        try {
            @SuppressWarnings({ "unchecked", "rawtypes" })
            Object e = Enum.valueOf((Class<Enum>) fieldClass, (String) value);
            return e;
        } catch (IllegalArgumentException ex) {
            Object[] enumConstants = fieldClass.getEnumConstants();
            for (Object enumConst : enumConstants) {
                if (enumConst.toString().equalsIgnoreCase((String) value)) {
                    if (mc != null)
                        mc.addMessage("Reading %s - Enum case mismatch - should be %s, but is %s", file, enumConst, value);
                    return enumConst;
                }
            }
            throw new IllegalArgumentException("No enum constant " + fieldClass.getCanonicalName() + "." + value + "\r\n" + "Valid values are " + Arrays.asList(fieldClass.getEnumConstants()));
        }
    }

    /**
     * 
     * @param clazz
     * @param fieldName
     * @return a Setter for the given field name of the given class hierarchy, or null if not found
     * @throws NoSuchFieldException
     */
    private Setter getField(Class<? extends Object> clazz, String fieldName) throws NoSuchFieldException {
        // Lookup order: cache, exact field up the hierarchy, get/set method pair, alias name, then
        // a cached NO_SETTER. Reads use fieldName and writes the interned copy; equal strings give
        // the same key.
        Map<String, Setter> settersByName = fields.computeIfAbsent(clazz, k -> new ConcurrentHashMap<>());

        String fieldNameIntern = fieldName.intern();
        Setter result = settersByName.get(fieldName);
        if (result != null) {
            // No type has a field named candle..., so a cached candle name came through the alias.
            if (fieldName.startsWith("candle")) {
                candle = true;
                origName = fieldName;
            }
            if (result != NO_SETTER)
                return result;
            else
                return null;
        }
        
        result = searchField(clazz, fieldNameIntern);
        if (result != null) {
            settersByName.put(fieldNameIntern, result);            
            return result;
        }

        result = searchProperty(clazz, fieldNameIntern);
        if (result != null) {
            settersByName.put(fieldNameIntern, result);            
            return result;
        }
        
        // Alias names: "candleFoo", "candlewickBrake1Foo" and "candlewickComp1Foo" all become
        // "defaultFoo", "palletX" becomes "palettX" and "long" becomes "fLong". The longer candle
        // prefixes are tested first because "candle" matches them too.
        String searchName = "";
        if (fieldName.startsWith("candlewickBrake1")) {
            candle = true;
            origName = fieldName;
            searchName = "default" + origName.substring(16);
        } else if (fieldName.startsWith("candlewickComp1")) {
            candle = true;
            origName = fieldName;
            searchName = "default" + origName.substring(15);
        } else if (fieldName.startsWith("candle")) {
            candle = true;
            origName = fieldName;
            searchName = "default" + origName.substring(6);
        } else if (fieldName.startsWith("pallet")) {
            searchName = "palett" + fieldName.substring(6);
        } else if (fieldName.equals("long")) {
            searchName = "fLong";
        }

        result = searchField(clazz, searchName);
        if (result != null) {
            settersByName.put(fieldNameIntern, result);            
            return result;
        }

        result = searchProperty(clazz, searchName);
        if (result != null) {
            settersByName.put(fieldNameIntern, result);            
            return result;
        }
        
        logger.warn("Neither " + clazz.getName() + " nor its superclasses contain a field " + fieldName);
        settersByName.put(fieldNameIntern, NO_SETTER);
        return null;
    }

    /**
     * Matches on method names only: the first class up the hierarchy declaring methods named both
     * "get" and "set" yields a GenericSetter for whatever field name is asked for.
     */
    private Setter searchProperty(Class<? extends Object> clazz, String fieldName) {
        // The walk stops before Object and does not look at interfaces.
        for (Class<?> searchClass = clazz; searchClass != Object.class; searchClass = searchClass.getSuperclass()) {
            Method get = null;
            Method set = null;
            for (Method m : searchClass.getDeclaredMethods()) {
                if (m.getName().equals("get"))
                    get = m;
                if (m.getName().equals("set"))
                    set = m;

                if ((get != null) && (set != null))
                    return new GenericSetter(get, set, fieldName);
            }
        }
        return null;
    }

    /**
     * The nearest declaration wins, so a subclass field hides a superclass field of the same name.
     */
    private Setter searchField(Class<? extends Object> clazz, String fieldName) {
        for (Class<?> searchClass = clazz; searchClass != Object.class; searchClass = searchClass.getSuperclass()) {
            for (Field field : searchClass.getDeclaredFields()) {
                if (field.getName().equals(fieldName)) {
                    return new FieldSetter(field);
                }
            }
        }
        return null;
    }

    /**
     * create an Object of class fieldClass and uses values as constructor argument
     * 
     * @param fieldClass
     * @param values
     * @return
     */
    private Object createObject(Class<?> fieldClass, Object values) {
        try {
            Constructor<?> constructor = fieldClass.getConstructor(values.getClass());
            return constructor.newInstance(values);
        } catch (NoSuchMethodException | SecurityException | InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            if (failOnMissing) {
                failed = true;
                throw new RuntimeException("Could not create Object of class " + fieldClass.getName(), e);
            }
            return null;
        }
    }

    /**
     * converts the Node n to a value
     * 
     * @param n
     * @return
     */
    private Object getValue(Node n) {
        if (n instanceof StructureNode) {
            StructureNode sn = (StructureNode) n;
            Object result = createObject(sn);
            if (sn.getId() != 0)
                idMap.put(sn.getId(), result);
            if (result != null)
                initValues(result, sn);
            return result;
        } else if (n instanceof ValueNode) {
            return ((ValueNode) n).getValue();
        } else if (n instanceof MultiValueNode) {
            return ((MultiValueNode) n).getValues();
        } else if (n instanceof RefNode) {
            RefNode refNode = (RefNode) n;
            return idMap.get(refNode.getRefId());
        } else if (n instanceof NilNode) {
            return null;
        } else {
            failed = true;
            return null;
        }
    }

    /**
     * creates an Object of the class defined by the name of the StructureNode
     * 
     * @param sn
     * @return
     */
    private Object createObject(StructureNode sn) {
        String name = sn.getName();

        String className = classNames.computeIfAbsent(name, n -> buildClassName(n));

        ObjectCreator creator = creators.computeIfAbsent(name, n -> buildObjectCreator(className));

        try {
            return creator.create();
        } catch (NoClassDefFoundError e) {
            if (failOnMissing)
                throw e;

            if(file != null && "jar".equals(file.getFileSystem().provider().getScheme())) {
                logger.warn("Reading {}#{}, cannot find object class {}, info might be incomplete", file.getFileSystem(), file, className);                
            } else {
                logger.warn("Reading {}, cannot find object class {}, info might be incomplete", file, className);                
            }
            
            creators.put(name, NULL_OBJECT_CREATOR);
            return null;
        }
    }

    private static AtomicInteger ocCounter = new AtomicInteger(0);

    /**
     * Generates a public class implementing ObjectCreator whose create() runs new on the target
     * class's no-arg constructor, avoiding a reflective call for each object. With ClassWriter(0)
     * nothing is computed automatically, so the visitMaxs values must match the bytecode.
     */
    private ObjectCreator buildObjectCreator(String className) {
        ClassWriter classWriter = new ClassWriter(0);

        // The shared counter gives every generated class a distinct name within the one class
        // loader.
        String creatorName = "ch/tkl/rw/reader/OC$" + ocCounter.incrementAndGet();
        String createdName = className.replace('.', '/');

        classWriter.visit(Opcodes.V1_7, Opcodes.ACC_PUBLIC, creatorName, null, "java/lang/Object", new String[] { "ch/tkl/rw/reader/ObjectCreator" });

        MethodVisitor constructor = classWriter.visitMethod(Opcodes.ACC_PUBLIC, "<init>", "()V", null, null);
        constructor.visitCode();
        constructor.visitIntInsn(Opcodes.ALOAD, 0);
        constructor.visitMethodInsn(Opcodes.INVOKESPECIAL, "java/lang/Object", "<init>", "()V");
        constructor.visitInsn(Opcodes.RETURN);
        constructor.visitMaxs(1, 1);
        constructor.visitEnd();

        MethodVisitor createMethod = classWriter.visitMethod(Opcodes.ACC_PUBLIC, "create", "()Ljava/lang/Object;", null, null);
        createMethod.visitCode();
        createMethod.visitTypeInsn(Opcodes.NEW, createdName);
        createMethod.visitInsn(Opcodes.DUP);
        createMethod.visitMethodInsn(Opcodes.INVOKESPECIAL, createdName, "<init>", "()V");
        createMethod.visitInsn(Opcodes.ARETURN);
        createMethod.visitMaxs(3, 1);
        createMethod.visitEnd();

        classWriter.visitEnd();

        byte[] bytes = classWriter.toByteArray();

        @SuppressWarnings("unchecked")
        Class<ObjectCreator> creatorClass = (Class<ObjectCreator>) classLoader.defineClass(creatorName.replace('/', '.'), bytes);

        try {
            return creatorClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Maps a node name to a class under ch.tkl.rw.types, e.g. "cFoo-cBar" becomes
     * "ch.tkl.rw.types.Foo$Bar", "kLoud-cX" becomes "ch.tkl.rw.types.loud.X" and "Abc-Def" becomes
     * "ch.tkl.rw.types.abc.Def".
     */
    public static String buildClassName(String name) {
        StringBuilder sb = new StringBuilder(24 + name.length());
        sb.append("ch.tkl.rw.types.");

        if (name.startsWith("Scenario_")) {
            // all Scenario_xxx map to Scenario
            sb.append("Scenario");
            return sb.toString();
        }

        if (name.equals("eWeatherType")) {
            // fake class
            sb.append(name);
            return sb.toString();
        }

        // Each dash-separated part adds a name ending in "$" for a nested class or "." for a
        // package, and the final separator is removed at the end.
        String[] parts = name.split("-");
        int last = parts.length - 1;
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i];
            // The "c3", "c2" and "cHc" prefixes must be tested before the plain "c" prefix; they
            // keep all but the first character, e.g. "c3Foo" gives "C3Foo$".
            if (part.startsWith("c3")) {
                sb.append("C").append(part.substring(1)).append("$");
                continue;
            } else if (part.startsWith("c2")) {
                sb.append("C").append(part.substring(1)).append("$");
                continue;
            } else if (part.startsWith("s2")) {
                sb.append("S").append(part.substring(1)).append("$");
                continue;
            } else if (part.startsWith("cHc")) {
                sb.append("hc.").append(part.substring(1)).append("$");
                continue;
            } else if (part.startsWith("c")) {
                sb.append(part.substring(1)).append("$");
                continue;
            } else if (part.startsWith("i")) {
                sb.append(part.substring(1)).append("$");
                continue;
            } else if (part.startsWith("s")) {
                sb.append(part.substring(1)).append("$");
                continue;
            } else if (part.startsWith("tag_s")) {
                sb.append(part.substring(5)).append("$");
                continue;
            } else if ("kLoud".equals(part)) {
                sb.append("loud.");
                continue;
            } else if ("kRailVehicle".equals(part)) {
                continue;
            } else if ("kControlContainer".equals(part)) {
                continue;
            } else if ("kConsistTemplate".equals(part)) {
                continue;
            } else if ("kConsist".equals(part)) {
                continue;
            } else if ("kCurve".equals(part)) {
                continue;
            } else if ("kTransferPointComponent".equals(part)) {
                continue;
            } else if (part.startsWith("e")) {
                if (part.equals("eSEASON")) {
                    sb.append("Season.");
                } else if (part.equals("eDirection")) {
                    sb.append(part).append(".");
                } else {
                    sb.append(part.substring(1)).append(".");
                }

                continue;
            } else if (i < last) {
                sb.append(part.toLowerCase()).append(".");
            } else {
                sb.append(part).append(".");
            }
        }
        // If every part is skipped, as for "kConsist", this removes the dot after "types" and
        // gives "ch.tkl.rw.types".
        sb.setLength(sb.length() - 1);
        return sb.toString();
    }

    public BlueprintLoader getRootObject() {
        return null;
    }

    public boolean isCandle() {
        return candle;
    }

    /**
     * True once any node of this instance's tree could not be mapped as expected.
     */
    public boolean isFailed() {
        return failed;
    }

    /**
     * The last candle name that was resolved through an alias, or null if none was.
     */
    public String getOrigName() {
        return origName;
    }
}
