/*
 * Lists a scenario's completion outcome: not completed, one of four failure kinds, or success.
 */
package ch.tkl.rw.types.kcareer;

public enum ScenarioCompleted {
    NotCompleted,
    CompletedFailed,
    CompletedFailedConsist,
    CompletedFailedSPAD,
    CompletedFailedInstruction,
    CompletedSuccessfully
}
