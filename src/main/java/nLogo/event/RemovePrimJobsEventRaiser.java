package nLogo.event;

/**
 * Marker interface; only sources implementing it can raise a RemovePrimJobsEvent.
 */
public interface RemovePrimJobsEventRaiser
    extends EventRaiser {
}
