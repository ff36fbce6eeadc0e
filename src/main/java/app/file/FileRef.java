package app.file;

/** The file a PageCache entry refers to. */
public class FileRef {
}
