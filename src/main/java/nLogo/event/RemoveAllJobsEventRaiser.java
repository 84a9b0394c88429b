package nLogo.event;

/**
 * Marker interface; only sources implementing it can raise a RemoveAllJobsEvent.
 */
public interface RemoveAllJobsEventRaiser
    extends EventRaiser {
}
