/*
 * Holds only the FollowerType enum of six follower kinds.
 */
package ch.tkl.rw.types.network;

public class Follower {

    public enum FollowerType {
        NoTrigger,
        FrontTrigger,
        RearTrigger,
        Consist,
        PropertyTrigger,
        LogicalPassing
    }
}
