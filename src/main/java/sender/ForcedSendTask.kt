package sender

/** A blocking send at top priority: the transport whose pending events are to be uploaded now. */
class ForcedSendTask(val transport: Any?)
