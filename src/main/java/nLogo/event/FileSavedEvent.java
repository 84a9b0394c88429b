/*
 * Carries a file path, type and creator string, each read through its getter, and passes itself to
 * handleFileSavedEvent on each handler that Event.raise finds.
 */
package nLogo.event;

public class FileSavedEvent
    extends Event {

  /**
   * These fields are package-visible; the constructor always replaces the empty defaults with its
   * arguments, so a null passed in stays null.
   */
  String filePath = "";
  String fileType = "";
  String fileCreator = "";

  public String getFilePath() {
    return filePath;
  }

  public String getFileType() {
    return fileType;
  }

  public String getFileCreator() {
    return fileCreator;
  }

  public void beHandledBy(EventHandler handler) {
    ((FileSavedEventHandler)handler).handleFileSavedEvent(this);
  }

  public FileSavedEvent(FileSavedEventRaiser source,
			String filePath,
			String fileType,
			String fileCreator) {
    super(source);
    this.filePath = filePath;
    this.fileType = fileType;
    this.fileCreator = fileCreator;
  }

}
