package nLogo.awt;

/**
 * A component whose text the find dialog searches and selects in.
 */
public interface FindSupporter {
  public String getText();
  // where an upward search starts
  public int getStartFindPosUp();
  // where a downward search starts
  public int getStartFindPosDown();
  /**
   * Selects the match from start to end, as offsets into getText.
   */
  public void select(int start, int end);
}
