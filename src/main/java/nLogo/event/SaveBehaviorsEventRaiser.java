package nLogo.event;

/**
 * Marker interface; only sources implementing it can raise a SaveBehaviorsEvent.
 */
public interface SaveBehaviorsEventRaiser
    extends EventRaiser {
}
