/*
 * Holds what the file browser needs for one row: display name, a type string, path and two flags.
 * compareTo orders rows by display name without regard to case.
 */
package com.Valrolio.androidcodes;

/**
 * One row of the file browser: a folder, a file or the parent entry. Rows sort by name, ignoring
 * case.
 */
public class ExplorerListItem implements Comparable<ExplorerListItem> {
    private String name;
    /**
     * ExplorerListAdapter matches this against "Folder" and "ParentDirectory", ignoring case, to
     * pick the icon.
     */
    private String type;
    private String path;
    private boolean directory;
    private boolean parentEntry;

    public ExplorerListItem(String name, String type, String path, boolean isDirectory,
            boolean isParentEntry) {
        this.name = name;
        this.type = type;
        this.path = path;
        this.directory = isDirectory;
        this.parentEntry = isParentEntry;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public boolean isDirectory() {
        return directory;
    }

    public boolean isParentEntry() {
        return parentEntry;
    }

    @Override
    public int compareTo(ExplorerListItem other) {
        // Only the name is compared, so "apps" and "Apps" compare as 0 whatever their type or
        // path; "Apps" against "backups" is negative.
        return name.compareToIgnoreCase(other.getName());
    }
}
