package ch.tkl.rw.types.network.kpathrequestchain;

/**
 * Lifecycle of a path request handed to the search helper. Only COMPLETE carries path data, and
 * REQUEUED means searching had already begun.
 */
public enum PathingState {
  PATHING_STATE_NONE, //!< don't request helper to search for a path
  PATHING_STATE_QUEUED, //!< request it added to the helper's search queue
  PATHING_STATE_PATHING, //!< being searched by helper
  PATHING_STATE_COMPLETE, //!< path search complete - path data available
  PATHING_STATE_FAILED, //!< path search has failed and won't be retried.
  PATHING_STATE_CANCELLED, //!< cancelled by the application
  PATHING_STATE_INVALIDATED, //!< path has been blocked by a bad points change
  PATHING_STATE_REQUEUED, //!< we started searching but were pushed back
};
