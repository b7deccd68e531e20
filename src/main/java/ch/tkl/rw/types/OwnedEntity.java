/*
 * Holds one entity's components along with its blueprint id and entity id. The component list is
 * returned as the live field, not a copy. Callers can pick components by class, either all matches
 * or only the first.
 */
package ch.tkl.rw.types;

import ch.tkl.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class OwnedEntity implements Entity{
    
    private List<Component> component = new ArrayList<>();
    private BlueprintLibrary.AbsoluteBlueprintID blueprintID;
    private BlueprintLibrary.AbsoluteBlueprintID reskinBlueprintID;
    private String name;
    private GUID entityID;
    

    public String getName() {
        return name;
    }

    public List<Component> getComponents() {
        return component;
    }

    /**
     * Collects every component that is an instance of the class, subclasses included, in list
     * order. Returns an empty list when none match.
     */
    public <T extends Component> List<T> getComponents(Class<T> componentClass) {
        List<T> result = new ArrayList<>();
        for(Component c : component){
            if(componentClass.isInstance(c)){
                result.add(Utils.cast(c));
            }
        }
        return result;
    }

    /**
     * Only the first match in list order is returned, so a later component of the same class is
     * never reached here.
     */
    public <T extends Component> Optional<T> get(Class<T> componentClass) {
        for(Component c : component){
            if(componentClass.isInstance(c)){
                return Optional.of(componentClass.cast(c));
            }
        }
        return Optional.empty();
    }

    public BlueprintLibrary.AbsoluteBlueprintID getBlueprintID() {
        return blueprintID;
    }

    public GUID getEntityID() {
        return entityID;
    }
}
