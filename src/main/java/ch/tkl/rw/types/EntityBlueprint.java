/*
 * Base for entity blueprints, giving each a name that subclasses assign and getName returns, null
 * until set.
 */
package ch.tkl.rw.types;

public abstract class EntityBlueprint implements Blueprint {

    protected String name;

    public String getName() {
        return name;
    }
    
    
}
