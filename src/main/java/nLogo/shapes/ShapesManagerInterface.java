package nLogo.shapes;

/**
 * What Engine sees of the shapes window, which it loads by name.
 */
public interface ShapesManagerInterface
{
	// refreshes the window from the engine's shapes and shows it
	void init();
}
