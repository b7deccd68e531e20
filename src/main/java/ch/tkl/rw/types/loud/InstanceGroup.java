/*
 * Named instance cap paired with the InstanceExceededAction to apply.
 */
package ch.tkl.rw.types.loud;

public class InstanceGroup {
    private String name;
    private int maximumNumberOfInstances;
    private InstanceExceededAction instanceExceededAction;
}
