package ch.tkl.rw.types;

import ch.tkl.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class OwnedEntity implements Entity {
    private List<Component> component = new ArrayList<Component>();
    private BlueprintLibrary.AbsoluteBlueprintID blueprintID;
    private BlueprintLibrary.AbsoluteBlueprintID reskinBlueprintID;
    private String name;
    private GUID entityID;

    @Override
    public String getName() {
        return name;
    }

    /**
     * Returns the internal list itself, so changes made by callers alter this entity.
     */
    @Override
    public List<Component> getComponents() {
        return component;
    }

    @Override
    public <T extends Component> List<T> getComponents(Class<T> componentClass) {
        List<T> result = new ArrayList<>();
        for (Component c : component ) {
            if (componentClass.isInstance(c)) {
                result.add(Utils.cast(c));
            }
        }
        return result;

    }
    @Override
    public BlueprintLibrary.AbsoluteBlueprintID getBlueprintID() {
        return blueprintID;
    }

    @Override
    public GUID getEntityID() {
        return entityID;
    }
}
