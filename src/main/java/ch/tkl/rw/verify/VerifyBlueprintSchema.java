/*
 * Checks the Java model classes against the schema file temp/BlueprintSchema.xml under the
 * configured game directory. Each root child is handled by its tag. A Class element is mapped to a
 * Java class name through BuildObjects.buildClassName and loaded, then checked for its parent
 * types from EditHint elements and for its fields from each Group element. An Enum element is
 * checked item by item for matching constants. Mismatches are printed to standard output with
 * short prefixes (ENU, ENC, CNF, EXI, FNF, FLI), often with a ready-to-paste declaration. main
 * must set the static railworksDir before verifyBlueprintSchema runs.
 */
package ch.tkl.rw.verify;

import ch.tkl.rw.BaseSettings;
import ch.tkl.rw.reader.BuildObjects;
import ch.tkl.utils.Settings;

import java.beans.Introspector;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class VerifyBlueprintSchema {

  /**
   * Schema names whose Java classes still get the hierarchy check, but whose field groups are
   * skipped.
   */
  private static Set<String> noFieldsClasses = new HashSet<>(Arrays.asList(new String[] {
      "cControlContainerBlueprint-cInternalInteriorGeometryInput",
      "cControlContainerBlueprint-cInternalInteriorGeometryOutput",
      "cControlContainerBlueprint-cInternalInteriorGeometryInputOutput",
      "cControlContainerBlueprint-cElement"}));
  /**
   * Static and set only by main; without it, File gets a null parent and the schema path resolves
   * against the working directory.
   */
  private static String railworksDir;
  
  public static void main(String[] args) throws DocumentException, ClassNotFoundException {
    Settings.loadSettings("RWInfo");
    railworksDir = Settings.get(BaseSettings.RW_DIR);

    VerifyBlueprintSchema v = new VerifyBlueprintSchema();
    v.verifyBlueprintSchema();
  }

  public void verifyBlueprintSchema() throws DocumentException, ClassNotFoundException {
    File blueprintSchemaFile = new File(railworksDir, "temp/BlueprintSchema.xml");

    SAXReader r = new SAXReader();
    Document doc = r.read(blueprintSchemaFile);
    Element root = doc.getRootElement();

    // Only Class and Enum children are verified; any other tag just has its name printed.
    for (Element e : elements(root)) {
      if ("Class".equals(e.getName())) {
        verifyClass(e);
      } else if ("Enum".equals(e.getName())) {
        verifyEnum(e);
      } else {
        System.out.println(e.getName());
      }
    }
  }
  
  /**
   * If the enum class loads, each missing item name is printed after a single header; if it does
   * not load, every item is printed as a constant list ending in a semicolon.
   */
  private void verifyEnum(Element e) {
    String name = e.attributeValue("name");
    // skip weird enums
    if("eBoolean".equals(name)) return;
    if("cEngineSimBraking-eTripleValveBias".equals(name)) return;
    
    String className = BuildObjects.buildClassName(name);

    // Keeps the "ENU:" header to at most one per enum, and tells the final step whether an open
    // line needs closing.
    boolean headerPrinted = false;
    try {
      Class<?> ec = this.getClass().getClassLoader().loadClass(className);
      for(Element item : elements(e, "Item")) {
        String enumConst = item.attributeValue("name");
        try {
          // A name with no exactly matching constant throws IllegalArgumentException and is
          // reported as missing.
          findEnumConst(ec, enumConst);
        } catch (IllegalArgumentException ex) {
          if(!headerPrinted) {
            System.out.println("ENU: " + className);
            System.out.print("    ");
            headerPrinted = true;
          }
          System.out.print(enumConst + ", ");
        }
      }
    } catch (ClassNotFoundException ex) {
      // For example, items A, B and C print as "    A, B, C;", ready to paste into a new enum.
      System.out.println("ENC: enum-Class " + className + " not found");
      for(Element item : elements(e, "Item")) {
        String enumConst = item.attributeValue("name");
        if(!headerPrinted) {
          System.out.println("ENU: " + className);
          System.out.print("    " + enumConst);
          headerPrinted = true;
        } else {
          System.out.print(", " + enumConst);
        }
      }
      if(headerPrinted) {
        System.out.print(";");
      }
    }
    // Ends the partial line and leaves a blank line before the next report.
    if(headerPrinted) {
      System.out.println();
      System.out.println();
    }
  }

  /**
   * The raw cast lets Enum.valueOf take a class loaded by name; it throws IllegalArgumentException
   * when no constant has that name.
   */
  private Enum findEnumConst(Class<?> ec, String enumConst) {
    return Enum.valueOf((Class) ec, enumConst);
  }

  private void verifyClass(Element e) {
    String name = e.attributeValue("name");
    String className = BuildObjects.buildClassName(name);

    try {
      Class<?> ec = this.getClass().getClassLoader().loadClass(className);
      // The hierarchy is checked before the skip tests, so skipped classes still get their parent
      // types verified.
      verifyHierarchy(ec, e);

      if(noFieldsClasses.contains(name)) return;
      // Skip field checks for this class
      if("Localisation-cUserLocalisedString".equals(name)) return;
      
      // Each Group is checked on its own, so one class can produce several report blocks.
      List<Element> groups = elements(e, "Group");
      for (Element group : groups) {
        verifyAttributes(ec, group);
      }
    } catch (ClassNotFoundException ex) {
      // A class that cannot be loaded gets neither the hierarchy check nor the field checks.
      System.out.println("CNF: Class " + name + " - " + className + " not found");
    }
  }

  private void verifyHierarchy(Class<?> ec, Element e) {
    List<Element> editHints = elements(e, "EditHint");
    for (Element eh : editHints) {
      String val = eh.attributeValue("type");
      // "Inherits:" is 9 characters long, so "Inherits:cBase" leaves "cBase" as the schema name of
      // the parent.
      if (val.startsWith("Inherits:")) {
        String superName = val.substring(9);
        verifySuperClass(ec, superName);
      }
    }
  }

  private void verifySuperClass(Class<?> ec, String superName) {
    String className = BuildObjects.buildClassName(superName);
    try {
      Class<?> sc = this.getClass().getClassLoader().loadClass(className);
      // isAssignableFrom covers the whole chain, so an indirect ancestor or an inherited interface
      // also passes.
      if (!sc.isAssignableFrom(ec)) {
        // The wording says "implement" only when the parent is an interface and the checked type
        // is a class.
        if (sc.isInterface() && !ec.isInterface()) {
          System.out.println("EXI: Class " + ec.getCanonicalName() + " should implement " + className);
        } else {
          System.out.println("EXI: Class " + ec.getCanonicalName() + " should extend " + className);
        }
      }
    } catch (ClassNotFoundException ex) {
    }
  }

  private void verifyAttributes(Class<?> ec, Element group) {
    List<Element> attributes = elements(group);
    // Set once anything is reported for this group; it stops headers from repeating and adds a
    // trailing blank line.
    boolean needSeparator = false;
    for (Element attribute : attributes) {
      String name = attribute.attributeValue("name");
      // decapitalize lowercases only the first character, unless the first two are both uppercase:
      // "Name" becomes "name", while "URL" stays "URL".
      String fieldName = Introspector.decapitalize(name);
      // "long" is a Java keyword and cannot be a field name, so the model classes use fLong
      // instead.
      if (fieldName.equals("long"))
        fieldName = "fLong";
      Field f = findField(ec, fieldName);

      // The type is worked out before the null check so a missing field can be reported as a full
      // declaration.
      String fieldType = extractFieldType(attribute);
      if (f == null) {
        if (!needSeparator) {
          // Only the first report in a group prints the FNF header; later missing fields print
          // just their declaration line.
          System.out.println("FNF: Field " + ec.getName() + '.' + fieldName + " not found");
        }
        System.out.println("     private " + fieldType + " " + fieldName + ";");
        needSeparator = true;
        continue;
      }

      // Indexed attributes are accepted as either an array or a List of the expected element type.
      if ("Indexed".equals(attribute.getName())) {
        if (f.getType().isArray()) {
          Class<?> baseType = f.getType().getComponentType();
          // Matches by suffix of the canonical name, so "java.lang.String" satisfies "String" and
          // a primitive array of float satisfies "float".
          if (!baseType.getCanonicalName().endsWith(fieldType)) {
            if (!needSeparator)
              System.out.println("FLI: Class " + ec.getName() + " field types");
            System.out.println("    Field " + fieldName + " should be " + fieldType + "[]");
            needSeparator = true;
          }
        } else if (f.getType().isAssignableFrom(List.class)) {
          ParameterizedType pt = (ParameterizedType) f.getGenericType();
          // The element type is read from the field's declared generic argument.
          Class<?> baseType = (Class<?>) pt.getActualTypeArguments()[0];
          // List elements are boxed, so float becomes Float, int Integer and so on.
          if (fieldType.equals("float"))
            fieldType = "Float";
          else if (fieldType.equals("double"))
            fieldType = "Double";
          else if (fieldType.equals("int"))
            fieldType = "Integer";
          else if (fieldType.equals("boolean"))
            fieldType = "Boolean";
          if (!baseType.getCanonicalName().endsWith(fieldType)) {
            if (!needSeparator)
              System.out.println("FLI: Class " + ec.getName() + " field types");
            System.out.println("    Field " + fieldName + " should be List<" + fieldType + ">");
            needSeparator = true;
          }
        } else {
          // An indexed attribute on a field that is neither an array nor a List is reported as
          // needing a List.
          if (!needSeparator)
            System.out.println("FLI: Class " + ec.getName() + " field types");
          System.out.println("    Field " + fieldName + " should be List<" + fieldType + "> ");
          needSeparator = true;
        }
      } else {
        // Scalar attributes are compared the same way, by suffix of the field's canonical type
        // name.
        if (!f.getType().getCanonicalName().endsWith(fieldType)) {
          if (!needSeparator)
            System.out.println("FLI: Class " + ec.getName() + " field types");
          System.out.println("    Field " + fieldName + " should be " + fieldType + ", but is " + f.getType());
          needSeparator = true;
        }
      }
    }
    if (needSeparator) {
      System.out.println();
    }
  }

  /**
   * Schema primitive names map to Java names, with sInt32 and sUInt32 both mapping to int. Any
   * other type becomes the simple name of the built class, which is compared later by suffix.
   */
  private String extractFieldType(Element attribute) {
    String typeName = attribute.attributeValue("type");
    switch (typeName) {
    case "cDeltaString":
      return "String";
    case "sFloat32":
      return "float";
    case "sFloat64":
      return "double";
    case "sInt32":
      return "int";
    case "sUInt32":
      return "int";
    case "bool":
      return "boolean";
    default:
      String className = BuildObjects.buildClassName(typeName);
      int lastDot = className.lastIndexOf('.');
      // '$' becomes '.', so "pkg.Outer$Inner" gives "Outer.Inner", matching a canonical name; with
      // no dot, lastIndexOf gives -1 and the whole name is kept.
      return className.substring(lastDot + 1).replace('$', '.');
    }
  }

  /**
   * Walks getDeclaredFields from ec upward, stopping before Object, so private inherited fields
   * are found; the first match wins, so a subclass field hides a parent field of the same name.
   */
  private Field findField(Class<?> ec, String fieldName) {
    for (Class<?> searchClass = ec; searchClass != null && searchClass != Object.class; searchClass = searchClass.getSuperclass()) {
      Field[] fields = searchClass.getDeclaredFields();

      for (Field f : fields) {
        if (f.getName().equals(fieldName))
          return f;
      }
    }
    return null;
  }

  /**
   * Wrappers around dom4j child lookup; the named form returns only the children with that tag.
   */
  private static List<Element> elements(Element e) {
    return e.elements();
  }

  private static List<Element> elements(Element e, String name) {
    return e.elements(name);
  }
}
